/*
 * Declares the product item DAO: read every item once, clear them, or observe them as LiveData.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import app.bag.model.ProductItem;

import java.util.List;

public abstract class ItemDao implements BaseDao<ProductItem> {

    public abstract List<ProductItem> getAll();

    public abstract void clearAll();

    public abstract LiveData<List<ProductItem>> observeAll();
}
