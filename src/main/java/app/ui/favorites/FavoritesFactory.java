/*
 * Builds the two list adapters the favourites fragment uses, each starting with an empty backing
 * list; the section adapter also receives the cart manager.
 */
package app.ui.favorites;

import app.data.repo.CartManager;
import app.home.ui.SectionListAdapter;

import java.util.ArrayList;

public class FavoritesFactory {
    public SectionListAdapter createProductAdapter(CartManager cartManager) {

        return new SectionListAdapter(new ArrayList<>(), cartManager);
    }

    public FavoritesAdapter createFavoritesAdapter(){
        return new FavoritesAdapter(new ArrayList<>());
    }
}
