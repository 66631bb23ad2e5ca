package app.data.repo;

import android.util.Log;

import app.bag.model.Voucher;
import app.data.repository.Resource;
import app.data.repository.Status;
import app.model.response.ApiListResponse;

import q.Call;
import q.Callback;
import q.Response;

/**
 * Writes one Resource into results[0] and posts it through liveData.a(...). results is the
 * single-slot holder shared with the caller.
 */
public class VoucherCallback implements Callback<ApiListResponse<Voucher>> {
  public final d.p.q_2 liveData;
  public final Resource[] results;
  public VoucherCallback(CartRepository repository, Resource[] results, d.p.q_2 liveData) {
    this.results = results;
    this.liveData = liveData;
  }

  @Override
  public void onResponse(Call<ApiListResponse<Voucher>>  call,
                         Response<ApiListResponse<Voucher>> response) {
    Log.d("vouchers","ivoucher reposne  code " +response.a.e);
    Log.d("vouchers","ivoucher reposne "+response.a() );
    // When response.a() is false, nothing is written or posted, so observers get no new value.
    if (response.a()) {
      Log.d("vouchers","is nut null");
      Object s=response.b;
      Log.d("vouchers","ivoucher reposne is nut null");

      // A successful response with no body still posts SUCCESS, with null data.
      if (s == null) {
        results[0] = new Resource<>(Status.SUCCESS, null, "sucess");
      } else {

        results[0] =
            new Resource<>(Status.SUCCESS, response.b.getData(), "sucess");
      }

      liveData.a(results[0]);

    }
  }

  @Override
  public void onFailure(Call<ApiListResponse<Voucher>>  call, Throwable t) {
    Log.d("vouchers","ivoucher faluire "+t.getCause() );
    Log.d("vouchers","ivoucher faluire "+t.getLocalizedMessage() );
    // Any failure posts ERROR with null data, so observers cannot tell causes apart.
    results[0] = new Resource<>(Status.ERROR, null, "error");
    liveData.a(results[0]);

  }
}
