/*
 * Dagger injector contract for the favourites fragment, with a factory builder.
 */
package app.ui.favorites;

import dagger.android.AndroidInjector;

public interface FavoritesSubcomponent extends AndroidInjector<FavoritesFragment> {
    public interface Builder extends AndroidInjector.Factory<FavoritesFragment>{

    }

}
