package app.data.dao;

import app.bag.model.Size;

/**
 * Interface binding the BaseDao operations to Size items, adding no members.
 */
public interface CityDao2 extends BaseDao<Size> {
}
