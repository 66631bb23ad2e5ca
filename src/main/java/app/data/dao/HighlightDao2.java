package app.data.dao;

import app.bag.model.CartItem;

/**
 * Adds nothing to BaseDao, and the stored type is CartItem.
 */
public interface HighlightDao2 extends BaseDao<CartItem> {
}
