package app.data.dao;

import androidx.lifecycle.LiveData;

import app.bag.model.CartItem;
import app.bag.model.ProductDetails;

import java.util.List;

/**
 * The bag DAO: CartItem rows in `bag_products`, implemented by HighlightDao2Impl.
 */
public interface HighlightDao2 extends BaseDao<CartItem> {

    LiveData<Integer> countBagProducts();

    LiveData<List<ProductDetails>> getBagItems();

    void delete(CartItem item);
}
