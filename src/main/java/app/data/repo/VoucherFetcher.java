package app.data.repo;

import androidx.lifecycle.LiveData;

import app.bag.model.Category;
import app.data.dao.CategoryDaoBase;
import app.data.repository.ApiClientFactory;
import app.data.repository.ApiService;
import app.data.repository.Resource;
import app.data.repository.Status;
import app.model.response.ApiListResponse;

import d.p.q_2;

import q.d_2;

/**
 * Constructor arguments are discarded. Each fetch builds its own ApiService through
 * ApiClientFactory.
 */
public class VoucherFetcher {
    public VoucherFetcher(ApiService apiService, CategoryDaoBase productDao) {

    }

    /**
     * The one-element array lets VoucherCallback2 replace the Resource after the LOADING value has
     * already been passed to liveData.
     */
    public LiveData fetchVoucher(long id){
        Resource [] resource = {new Resource<Object>(Status.LOADING, null, "sucess")};
       final q_2 liveData = new q_2();
        liveData.a(resource[0]);
        d_2<ApiListResponse<Category>> call = ApiClientFactory
                .createRetrofit().a(ApiService.class)
                .getCategories(id);
        call.a(new VoucherCallback2(this, resource, liveData));
        return liveData;
    }
}
