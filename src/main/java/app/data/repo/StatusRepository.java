/*
 * Mirrors the splash-screen image from the API into the local database and exposes it as a
 * Resource stream. loadStatus builds a NetworkBoundResource that watches the stored splash image,
 * fetches on every start, and replaces the stored row with the reply.
 */
package app.data.repo;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.bag.model.ImageItem;
import app.core.executor.AppExecutors;
import app.data.dao.SplashScreenDao;
import app.data.repository.ApiService;
import app.data.repository.NetworkBoundResource;
import app.data.repository.Resource;
import app.model.response.ApiObjectResponse;

import retrofit2.Call;

public class StatusRepository {


    public volatile SplashScreenDao statusDao;
     public final ApiService api;


    public StatusRepository(SplashScreenDao tabDao, ApiService api) {
        this.statusDao = tabDao;
        this.api = api;
    }


    public LiveData<Resource<ImageItem>> loadStatus() {
       return new NetworkBoundResource<ImageItem , ApiObjectResponse<ImageItem> >(AppExecutors.createDefault()) {

            @Override
            public LiveData<ImageItem> loadFromDb() {

                return statusDao.observeSplashScreen();
            }

            @Override
            public boolean shouldFetch() {
                return true;
            }

            @Override
            public Call<ApiObjectResponse<ImageItem>> createCall() {

                return api.getSplashScreen();
            }

            @Override
            public void saveCallResult(@Nullable ApiObjectResponse<ImageItem> item) {
                // The old row is deleted before the null check, so a null reply leaves the table
                // empty.
                statusDao.deleteAll();
                if (item != null) {
                    statusDao.insert(item.getData());
                }
            }
        }
        .resultLiveData;

    }

}
