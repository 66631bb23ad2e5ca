package app.ui.home;

import com.google.android.material.tabs.TabLayout;

/**
 * b and c both pass the tab to MainViewModel.selectTab; a does nothing, so that callback causes no
 * navigation.
 */
public class HomeTabListener implements TabLayout.f_2 {
    public final MainViewModel presenter;

    public HomeTabListener(MainViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void b(TabLayout.i_2 tab) {
        MainViewModel.selectTab(presenter, tab);
    }

    @Override
    public void a(TabLayout.i_2 tab) {

    }

    @Override
    public void c(TabLayout.i_2 tab) {
        MainViewModel.selectTab(presenter, tab);
    }
}
