/*
 * Records a chosen product size in the local database, clearing any earlier size selection first.
 */
package app.data.repo;

import com.daldavik.stylieapp.data.local.db.AppDatabase;

import app.bag.model.ProductSize;
import app.core.executor.AppExecutors;
import app.data.dao.FavoriteCollectionItemDaoBase;

public class EventStore {

    public volatile FavoriteCollectionItemDaoBase dao;
    public AppDatabase database;
    public AppExecutors executors;

    public EventStore(FavoriteCollectionItemDaoBase dao, AppDatabase database, AppExecutors executors) {
        this.dao = dao;
        this.database = database;
        this.executors = executors;
    }

    public void saveEntry(ProductSize entry) {
        // unselect all sizes, then select the given size with its stock
        database.runInTransaction(() -> {
            dao.unselectAllSize();
            dao.selectSize(entry.getSizeId(), entry.getStock());
        });


    }
}
