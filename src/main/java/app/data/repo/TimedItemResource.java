/*
 * A NetworkBoundResource for Region lists tied to one item id, with its database and network
 * sources drawn from fields of the given ItemRepository. The database side casts the api field to
 * ShippingMethodDaoImpl and reads shipping methods with retryCount. The network side asks the dao
 * field for area shipping methods by item id. A received list is inserted as is, while a null
 * response deletes all shipping methods in a transaction, using the DAO's shared prepared
 * statement.
 */
package app.data.repo;

import androidx.lifecycle.LiveData;

import app.bag.model.Region;
import app.core.executor.AppExecutors;
import app.data.dao.ShippingMethodDaoImpl;
import app.data.repository.NetworkBoundResource;
import app.model.response.ApiListResponse;
import app.model.response.ApiStatus;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import retrofit2.Call;

public class TimedItemResource extends NetworkBoundResource<List<Region>, ApiListResponse<Region>> {

    public final long itemId;
    public final ItemRepository itemDao;

    /**
     * Passes false to the superclass and calls start() last; the overridden methods read itemDao
     * and itemId, so both are assigned before start() runs.
     */
    public TimedItemResource(final ItemRepository itemDao, final AppExecutors appExecutors, final long itemId) {
        super(appExecutors, false);
        this.itemDao = itemDao;
        this.itemId = itemId;
        start();
    }

    @Override
    public boolean shouldFetch() {
        return true;
    }

    @Override
    public LiveData<List<Region>> loadFromDb() {

        return ((ShippingMethodDaoImpl)itemDao.api).getShippingMethods(itemDao.retryCount);
    }

    @Override
    public Call<ApiListResponse<Region>> createCall() {
        Call<ApiListResponse<Region>> call = itemDao.dao.getAreaShippingMethod(itemId);
        return call;
    }

    @Override
    public void saveCallResult(ApiListResponse<Region> item) {
        final ApiListResponse<Region> response = (ApiListResponse<Region>) item;
        if (response != null) {
            // This path inserts rows without deleting earlier ones first.
            itemDao.api.insertAll(response.getData());
        } else { // no items returned delete existing ones

            ShippingMethodDaoImpl dao = (ShippingMethodDaoImpl) itemDao.api;
            dao.__db.assertNotSuspendingTransaction();
            SupportSQLiteStatement statement = dao.__preparedStmtOfDeleteAllShippingMethods.acquire();
            dao.__db.beginTransaction();
            androidx.sqlite.db.framework.FrameworkSQLiteStatement executable = (androidx.sqlite.db.framework.FrameworkSQLiteStatement) statement;
            try {
                executable.executeUpdateDelete();
                dao.__db.setTransactionSuccessful();
            } catch (Throwable e) {
                dao.__db.endTransaction();
                dao.__preparedStmtOfDeleteAllShippingMethods.release(statement);
                throw e;
            }
            dao.__db.endTransaction();
            androidx.room.SharedSQLiteStatement shared = dao.__preparedStmtOfDeleteAllShippingMethods;
            if (executable != null) {
                shared.release(executable);
            }
        }
    }

}
