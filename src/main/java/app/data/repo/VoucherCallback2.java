/*
 * Turns the result of a Category list request into a Resource and posts it on the LiveData shared
 * with the caller. The one-element resources array also comes from the caller, so each outcome
 * overwrites slot 0 before posting it. A successful HTTP status yields SUCCESS with the body's
 * data, or with null data when there is no body; an unsuccessful status or a request failure
 * yields ERROR with null data. postValue allows these callbacks to post from any thread.
 */
package app.data.repo;

import android.util.Log;

import app.bag.model.Category;
import app.data.repository.Resource;
import app.data.repository.Status;
import app.model.response.ApiListResponse;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoucherCallback2 implements Callback<ApiListResponse<Category>> {
    public final Resource[] resources;
    public final MutableLiveData liveData;
    public VoucherCallback2(VoucherFetcher voucherFetcher, Resource[] resources, MutableLiveData liveData) {
        this.resources = resources;
        this.liveData = liveData;

    }

    @Override
    public void onResponse(Call<ApiListResponse<Category>> call, Response<ApiListResponse<Category>> response) {
        Log.d("vouchers", "ivoucher reposne  code " + response.raw().code());
        Log.d("vouchers", "ivoucher reposne " + response.isSuccessful());

        // When response.isSuccessful() is false ERROR is sent with null data, replacing the LOADING state set
        // by fetchVoucher.
        if (response.isSuccessful()) {
            Log.d("vouchers", "is nut null");
            ApiListResponse<Category> body = response.body();
            Log.d("vouchers", "ivoucher reposne is nut null");
            // A successful status with no body still counts as SUCCESS, only with null data.
            if (body == null) {
                resources[0] = new Resource<Object>(Status.SUCCESS, null, "sucess");
            } else {
                resources[0] = new Resource<Object>(Status.SUCCESS, response.body().getData(), "sucess");
            }
            liveData.postValue(resources[0]);
        } else {
            resources[0] = new Resource<Object>(Status.ERROR, null, "error");
            liveData.postValue(resources[0]);
        }

    }

    /**
     * Request failures land here; the cause and message are logged, then ERROR is reported the
     * same way as for an unsuccessful status.
     */
    @Override
    public void onFailure(Call<ApiListResponse<Category>> call, Throwable t) {
        Log.d("vouchers", "ivoucher faluire " + t.getCause());
        Log.d("vouchers", "ivoucher faluire " + t.getLocalizedMessage());
        resources[0] = new Resource<Object>(Status.ERROR, null, "error");
        liveData.postValue(resources[0]);
    }
}
