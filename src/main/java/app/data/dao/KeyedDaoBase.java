/*
 * Abstract DAO for Voucher rows that adds a LiveData lookup by string key.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import app.bag.model.Voucher;

public abstract class KeyedDaoBase implements BaseDao<Voucher> {

    public abstract LiveData<Voucher> getByKey(String key);

}
