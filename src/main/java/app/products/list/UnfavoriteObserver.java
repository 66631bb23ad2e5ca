/*
 * Handles the result of an unfavorite request by setting the product at the stored adapter
 * position to not favorite and handing it back to the adapter.
 */
package app.products.list;

import androidx.lifecycle.Observer;

import app.bag.model.Product;
import app.data.repository.Resource;

public class UnfavoriteObserver implements Observer<Resource<Object>>{


    public final ProductsFragment fragment;
    public final int position;

    public UnfavoriteObserver(ProductsFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onChanged(Resource<Object> resource) {
        Product product=fragment.adapter.items.get(position);
        // Zero makes bind set isFavorite to false.
        product.setFavorite(0);
        fragment.adapter.updateItem(position,product);
    }
}
