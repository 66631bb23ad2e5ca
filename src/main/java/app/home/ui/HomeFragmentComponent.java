package app.home.ui;

import dagger.Subcomponent;

/**
 * Dagger subcomponent for HomeFragment, with a matching builder.
 */
@Subcomponent
public interface HomeFragmentComponent extends g.b.a<HomeFragment> {

    @Subcomponent.Builder
    interface Builder extends g.b.a.a_2<HomeFragment> {
    }
}
