/*
 * Offers two NetworkBoundResource loads of Brand lists. loadLocation reads getBrands() and always
 * requests ApiService.getBrand(id). loadLocationCached reads getTopBrands() and requests
 * ApiService.getTopBrands(id) only when refresh is true. Both pass a received list to a DAO
 * deleteExcept method and call deleteAll when the response is null. Each call builds a fresh
 * resource and returns its result LiveData.
 */
package app.data.repo;

import androidx.lifecycle.LiveData;

import app.core.executor.AppExecutors;
import app.bag.model.Brand;
import app.data.dao.BrandDaoBase;
import app.data.repository.ApiService;
import app.data.repository.NetworkBoundResource;
import app.data.repository.Resource;
import app.model.response.ApiListResponse;
import app.model.response.ApiStatus;

import java.util.List;

import retrofit2.Call;

/**
 * Repository that handles Brand objects.
 */
public class LocationRepository {

    public volatile BrandDaoBase locationDao;

    public final ApiService api;

    /**
     * The id is used only for the network call; loadFromDb calls getBrands() without it.
     */
    public LiveData<Resource<List<Brand>>> loadLocation(long id) {
        NetworkBoundResource<List<Brand>, ApiListResponse<Brand>> resource =
                new NetworkBoundResource<List<Brand>, ApiListResponse<Brand>>(
                        AppExecutors.createDefault()) {

                    @Override
                    public boolean shouldFetch() {
                        return true;
                    }

                    @Override
                    public LiveData<List<Brand>> loadFromDb() {
                        return locationDao.getBrands();
                    }

                    @Override
                    public Call<ApiListResponse<Brand>> createCall() {
                        return api.getBrand(id);
                    }

                    @Override
                    public void saveCallResult(ApiListResponse<Brand> item) {
                        final ApiListResponse<Brand> response = (ApiListResponse<Brand>) item;
                        if (response != null) {
                            // The received data goes only to deleteBrandsExcept; this path makes
                            // no separate insert call.
                            locationDao.deleteBrandsExcept(response.getData());
                        } else {
                            locationDao.deleteAll();
                        }
                    }
                };

        return resource.result;
    }
    /**
     * Follows the same flow as loadLocation but uses the top-brands DAO and API methods. With
     * refresh false, shouldFetch reports that no fetch is wanted.
     */
    public LiveData<Resource<List<Brand>>> loadLocationCached(long id, boolean refresh) {
        NetworkBoundResource<List<Brand>, ApiListResponse<Brand>> resource =
                new NetworkBoundResource<List<Brand>, ApiListResponse<Brand>>(
                        AppExecutors.createDefault()) {

                    @Override
                    public boolean shouldFetch() {
                        return refresh;
                    }

                    @Override
                    public LiveData<List<Brand>> loadFromDb() {
                        return locationDao.getTopBrands();
                    }

                    @Override
                    public Call<ApiListResponse<Brand>> createCall() {
                        return api.getTopBrands(id);
                    }

                    @Override
                    public void saveCallResult(ApiListResponse<Brand> item) {
                        final ApiListResponse<Brand> response = (ApiListResponse<Brand>) item;
                        if (response != null) {
                            locationDao.deleteTopBrandsExcept(response.getData());
                        } else {
                            // A null response calls the same deleteAll as loadLocation, not a
                            // top-brands-specific delete.
                            locationDao.deleteAll();
                        }
                    }
                };

        return resource.result;
    }

    public LocationRepository(BrandDaoBase cityDao, ApiService api) {
        this.locationDao = cityDao;
        this.api = api;
    }

}
