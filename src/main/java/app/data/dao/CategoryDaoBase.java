/*
 * Abstract category DAO type, adding nothing beyond the generic BaseDao operations.
 */
package app.data.dao;

import app.bag.model.Category;

public abstract class CategoryDaoBase implements BaseDao<Category> {
}
