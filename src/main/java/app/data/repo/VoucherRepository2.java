/*
 * Serves CityItem lists for an id in two ways. loadVouchers builds a NetworkBoundResource that
 * saves fetched items through AreaDao and observes them by city id. It keeps that resource in
 * currentResource so refreshVouchers can cancel its call and point it at another id. fetchVouchers
 * skips the database and reports one request directly through a MutableLiveData. createCall and
 * loadFromDb read the userId field when they run, so refreshVouchers updates it before fetching.
 */
package app.data.repo;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.bag.model.CityItem;
import app.core.executor.AppExecutors;
import app.data.dao.AreaDao;
import app.data.dao.AreaDaoImpl;
import app.data.repository.ApiClientFactory;
import app.data.repository.ApiService;
import app.data.repository.NetworkBoundResource;
import app.data.repository.Resource;
import app.data.repository.Status;
import app.model.response.ApiListResponse;
import app.model.response.ApiStatus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoucherRepository2 {
    public volatile AreaDao voucherDao;

    /**
     * Null until loadVouchers first runs. Each loadVouchers call replaces it, so refreshVouchers
     * acts only on the most recent resource.
     */
    public NetworkBoundResource<List<CityItem>, ApiListResponse<CityItem>> currentResource = null;
    public final ApiService api;
    /**
     * Passed to getAreaByCity and observeByCityId as the city id.
     */
    public long userId;

    public VoucherRepository2(AreaDao voucherDao,
                       ApiService api) {
        this.voucherDao = voucherDao;
        this.api = api;
    }

    public LiveData<Resource<List<CityItem>>> loadVouchers(long id) {
        this.userId = id;
        currentResource = new NetworkBoundResource<List<CityItem>, ApiListResponse<CityItem>>(AppExecutors.createDefault()) {

            @Override
            public boolean shouldFetch() {
                return true;
            }

            @NonNull
            @Override
            public Call<ApiListResponse<CityItem>> createCall() {
                // Reads the field rather than the loadVouchers argument, so it uses the id stored
                // when this method runs.
                return api.getAreaByCity(VoucherRepository2.this.userId);
            }

            @Override
            public void saveCallResult(@Nullable ApiListResponse<CityItem> response) {

                // Only a null response reaches the delete branch. A non-null one goes straight to
                // insertAll with getData().
                if (response != null)
                    voucherDao.insertAll(((ApiListResponse<CityItem>) response).getData());
                else {
                    // No data returned: clear all cached rows in one transaction
                    AreaDaoImpl dao = (AreaDaoImpl) voucherDao;
                    dao.__db.assertNotSuspendingTransaction();
                    // The delete-all statement has no placeholders, so nothing is bound. Releasing
                    // it in finally returns it even if the delete throws.
                    androidx.sqlite.db.SupportSQLiteStatement statement = dao.__preparedStmtOfDeleteAll.acquire();
                    dao.__db.beginTransaction();
                    androidx.sqlite.db.framework.FrameworkSQLiteStatement frameworkStatement = (androidx.sqlite.db.framework.FrameworkSQLiteStatement) statement;
                    try {
                        frameworkStatement.executeUpdateDelete();
                        dao.__db.setTransactionSuccessful();
                    } finally {
                        dao.__db.endTransaction();
                        dao.__preparedStmtOfDeleteAll.release(statement);
                    }
                }

            }

            @Override
            public LiveData<List<CityItem>> loadFromDb() {
                return voucherDao.observeByCityId(userId);
            }
        };
        return currentResource.resultLiveData;
    }

    /**
     * Does nothing before the first loadVouchers call. Otherwise it cancels any in-flight call,
     * stores the new id, switches the observed source to that id's rows and fetches with a new
     * getAreaByCity call placed directly on the resource. For example, switching from city 3 to
     * city 5 cancels the request for 3, then observes and fetches rows for 5.
     */
    public void refreshVouchers(long id) {
        if (currentResource == null)
            return;
        if (currentResource.currentCall != null) {
            currentResource.currentCall.cancel();
            currentResource.currentCall.isCanceled();
        }
        this.userId = id;
        Log.d("requpars", "refreshLoadAll " + id);
        // The new source and call are both built from the parameter id, which matches the userId
        // just stored.
        currentResource.setSource(voucherDao.observeByCityId(id));
        currentResource.currentCall = api.getAreaByCity(id);
        currentResource.fetchFromNetwork();
    }


    /**
     * Independent of currentResource and the DAO. It posts LOADING, then makes one request on a
     * service from ApiClientFactory, and the anonymous callback posts SUCCESS with the list (null
     * for a null body) or ERROR.
     */
    public LiveData<Resource<List<CityItem>>> fetchVouchers(long userId) {
        // The parameter shadows the userId field, so this method never changes the id the cached
        // resource uses.
        final Resource[] resultHolder = new Resource[]{new Resource<CityItem>(Status.LOADING, null, "sucess")};
        final androidx.lifecycle.MutableLiveData resultLiveData = new androidx.lifecycle.MutableLiveData();
        resultLiveData.postValue(resultHolder[0]);
        ApiService webServices = ApiClientFactory.createRetrofit().create(ApiService.class);
        Call<ApiListResponse<CityItem>> apiCall = webServices.getAreaByCity(userId);
        apiCall.enqueue(new Callback<ApiListResponse<CityItem>>() {
            @Override
            public void onResponse(@NonNull Call<ApiListResponse<CityItem>> call, @NonNull Response<ApiListResponse<CityItem>> response) {
                Log.d("vouchers", "ivoucher reposne  code " + response.raw().code());
                Log.d("vouchers", "ivoucher reposne " + response.isSuccessful());
                // When isSuccessful() is false an ERROR with no data is posted.
                if (response.isSuccessful()) {
                    Log.d("vouchers", "is nut null");
                    ApiListResponse<CityItem> responseBody = response.body();
                    Log.d("vouchers", "ivoucher reposne is nut null");
                    // A 2xx response with no body, such as HTTP 204, still posts SUCCESS, with
                    // null data.
                    if (responseBody == null) {
                        resultHolder[0] = new Resource<>(Status.SUCCESS, null, "sucess");
                    } else {
                        resultHolder[0] = new Resource<>(Status.SUCCESS, response.body().getData(), "sucess");
                    }
                    resultLiveData.postValue(resultHolder[0]);
                } else {
                    resultHolder[0] = new Resource<>(Status.ERROR, null, "error");
                    resultLiveData.postValue(resultHolder[0]);
                }

            }

            @Override
            public void onFailure(@NonNull Call<ApiListResponse<CityItem>> call, @NonNull Throwable t) {
                Log.d("vouchers", "ivoucher faluire " + t.getCause());
                Log.d("vouchers", "ivoucher faluire " + t.getLocalizedMessage());
                resultHolder[0] = new Resource<>(Status.ERROR, null, "error");
                resultLiveData.postValue(resultHolder[0]);

            }});
        return resultLiveData;

    }

}
