/*
 * Keeps a stored list of Brand2 entries, reached through GenderDaoBase, in line with the gender
 * endpoint, and lets callers insert a single entry in the background.
 */
package app.data.repo;

import androidx.lifecycle.LiveData;

import app.bag.model.Brand2;
import app.core.executor.AppExecutors;
import app.data.dao.GenderDaoBase;
import app.data.repository.ApiService;
import app.data.repository.NetworkBoundResource;
import app.data.repository.Resource;
import app.model.response.ApiListResponse;
import app.model.response.ApiStatus;

import retrofit2.Call;

import java.util.List;

public class ListingRepository {
    public volatile GenderDaoBase dao;
    public final ApiService api;

    public ListingRepository(GenderDaoBase dao, ApiService api) {
        this.dao = dao;
        this.api = api;
    }

    public LiveData<Resource<List<Brand2>>> fetchItems() {
        NetworkBoundResource<List<Brand2>, ApiListResponse<Brand2>> resource = new NetworkBoundResource<List<Brand2>, ApiListResponse<Brand2>>(AppExecutors.createDefault()) {
            @Override
            public void saveCallResult(ApiListResponse<Brand2> responseType) {
                ApiListResponse<Brand2> response = (ApiListResponse<Brand2>) responseType;
                // A non-empty reply gets one extra entry appended, with brand id 0 and featured
                // set, before the whole list goes to replaceGenders; three entries from the server
                // are passed on as four. The append changes the response's own list. A null
                // response or an empty list goes to deleteAllGenders.
                if(response!=null && !response.getData().isEmpty()){
                    Brand2    allGenderOption = new Brand2();
                    allGenderOption.setBrandId(0L);
                    allGenderOption.setFeatured(true);
                    response.getData().add(allGenderOption);
                    dao.replaceGenders(response.getData());
                }
                else{
                    dao.deleteAllGenders();
                }
            }

            @Override
            public Call<ApiListResponse<Brand2>> createCall() {
                return api.getGender();
            }

            @Override
            public boolean shouldFetch() {
                return true;
            }

            @Override
            public LiveData<List<Brand2>> loadFromDb() {
                return dao.getGenders();
            }
        };
        LiveData<Resource<List<Brand2>>> result = resource.resultLiveData;
        return result;
    }

    /**
     * A null entry returns at once. Otherwise the insert is handed to the io executor of a newly
     * created AppExecutors, and no result is reported back.
     */
    public void saveItem(Brand2 gender) {
        if (gender == null) return;
        AppExecutors appExecutors = AppExecutors.createDefault();
        appExecutors.ioExecutor.execute(() -> {
            dao.insert(gender);
        });
    }
}
