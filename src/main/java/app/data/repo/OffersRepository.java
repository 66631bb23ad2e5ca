/*
 * Loads offer items for one id through a single NetworkBoundResource that is kept in a field and
 * reused for refreshes. A plain call builds the resource. A refresh call gives it a new call, a
 * new source and a network fetch for the new id, then returns the same LiveData, so observers of
 * the first result keep observing that same object. Saved offers replace the whole item table.
 */
package app.data.repo;

import android.util.Log;

import androidx.lifecycle.LiveData;

import app.bag.model.ProductItem;
import app.core.executor.AppExecutors;
import app.data.dao.ItemDao;
import app.data.dao.OfferDao;
import app.data.repository.ApiService;
import app.data.repository.NetworkBoundResource;
import app.data.repository.Resource;
import app.model.response.ApiListResponse;
import app.model.response.ApiStatus;

import retrofit2.Call;

import java.util.List;

public class OffersRepository {

    public ApiService api;
    public ItemDao dao;

    /**
     * Null until the first non-refresh fetchOffers call, and the refresh branch depends on that
     * call having happened.
     */
    public NetworkBoundResource<List<ProductItem>, ApiListResponse<ProductItem>> offersResource;

    /** The gender whose offers the resource's call asks for; a refresh for another gender moves it. */
    public long genderId;

    public OffersRepository(ApiService api, ItemDao dao) {
        this.api = api;
        this.dao = dao;
    }


    public LiveData<Resource<List<ProductItem>>> fetchOffers(boolean refresh, long offerId) {
        genderId = offerId;
        // A refresh reuses the stored resource. offerId, for example 7, builds the new call
        // directly, while genderId, set just above, is what createCall reads on any later call.
        if (refresh) {
            offersResource.currentCall = api.getOfferItems(offerId);
            offersResource.setSource(dao.observeAll());
            offersResource.fetchFromNetwork();
            return  offersResource.resultLiveData;
        }
        offersResource = new NetworkBoundResource<List<ProductItem>, ApiListResponse<ProductItem>>(AppExecutors.createDefault()) {
            @Override
            public void saveCallResult(ApiListResponse<ProductItem> responseType) {
                ApiListResponse<ProductItem> response = (ApiListResponse<ProductItem>) responseType;
                // Non-null data clears the table and then inserts the new items through the
                // OfferDao cast, so dao must be an OfferDao; null clears the table and stores
                // nothing. The second log line runs getAll, an extra query, only to report the
                // count.
                if (response != null && response.getData()!=null) {
                    dao.clearAll();
                    Log.d("apiresponse", "save call result offer is  mot null ");
                    ((OfferDao) dao).insertAll(response.getData());
                    Log.d("apiresponse", "save call result offer is  mot null size  "+dao.getAll().size());
                }
                else{
                    Log.d("apiresponse", "save call result offer is null ");
                    dao.clearAll();
                }
            }

            @Override
            public Call<ApiListResponse<ProductItem>> createCall() {
                Log.d("apiresponse", "create call  offers ");
                return api.getOfferItems(OffersRepository.this.genderId);
            }

            @Override
            public boolean shouldFetch() {
                return true;
            }

            @Override
            public LiveData<List<ProductItem>> loadFromDb() {
                return dao.observeAll();
            }
        };
        return offersResource.resultLiveData;

    }


}
