/*
 * Data access contract for ProductItem2 rows, adding nothing beyond BaseDao.
 */
package app.data.dao;

import app.bag.model.ProductItem2;

public interface SearchProductDao extends BaseDao<ProductItem2> {

}
