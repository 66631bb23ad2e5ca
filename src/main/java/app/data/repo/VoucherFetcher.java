/*
 * Starts an asynchronous Category request for an id and returns a LiveData that first carries
 * LOADING and is later updated by VoucherCallback2.
 */
package app.data.repo;

import androidx.lifecycle.LiveData;

import app.bag.model.Category;
import app.data.dao.CategoryDaoBase;
import app.data.repository.ApiClientFactory;
import app.data.repository.ApiService;
import app.data.repository.Resource;
import app.data.repository.Status;
import app.model.response.ApiListResponse;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;

public class VoucherFetcher {
    public VoucherFetcher(ApiService apiService, CategoryDaoBase productDao) {

    }

    public LiveData fetchVoucher(long id){
        // A one-element array lets the callback replace the current Resource in place.
        Resource [] resource = {new Resource<Object>(Status.LOADING, null, "sucess")};
       final MutableLiveData liveData = new MutableLiveData();
        liveData.postValue(resource[0]);
        // Builds a fresh Retrofit client and ApiService through ApiClientFactory on every call.
        // enqueue returns at once, so liveData is returned before any response arrives.
        Call<ApiListResponse<Category>> call = ApiClientFactory
                .createRetrofit().create(ApiService.class)
                .getCategory(id);
        call.enqueue(new VoucherCallback2(this, resource, liveData));
        return liveData;
    }
}
