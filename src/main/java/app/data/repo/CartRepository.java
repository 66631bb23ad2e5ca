/*
 * Holds the API service, a keyed DAO and executors for cart voucher data. fetchCart requests the
 * voucher list and reports progress through a MutableLiveData. The static getCartDao accessor lets
 * CartResource reach the DAO.
 */
package app.data.repo;

import app.bag.model.Voucher;
import app.core.executor.AppExecutors;
import app.data.dao.KeyedDaoBase;
import app.data.repository.ApiClientFactory;
import app.data.repository.ApiService;
import app.data.repository.Resource;
import app.data.repository.Status;
import app.model.response.ApiListResponse;

import retrofit2.Call;

public class CartRepository {

    public KeyedDaoBase cartDao;
    public AppExecutors executors;

    public ApiService api;

    public CartRepository(ApiService api, KeyedDaoBase cartDao, AppExecutors executors) {
        this.api = api;
        this.cartDao = cartDao;
        this.executors = executors;
    }


    /**
     * Used by CartResource.saveCallResult; returns the same object as the public cartDao field.
     */
    public static KeyedDaoBase getCartDao(CartRepository repository) {
        return repository.cartDao;
    }

    /**
     * Posts a LOADING resource at once, then enqueues the voucher request on a service built by
     * ApiClientFactory rather than on the api field. VoucherCallback receives the one-element
     * holder and the LiveData so it can replace and post the later state.
     */
    public androidx.lifecycle.MutableLiveData fetchCart() {
        final Resource[] resultHolder = new Resource[]{new Resource<>(Status.LOADING, null, "sucess")};
        final androidx.lifecycle.MutableLiveData resultLiveData = new androidx.lifecycle.MutableLiveData();
        resultLiveData.postValue(resultHolder[0]);
        ApiService webServices = ApiClientFactory.createRetrofit().create(ApiService.class);
        Call<ApiListResponse<Voucher>> apiCall = webServices.getVouchersList();
        apiCall.enqueue(new VoucherCallback(this, resultHolder, resultLiveData));
        return resultLiveData;

    }
}
