/*
 * Turns the outcome of a voucher-list request into a Resource, stores it in slot 0 of a shared
 * array and posts it to a MutableLiveData. A successful status gives SUCCESS with the voucher
 * list, or with null data when the body is empty. An unsuccessful status or a transport failure
 * gives ERROR with null data.
 */
package app.data.repo;

import android.util.Log;

import app.bag.model.Voucher;
import app.data.repository.Resource;
import app.data.repository.Status;
import app.model.response.ApiListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoucherCallback implements Callback<ApiListResponse<Voucher>> {
  public final androidx.lifecycle.MutableLiveData liveData;
  /**
   * Must have at least one slot; index 0 holds the latest Resource after every callback, so the
   * array's owner can read it without observing the LiveData.
   */
  public final Resource[] results;
  public VoucherCallback(CartRepository repository, Resource[] results, androidx.lifecycle.MutableLiveData liveData) {
    this.results = results;
    this.liveData = liveData;
  }

  @Override
  public void onResponse(Call<ApiListResponse<Voucher>>  call,
                         Response<ApiListResponse<Voucher>> response) {
    Log.d("vouchers","ivoucher reposne  code " +response.raw().code());
    Log.d("vouchers","ivoucher reposne "+response.isSuccessful() );
    // When response.isSuccessful() is false, ERROR is written and posted with null data.
    if (response.isSuccessful()) {
      Log.d("vouchers","is nut null");
      Object s=response.body();
      Log.d("vouchers","ivoucher reposne is nut null");

      if (s == null) {
        results[0] = new Resource<>(Status.SUCCESS, null, "sucess");
      } else {

        results[0] =
            new Resource<>(Status.SUCCESS, response.body().getData(), "sucess");
      }

      // postValue may be called from any thread; if several values arrive before the main thread
      // runs, observers see only the last.
      liveData.postValue(results[0]);

    } else {
      results[0] = new Resource<>(Status.ERROR, null, "error");
      liveData.postValue(results[0]);
    }
  }

  @Override
  public void onFailure(Call<ApiListResponse<Voucher>>  call, Throwable t) {
    Log.d("vouchers","ivoucher faluire "+t.getCause() );
    Log.d("vouchers","ivoucher faluire "+t.getLocalizedMessage() );
    results[0] = new Resource<>(Status.ERROR, null, "error");
    liveData.postValue(results[0]);

  }
}
