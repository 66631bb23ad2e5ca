/*
 * Declares the about_us DAO: the BaseDao writes, plus one observable stored row.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import app.bag.model.IdTextItem;

/**
 * IdTextItem DAO for about_us.
 */
public interface AboutUsDao extends BaseDao<IdTextItem> {

    LiveData<IdTextItem> observeAboutUs();
}
