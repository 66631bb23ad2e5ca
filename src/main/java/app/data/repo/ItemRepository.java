/*
 * Fetches the shipping regions for an area and reports progress as Resource values on a LiveData.
 * fetchItem posts LOADING, enqueues the request, and posts the outcome from the Retrofit callback;
 * nothing is written to a local DAO.
 */
package app.data.repo;

import androidx.lifecycle.MutableLiveData;

import app.bag.model.Region;
import app.data.dao.ShippingMethodDao;
import app.data.repository.ApiClientFactory;
import app.data.repository.ApiService;
import app.data.repository.NetworkBoundResource;
import app.data.repository.Resource;
import app.data.repository.Status;
import app.model.response.ApiListResponse;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ItemRepository {
    /**
     * Holds the ShippingMethodDao; the ApiService sits in dao.
     */
    public volatile ShippingMethodDao api;
    public final ApiService dao;

    public NetworkBoundResource<List<Region>, ApiListResponse<Region>> cachedResource = null;
    public long retryCount;

    @Inject
    public ItemRepository(ShippingMethodDao itemDao, ApiService apiService) {
this.api=itemDao;
        this.dao=apiService;
    }

    /**
     * This uses a fresh Retrofit instance, not the injected ApiService. LOADING comes first, then
     * SUCCESS (null data for an empty body) or ERROR, a non-2xx response included.
     */
    public MutableLiveData<Resource<List<Region>>> fetchItem(long id) {

        // A one-element array lets the anonymous callback replace the value, since captured locals
        // must be effectively final.
        Resource[] data = {new Resource(Status.LOADING, null, "sucess")};
        MutableLiveData<Resource<List<Region>>> itemMutableLiveData = new MutableLiveData<>();
        // postValue defers delivery to the main thread. If the reply is posted before that
        // happens, observers may see only the final value and miss LOADING.
        itemMutableLiveData.postValue(data[0]);


        ApiClientFactory.createRetrofit().create(ApiService.class)
                .getAreaShippingMethod(id)
                .enqueue(new Callback<ApiListResponse<Region>>() {
                    @Override
                    public void onResponse(Call<ApiListResponse<Region>> call, Response<ApiListResponse<Region>> response) {

                        if (response.isSuccessful()) {


                            // A 2xx reply with no body, such as a 204, still counts as SUCCESS
                            // with null data.
                            if (response.body() == null) {
                                data[0] =  new Resource(Status.SUCCESS, null, "sucess");


                            } else {
                                data[0] = new Resource(Status.SUCCESS, response.body().getData(), "sucess");

                            }
                            itemMutableLiveData.postValue(data[0]);

                        } else {
                            data[0] = new Resource(Status.ERROR, null, "error");
                            itemMutableLiveData.postValue(data[0]);
                        }


                    }

                    @Override
                    public void onFailure(Call<ApiListResponse<Region>> call, Throwable t) {

                        // Transport failures such as no connection or a timeout land here, not in
                        // onResponse.
                        data[0] = new Resource(Status.ERROR, null, "error");
                        itemMutableLiveData.postValue(data[0]);
                    }
                });


        return itemMutableLiveData;
    }

}
