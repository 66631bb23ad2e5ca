/*
 * Declares the splash_screen DAO: writes from BaseDao, one observable image row, and clearing.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import app.bag.model.ImageItem;

/**
 * ImageItem DAO for splash_screen.
 */
public interface SplashScreenDao extends BaseDao<ImageItem> {

    LiveData<ImageItem> observeSplashScreen();

    void deleteAll();
}
