package app.data.repo;

import android.util.Log;

import androidx.annotation.NonNull;

import app.data.repository.Resource;
import app.data.repository.Status;
import app.model.response.ApiObjectResponse;

import q.d_2;
import q.f_2;
import q.g0;

/**
 * Writes the outcome into resultHolder[0] and posts it to resultLiveData. The caller shares the
 * same array, so it can read the latest value.
 */
public class VoucherLoadCallback implements f_2<ApiObjectResponse<Object>> {
    public final Resource[] resultHolder;
    public final d.p.q_2 resultLiveData;

    public VoucherLoadCallback(ProductRepository repository, Resource[] resultHolder, d.p.q_2 resultLiveData) {
        this.resultHolder = resultHolder;
        this.resultLiveData = resultLiveData;
    }

    @Override
    public void a(@NonNull d_2<ApiObjectResponse<Object>> call, @NonNull g0<ApiObjectResponse<Object>> response) {
        Log.d("vouchers", "ivoucher reposne  code " + response.a.e);
        Log.d("vouchers", "ivoucher reposne " + response.a());
        // When a() is false nothing is posted and the LOADING value stays.
        if (response.a()) {
            Log.d("vouchers", "is nut null");
            ApiObjectResponse<Object> responseBody = response.b;
            Log.d("vouchers", "ivoucher reposne is nut null");
            // A null body still counts as SUCCESS, with null data.
            if (responseBody == null) {
                resultHolder[0] = new Resource<>(Status.SUCCESS, null, "sucess");
            } else {
                resultHolder[0] = new Resource<>(Status.SUCCESS, response.b.getData(), "sucess");
            }
            resultLiveData.a(resultHolder[0]);
        }

    }

    @Override
    public void a(@NonNull d_2<ApiObjectResponse<Object>> call, @NonNull Throwable t) {
        Log.d("vouchers", "ivoucher faluire " + t.getCause());
        Log.d("vouchers", "ivoucher faluire " + t.getLocalizedMessage());
        // Any failure replaces the holder with ERROR and no data.
        resultHolder[0] = new Resource<>(Status.ERROR, null, "error");
        resultLiveData.a(resultHolder[0]);

    }
}
