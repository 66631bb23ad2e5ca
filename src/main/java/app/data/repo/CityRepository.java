/*
 * Manages Schedule rows through StatusDao, cast to RequestTimeDao wherever the database is
 * touched. loadCities builds a NetworkBoundResource that reads request times from the database,
 * calls ApiService.getRequestedTime(), and replaces the stored rows with the received list.
 * deleteCity runs two updates inside a CallbackTask: one on clearSelectionStatement and one on
 * selectStatement bound to the given schedule's id. Each update is committed in its own
 * transaction on the DAO's shared prepared statements.
 */
package app.data.repo;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.bag.model.Schedule;
import app.core.executor.AppExecutors;
import app.data.dao.RequestTimeDao;
import app.data.dao.StatusDao;
import app.data.repository.ApiService;
import app.data.repository.NetworkBoundResource;
import app.data.repository.Resource;
import app.model.response.ApiListResponse;
import app.model.response.ApiStatus;
import app.ui.gradient.CallbackTask;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import retrofit2.Call;

/**
 * Repository that handles Schedule objects.
 */
public class CityRepository {

    /**
     * Typed as StatusDao, yet loadFromDb, the deleteAll calls and deleteCity all cast it to
     * RequestTimeDao, so the injected object must be one.
     */
    public volatile StatusDao cityDao;

    public final ApiService api;

    public LiveData<Resource<List<Schedule>>> loadCities() {
        NetworkBoundResource<List<Schedule>, ApiListResponse<Schedule>> resource =
            new NetworkBoundResource<List<Schedule>, ApiListResponse<Schedule>>(
                    AppExecutors.createDefault()) {

                @Override
                public boolean shouldFetch() {
                    return true;
                }

                @Override
                public LiveData<List<Schedule>> loadFromDb() {
                    return ((RequestTimeDao) cityDao).getRequestTimes();
                }

                @Override
                public Call<ApiListResponse<Schedule>> createCall() {
                    return api.getRequestedTime();
                }

                @Override
                public void saveCallResult(ApiListResponse<Schedule> item) {
                    final ApiListResponse<Schedule> response = (ApiListResponse<Schedule>) item;
                    // deleteAll runs before insertAll, so no row from an earlier fetch survives
                    // alongside the new list; a null response leaves the table empty.
                    if (response != null) {
                        ((RequestTimeDao) cityDao).deleteAll();
                        cityDao.insertAll(response.getData());
                    } else {
                        ((RequestTimeDao) cityDao).deleteAll();
                    }
                }
            };

        return resource.result;
    }

    public CityRepository(StatusDao cityDao, ApiService api) {
        this.cityDao = cityDao;
        this.api = api;
    }

    @SuppressLint("StaticFieldLeak")
    public void deleteCity(final Schedule city) {
        new CallbackTask(
                () -> {
                    // clear the current selection
                    RequestTimeDao clearDao = (RequestTimeDao) cityDao;
                    // The clear update runs first and the select update second. If the clear
                    // throws, its transaction is ended, its statement is released and the
                    // exception propagates, so the select never runs.
                    clearDao.database.assertNotSuspendingTransaction();
                    SupportSQLiteStatement clearStatement = clearDao.clearSelectionStatement.acquire();
                    clearDao.database.beginTransaction();
                    androidx.sqlite.db.framework.FrameworkSQLiteStatement clearExecutable = (androidx.sqlite.db.framework.FrameworkSQLiteStatement) clearStatement;
                    try {
                        clearExecutable.executeUpdateDelete();
                        clearDao.database.setTransactionSuccessful();
                    } catch (Throwable e) {
                        clearDao.database.endTransaction();
                        clearDao.clearSelectionStatement.release(clearStatement);
                        throw e;
                    }
                    // On success the transaction is ended first, then the shared statement is
                    // released back to the DAO so later calls can acquire it again.
                    clearDao.database.endTransaction();
                    androidx.room.SharedSQLiteStatement clearShared = clearDao.clearSelectionStatement;
                    if (clearExecutable != null) {
                        clearShared.release(clearExecutable);
                    }

                    // mark the given schedule as selected
                    StatusDao selectDao = cityDao;
                    // Reads the schedule's id and binds it to the select statement's first
                    // placeholder; a schedule with id 12 binds 12 at position 1.
                    long scheduleId = city.getScheduleId();
                    RequestTimeDao selectImpl = (RequestTimeDao) selectDao;
                    selectImpl.database.assertNotSuspendingTransaction();
                    androidx.sqlite.db.SupportSQLiteStatement selectStatement = selectImpl.selectStatement.acquire();
                    selectStatement.bindLong(1, scheduleId);
                    // Runs in a transaction separate from the clear step, so the two updates are
                    // not committed together. The finally block ends the transaction and releases
                    // the statement whether or not the update throws.
                    selectImpl.database.beginTransaction();
                    androidx.sqlite.db.framework.FrameworkSQLiteStatement selectExecutable = (androidx.sqlite.db.framework.FrameworkSQLiteStatement) selectStatement;
                    try {
                        selectExecutable.executeUpdateDelete();
                        selectImpl.database.setTransactionSuccessful();
                    } finally {
                        selectImpl.database.endTransaction();
                        androidx.room.SharedSQLiteStatement selectShared = selectImpl.selectStatement;
                        if (selectStatement != null) {
                            selectShared.release(selectStatement);
                        }
                    }
                })
                .execute();
    }

}
