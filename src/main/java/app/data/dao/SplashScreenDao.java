package app.data.dao;

import app.bag.model.ImageItem;

/**
 * ImageItem DAO for splash_screen; adds nothing beyond BaseDao.
 */
public interface SplashScreenDao extends BaseDao<ImageItem> {
}
