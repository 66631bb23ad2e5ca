package app.data.dao;

import androidx.lifecycle.LiveData;

import app.bag.model.CityItem;

import java.util.List;

/**
 * CityItem (area) DAO; AreaDaoImpl stores the rows in `areas`.
 */
public interface AreaDao extends BaseDao<CityItem> {

    LiveData<List<CityItem>> observeByCityId(long cityId);
}
