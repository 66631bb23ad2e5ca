package app.data.repo;

import android.util.Log;

import app.bag.model.Category;
import app.data.repository.Resource;
import app.data.repository.Status;
import app.model.response.ApiListResponse;

import d.p.q_2;

import q.d_2;
import q.f_2;
import q.g0;

/**
 * Each outcome is written to resources[0] and then passed to liveData, so the array shared with
 * VoucherFetcher holds the last state sent. The voucherFetcher argument is not stored.
 */
public class VoucherCallback2 implements f_2<ApiListResponse<Category>> {
    public final Resource[] resources;
    public final q_2 liveData;
    public VoucherCallback2(VoucherFetcher voucherFetcher, Resource[] resources, q_2 liveData) {
        this.resources = resources;
        this.liveData = liveData;

    }

    @Override
    public void a(d_2<ApiListResponse<Category>> call, g0<ApiListResponse<Category>> response) {
        Log.d("vouchers", "ivoucher reposne  code " + response.a.e);
        Log.d("vouchers", "ivoucher reposne " + response.a());

        // When response.a() is false nothing is sent, so the observer keeps the LOADING state set
        // by fetchVoucher.
        if (response.a()) {
            Log.d("vouchers", "is nut null");
            ApiListResponse<Category> body = response.b;
            Log.d("vouchers", "ivoucher reposne is nut null");
            // A null body still counts as SUCCESS, just with null data.
            if (body == null) {
                resources[0] = new Resource<Object>(Status.SUCCESS, null, "sucess");
            } else {
                resources[0] = new Resource<Object>(Status.SUCCESS, response.b.getData(), "sucess");
            }
            liveData.a(resources[0]);
        }

    }

    /**
     * Any failure sends ERROR with null data. Only t's cause and message are logged.
     */
    @Override
    public void a(d_2<ApiListResponse<Category>> call, Throwable t) {
        Log.d("vouchers", "ivoucher faluire " + t.getCause());
        Log.d("vouchers", "ivoucher faluire " + t.getLocalizedMessage());
        resources[0] = new Resource<Object>(Status.ERROR, null, "error");
        liveData.a(resources[0]);
    }
}
