/*
 * Records a chosen color option in the local database, clearing any earlier color selection first.
 */
package app.data.repo;

import com.daldavik.stylieapp.data.local.db.AppDatabase;

import app.bag.model.ColorOption;
import app.core.executor.AppExecutors;
import app.data.dao.ColorDaoBase;

public class LogStore {


    public  volatile ColorDaoBase dao;
    public  AppDatabase database;
    public AppExecutors executors;


    public LogStore(ColorDaoBase dao, AppDatabase database, AppExecutors executor) {
        this.dao = dao;
        this.database = database;
        this.executors = executor;

    }

    public  void saveEntry(ColorOption entry) {
        // unselect all colors, then select the given color with its quantity
        database.runInTransaction( () -> {
            dao.unselectAll();
            dao.setSelected(entry.getColorId(),entry.getQuantity());
        });


    }


}
