/*
 * Applies BaseDao's shared write methods to OrderProduct rows.
 */
package app.data.dao;

import app.bag.model.OrderProduct;

public interface CityDao extends BaseDao<OrderProduct> {

}
