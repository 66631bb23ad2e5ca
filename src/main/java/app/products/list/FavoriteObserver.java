/*
 * Handles the result of a favorite request by marking the product at the stored adapter position
 * as favorite and handing the updated product back to the adapter.
 */
package app.products.list;

import androidx.lifecycle.Observer;

import app.bag.model.Product;
import app.data.repository.Resource;

public class FavoriteObserver implements Observer<Resource<Object>>{


    public final ProductsFragment fragment;
    public final int position;

    public FavoriteObserver(ProductsFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onChanged(Resource<Object> resource) {

        // Runs on every emission whatever its status, and indexes items with the position captured
        // at tap time, so the list must not have shifted since. Any positive value set below reads
        // as favorite in bind and in onItemFavoriteClick.
        Product product=fragment.adapter.items.get(position);
        product.setFavorite(10);
        fragment.adapter.updateItem(position,product);
    }
}
