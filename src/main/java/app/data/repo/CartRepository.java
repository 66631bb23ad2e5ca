package app.data.repo;

import app.bag.model.Voucher;
import app.core.executor.AppExecutors;
import app.data.dao.KeyedDaoBase;
import app.data.repository.ApiClientFactory;
import app.data.repository.ApiService;
import app.data.repository.Resource;
import app.data.repository.Status;
import app.model.response.ApiListResponse;

import q.d_2;

public class CartRepository {

    public KeyedDaoBase cartDao;
    public AppExecutors executors;

    public ApiService api;

    public CartRepository(ApiService api, KeyedDaoBase cartDao, AppExecutors executors) {
        this.api = api;
        this.cartDao = cartDao;
        this.executors = executors;
    }


    public static KeyedDaoBase getCartDao(CartRepository repository) {
        return repository.cartDao;
    }

    /**
     * Posts LOADING, then lets VoucherListCallback replace resultHolder[0] with the outcome.
     */
    public d.p.q_2 fetchCart() {
        final Resource[] resultHolder = new Resource[]{new Resource<>(Status.LOADING, null, "sucess")};
        final d.p.q_2 resultLiveData = new d.p.q_2();
        resultLiveData.a(resultHolder[0]);
        // Uses a service built by ApiClientFactory, not the injected api field.
        ApiService webServices = ApiClientFactory.createRetrofit().a(ApiService.class);
        d_2<ApiListResponse<Voucher>> apiCall = webServices.getVouchersList();
        apiCall.a(new VoucherListCallback(this, resultHolder, resultLiveData));
        return resultLiveData;

    }
}
