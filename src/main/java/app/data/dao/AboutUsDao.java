package app.data.dao;

import app.bag.model.IdTextItem;

/**
 * IdTextItem DAO for about_us; adds nothing beyond BaseDao.
 */
public interface AboutUsDao extends BaseDao<IdTextItem> {
}
