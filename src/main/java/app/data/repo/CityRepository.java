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

import d.x.a.f_2;

import java.util.List;

import q.d_2;

/**
 * Repository that handles Schedule objects.
 */
public class CityRepository {

    /**
     * Declared as StatusDao but cast to RequestTimeDao for reads, deletes and selection. Any
     * injected instance that is not a RequestTimeDao makes those casts throw ClassCastException.
     */
    public volatile StatusDao cityDao;

    public final ApiService api;

    /**
     * shouldFetch is always true, so the request is created on every call.
     */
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
                public d_2<ApiListResponse<Schedule>> createCall() {
                    return api.getRequestedTime();
                }

                @Override
                public void saveCallResult(ApiStatus item) {
                    final ApiListResponse<Schedule> response = (ApiListResponse<Schedule>) item;
                    // On a non-null response the table is emptied before inserting, so stored rows
                    // end up matching the response. A null response only empties it.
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

    /**
     * Despite the name, nothing is deleted here. The lambda clears the current selection, then
     * marks the given schedule as selected, as two separate statement runs. city must be non-null
     * because getScheduleId is called on it.
     */
    @SuppressLint("StaticFieldLeak")
    public void deleteCity(final Schedule city) {
        new CallbackTask(
                () -> {
                    // clear the current selection
                    RequestTimeDao clearDao = (RequestTimeDao) cityDao;
                    clearDao.database.b();
                    f_2 clearStatement = clearDao.clearSelectedStatement.a();
                    clearDao.database.c();
                    d.x.a.g.f_2 clearExecutable = (d.x.a.g.f_2) clearStatement;
                    // If the clear step throws, f() runs and the statement is handed back via
                    // a(clearStatement) before rethrowing. The select step then never runs.
                    try {
                        clearExecutable.b();
                        clearDao.database.n();
                    } catch (Throwable e) {
                        clearDao.database.f();
                        clearDao.clearSelectedStatement.a(clearStatement);
                        throw e;
                    }
                    clearDao.database.f();
                    d.v.n_2 clearShared = clearDao.clearSelectedStatement;
                    // Reached only on success, and the flag is reset only when this statement is
                    // the shared one held in c.
                    if (clearExecutable == clearShared.c) {
                        clearShared.a.set(false);
                    }

                    // mark the given schedule as selected
                    StatusDao selectDao = cityDao;
                    long scheduleId = city.getScheduleId();
                    RequestTimeDao selectImpl = (RequestTimeDao) selectDao;
                    selectImpl.database.b();
                    d.x.a.d_2 selectStatement = selectImpl.setSelectedStatement.a();
                    // Passed with 1, the same starting index the cities delete uses for its first
                    // bound value.
                    selectStatement.a(1, scheduleId);
                    selectImpl.database.c();
                    d.x.a.g.f_2 selectExecutable = (d.x.a.g.f_2) selectStatement;
                    // Unlike the clear step, this uses finally, so f() and the flag check run on
                    // both success and failure.
                    try {
                        selectExecutable.b();
                        selectImpl.database.n();
                    } finally {
                        selectImpl.database.f();
                        d.v.n_2 selectShared = selectImpl.setSelectedStatement;
                        if (selectStatement == selectShared.c) {
                            selectShared.a.set(false);
                        }
                    }
                })
                .execute();
    }

}
