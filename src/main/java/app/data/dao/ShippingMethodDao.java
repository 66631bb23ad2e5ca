/*
 * Binds the BaseDao contract to Region rows without adding methods.
 */
package app.data.dao;

import app.bag.model.Region;

public interface ShippingMethodDao extends BaseDao<Region> {
}
