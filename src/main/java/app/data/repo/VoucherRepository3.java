/*
 * Provides two NetworkBoundResource-based loads. loadVouchers reads recent SearchQuery rows from
 * RecentSearchDaoImpl. loadVouchersByCode searches items by code and page and keeps the results in
 * a list local to that call rather than in the database: saveCallResult refills the list, and
 * loadFromDb wraps the same list in a ValueLiveData. Each call builds a new resource and returns
 * its result LiveData.
 */
package app.data.repo;

import androidx.lifecycle.LiveData;

import app.bag.model.ProductItem2;
import app.bag.model.SearchQuery;
import app.core.executor.AppExecutors;
import app.data.dao.RecentSearchDao;
import app.data.dao.RecentSearchDaoImpl;
import app.data.repository.ApiService;
import app.data.repository.NetworkBoundResource;
import app.data.repository.Resource;
import app.livedata.ValueLiveData;
import app.model.response.ApiListResponse;
import app.model.response.ApiStatus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Repository that handles recent searches and item search results.
 */
public class VoucherRepository3 {

    public  final ApiService api;
    /**
     * Declared as RecentSearchDao but cast to RecentSearchDaoImpl before reading, so the injected
     * object must be that class.
     */
    public volatile RecentSearchDao recentSearchDao;

    public LiveData<Resource<List<SearchQuery>>> loadVouchers() {
        NetworkBoundResource<List<SearchQuery>, ApiListResponse<SearchQuery>> resource =
                new NetworkBoundResource<List<SearchQuery>, ApiListResponse<SearchQuery>>(
                        AppExecutors.createDefault()) {

                    @Override
                    public boolean shouldFetch() {
                        return true;
                    }

                    @Override
                    public LiveData<List<SearchQuery>> loadFromDb() {
                        return ((RecentSearchDaoImpl)recentSearchDao).getRecentSearches();
                    }

                    @Override
                    public Call<ApiListResponse<SearchQuery>> createCall() {
                        return null;
                    }

                    @Override
                    public void saveCallResult(ApiListResponse<SearchQuery> item) {
                        final ApiListResponse<SearchQuery> response = (ApiListResponse<SearchQuery>) item;

                    }
                };

        return resource.result;
    }

    public LiveData<Resource<List<ProductItem2>>> loadVouchersByCode(final String code, final int page) {
        // Each call gets its own list, so results are never shared between searches; loadFromDb
        // wraps this same list object and saveCallResult refills it.
        final List<ProductItem2> items = new ArrayList<>();
        NetworkBoundResource<List<ProductItem2>, ApiListResponse<ProductItem2>> resource =
                new NetworkBoundResource<List<ProductItem2>, ApiListResponse<ProductItem2>>(AppExecutors.createDefault()) {

                    @Override
                    public boolean shouldFetch() {
                        return true;
                    }

                    @Override
                    public LiveData<List<ProductItem2>> loadFromDb() {
                        return new ValueLiveData(items);
                    }

                    @Override
                    public Call<ApiListResponse<ProductItem2>> createCall() {

                        return api.searchItems(code, page);
                    }


                    @Override
                    public void saveCallResult(ApiListResponse<ProductItem2> item) {
                        final ApiListResponse<ProductItem2> response = (ApiListResponse<ProductItem2>) item;
                        if (response != null) {
                            // clear followed by addAll swaps the whole content, so a response with
                            // 20 items leaves exactly those 20 in the list; a null response leaves
                            // the list as it was.
                            items.clear();
                            items.addAll(response.getData());
                        }
                    }
                };
        return resource.result;

    }

    public VoucherRepository3(RecentSearchDao productDaoBase, ApiService api) {
        this.api = api;
        this.recentSearchDao = productDaoBase;
    }

}
