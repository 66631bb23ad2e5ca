package app.data.dao;

import app.bag.model.CityItem;

/**
 * Only the BaseDao operations on CityItem. observeByCityId lives on AreaDaoImpl.
 */
public interface AreaDao extends BaseDao<CityItem> {
}
