/*
 * Forwards TabLayout tab events to MainViewModel.selectTab for the view model passed in.
 */
package app.ui.home;

import com.google.android.material.tabs.TabLayout;

public class HomeTabListener implements TabLayout.OnTabSelectedListener {
    public final MainViewModel presenter;

    public HomeTabListener(MainViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        MainViewModel.selectTab(presenter, tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting runs the same selection, so the brand is saved and shown again; unselecting
        // does nothing.
        MainViewModel.selectTab(presenter, tab);
    }
}
