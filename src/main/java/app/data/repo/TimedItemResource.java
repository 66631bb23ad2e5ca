package app.data.repo;

import androidx.lifecycle.LiveData;

import app.bag.model.Region;
import app.core.executor.AppExecutors;
import app.data.dao.ShippingMethodDaoImpl;
import app.data.repository.NetworkBoundResource;
import app.model.response.ApiListResponse;
import app.model.response.ApiStatus;

import d.x.a.f_2;

import java.util.List;

import q.d_2;

/**
 * itemDao.api serves as the local store, cast to ShippingMethodDaoImpl, while itemDao.dao issues
 * the request. Go by these uses, not the field names.
 */
public class TimedItemResource extends NetworkBoundResource<List<Region>, ApiListResponse<Region>> {

    public final long itemId;
    public final ItemRepository itemDao;

    public TimedItemResource(final ItemRepository itemDao, final AppExecutors appExecutors, final long itemId) {
        super(appExecutors);
        this.itemDao = itemDao;
        this.itemId = itemId;
    }

    @Override
    public boolean shouldFetch() {
        return true;
    }

    @Override
    public LiveData<List<Region>> loadFromDb() {

        // The read is keyed by itemDao.retryCount, not by itemId.
        return ((ShippingMethodDaoImpl)itemDao.api).getShippingMethods(itemDao.retryCount);
    }

    @Override
    public d_2<ApiListResponse<Region>> createCall() {
        d_2<ApiListResponse<Region>> call = itemDao.dao.getRegions(itemId);
        return call;
    }

    @Override
    public void saveCallResult(ApiStatus item) {
        final ApiListResponse<Region> response = (ApiListResponse<Region>) item;
        // A non-null response inserts without removing earlier rows. Only a null response clears
        // the table.
        if (response != null) {
            itemDao.api.insertAll(response.getData());
        } else { // no items returned delete existing ones

            ShippingMethodDaoImpl dao = (ShippingMethodDaoImpl) itemDao.api;
            // On failure, f() runs and the statement is handed back before rethrowing. The flag
            // reset happens only on success, when executable is the shared one in c.
            dao.database.b();
            f_2 statement = dao.deleteAllStatement.a();
            dao.database.c();
            d.x.a.g.f_2 executable = (d.x.a.g.f_2) statement;
            try {
                executable.b();
                dao.database.n();
            } catch (Throwable e) {
                dao.database.f();
                dao.deleteAllStatement.a(statement);
                throw e;
            }
            dao.database.f();
            d.v.n_2 shared = dao.deleteAllStatement;
            if (executable == shared.c) {
                shared.a.set(false);
            }
        }
    }

}
