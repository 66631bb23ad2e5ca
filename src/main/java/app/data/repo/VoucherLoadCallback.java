/*
 * Finishes the request that ProductRepository.removeFavorite enqueues. It replaces slot 0 of the
 * caller's one-element Resource array with the outcome and posts it to the caller's
 * MutableLiveData. A 2xx status gives SUCCESS, with the body's data or with null when the body is
 * absent. A non-2xx status or a failed call gives ERROR with no data.
 */
package app.data.repo;

import android.util.Log;

import androidx.annotation.NonNull;

import app.data.repository.Resource;
import app.data.repository.Status;
import app.model.response.ApiObjectResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoucherLoadCallback implements Callback<ApiObjectResponse<Object>> {
    /**
     * Shared with removeFavorite, which posted the LOADING entry before this callback was
     * attached. Each outcome replaces that entry.
     */
    public final Resource[] resultHolder;
    public final androidx.lifecycle.MutableLiveData resultLiveData;

    public VoucherLoadCallback(ProductRepository repository, Resource[] resultHolder, androidx.lifecycle.MutableLiveData resultLiveData) {
        this.resultHolder = resultHolder;
        this.resultLiveData = resultLiveData;
    }

    @Override
    public void onResponse(@NonNull Call<ApiObjectResponse<Object>> call, @NonNull Response<ApiObjectResponse<Object>> response) {
        Log.d("vouchers", "ivoucher reposne  code " + response.raw().code());
        Log.d("vouchers", "ivoucher reposne " + response.isSuccessful());
        // When isSuccessful() is false the holder is replaced with ERROR and no data.
        if (response.isSuccessful()) {
            Log.d("vouchers", "is nut null");
            ApiObjectResponse<Object> responseBody = response.body();
            Log.d("vouchers", "ivoucher reposne is nut null");
            // A 2xx response without a body, such as HTTP 204, arrives here with a null body and
            // is still reported as SUCCESS with no data.
            if (responseBody == null) {
                resultHolder[0] = new Resource<>(Status.SUCCESS, null, "sucess");
            } else {
                resultHolder[0] = new Resource<>(Status.SUCCESS, response.body().getData(), "sucess");
            }
            // Posting rather than setting lets the update be delivered from whichever thread runs
            // this callback.
            resultLiveData.postValue(resultHolder[0]);
        } else {
            resultHolder[0] = new Resource<>(Status.ERROR, null, "error");
            resultLiveData.postValue(resultHolder[0]);
        }

    }

    @Override
    public void onFailure(@NonNull Call<ApiObjectResponse<Object>> call, @NonNull Throwable t) {
        Log.d("vouchers", "ivoucher faluire " + t.getCause());
        Log.d("vouchers", "ivoucher faluire " + t.getLocalizedMessage());
        resultHolder[0] = new Resource<>(Status.ERROR, null, "error");
        resultLiveData.postValue(resultHolder[0]);

    }
}
