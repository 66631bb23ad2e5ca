/*
 * Dagger subcomponent that injects HomeFragment; its builder is the AndroidInjector factory for
 * that fragment.
 */
package app.home.ui;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface HomeFragmentComponent extends AndroidInjector<HomeFragment> {

    @Subcomponent.Builder
    interface Builder extends AndroidInjector.Factory<HomeFragment> {
    }
}
