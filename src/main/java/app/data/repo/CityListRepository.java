/*
 * Loads the city list, stored as Size rows, through a NetworkBoundResource that reads from
 * CityDaoImpl and calls ApiService.getCities(). When a response arrives, rows whose ids are absent
 * from it are deleted inside a transaction by a SQL statement built here, and the received rows
 * are then inserted. A null response clears the table through the DAO's prepared delete-all
 * statement instead. Both save paths cast cityListDao to CityDaoImpl and use its database and
 * statement fields directly.
 */
package app.data.repo;

import androidx.lifecycle.LiveData;

import app.bag.model.Size;
import app.core.executor.AppExecutors;
import app.data.dao.CityDao2;
import app.data.dao.CityDaoImpl;
import app.data.repository.ApiService;
import app.data.repository.NetworkBoundResource;
import app.data.repository.Resource;
import app.model.response.ApiListResponse;
import app.model.response.ApiStatus;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CityListRepository {

    /**
     * Declared as CityDao2, but every database path below casts it to CityDaoImpl, so the injected
     * object must be that class.
     */
    public volatile CityDao2 cityListDao;
    /**
     * Overwritten by each loadCityList call, so only the most recently built resource is held.
     */
    public NetworkBoundResource<List<Size>, ApiListResponse<Size>> cityListResult;
    public final ApiService api;

    public CityListRepository(CityDao2 cityListDao, ApiService apiService) {
        this.cityListDao = cityListDao;
        this.api = apiService;
    }

    public LiveData<Resource<List<Size>>> loadCityList() {
        this.cityListResult =
                new NetworkBoundResource<List<Size>, ApiListResponse<Size>>(
                        AppExecutors.createDefault()) {

                    // Unconditionally reports that a network fetch is wanted, for every load.
                    @Override
                    public boolean shouldFetch() {
                        return true;
                    }

                    @Override
                    public LiveData<List<Size>> loadFromDb() {
                        return ((CityDaoImpl) cityListDao).getAllCities();
                    }

                    @Override
                    public Call<ApiListResponse<Size>> createCall() {
                        return api.getCities();
                    }

                    @Override
                    public void saveCallResult(ApiListResponse<Size> item) {
                        final ApiListResponse<Size> response = (ApiListResponse<Size>) item;

                        if (response != null) {
                            // Collects the ids to keep; for a response whose sizes have ids 4, 7
                            // and 9, the list becomes [4, 7, 9].
                            List<Long> cityIds = new ArrayList<>();

                            for(Size s : response.getData()) {
                                cityIds.add(s.getSizeId());
                            }

                            // delete cities missing from the response, then insert the received ones
                            CityDaoImpl dao = (CityDaoImpl) cityListDao;
                            dao.__db.assertNotSuspendingTransaction();
                            StringBuilder builder = new StringBuilder();
                            builder.append("DELETE FROM cities WHERE id NOT IN (");
                            // Appends one placeholder per id, so [4, 7, 9] produces DELETE FROM
                            // cities WHERE id NOT IN (?,?,?).
                            androidx.room.util.StringUtil.appendPlaceholders(builder, cityIds.size());
                            String sql = builder.append(")").toString();
                            androidx.sqlite.db.SupportSQLiteStatement statement = dao.__db.compileStatement(sql);
                            // SQLite bind positions start at 1, and binding follows list order, so
                            // each placeholder gets the matching id; a null id is bound as SQL
                            // NULL.
                            int index = 1;
                            for (Long cityId : cityIds) {
                                if (cityId == null) {
                                    statement.bindNull(index);
                                } else {
                                    statement.bindLong(index, cityId.longValue());
                                }
                                index++;
                            }
                            // The delete commits only if executeUpdateDelete does not throw. The
                            // finally block ends the transaction and closes the compiled statement
                            // on both outcomes.
                            dao.__db.beginTransaction();
                            FrameworkSQLiteStatement executable = (FrameworkSQLiteStatement) statement;
                            try {
                                executable.executeUpdateDelete();
                                dao.__db.setTransactionSuccessful();
                            } finally {
                                dao.__db.endTransaction();
                                ((FrameworkSQLiteStatement) statement).close();
                            }
                            // The insert runs after the delete transaction has ended, so the
                            // delete and the insert are not committed together.
                            cityListDao.insertAll(response.getData());
                        } else {
                           // delete all
                            CityDaoImpl dao = (CityDaoImpl) cityListDao;
                            dao.__db.assertNotSuspendingTransaction();
                            // Acquires the DAO's shared prepared delete-all statement, which has
                            // to be released after use. On failure it is released in the catch
                            // block before the exception is rethrown; on success it is released
                            // after endTransaction.
                            androidx.sqlite.db.SupportSQLiteStatement statement = dao.__preparedStmtOfDeleteAll.acquire();
                            dao.__db.beginTransaction();
                            FrameworkSQLiteStatement executable = (FrameworkSQLiteStatement) statement;
                            try {
                                executable.executeUpdateDelete();
                                dao.__db.setTransactionSuccessful();
                            } catch (Throwable e) {
                                dao.__db.endTransaction();
                                dao.__preparedStmtOfDeleteAll.release(statement);
                                throw e;
                            }
                            dao.__db.endTransaction();
                            androidx.room.SharedSQLiteStatement shared = dao.__preparedStmtOfDeleteAll;
                            if (executable != null) {
                                shared.release(executable);
                            }
                        }
                    }
                };
        return cityListResult.result;
    }

}
