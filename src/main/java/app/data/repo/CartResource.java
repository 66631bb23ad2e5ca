/*
 * Checks one voucher code against the server and caches the answer. createCall sends the
 * CodeFilter, and saveCallResult inserts the returned Voucher through the repository's keyed DAO.
 * loadFromDb watches that DAO for the request's code, so the output is keyed by request.getCode().
 */
package app.data.repo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.bag.model.CodeFilter;
import app.bag.model.Voucher;
import app.core.executor.AppExecutors;
import app.data.repository.NetworkBoundResource;
import app.model.response.ApiObjectResponse;
import app.model.response.ApiStatus;

import retrofit2.Call;

public class CartResource extends NetworkBoundResource<Voucher, ApiObjectResponse<Voucher>> {
    public final CartRepository cartRepository;
    public final CodeFilter request;

    public CartResource(CartRepository cartRepository, AppExecutors executors, CodeFilter request) {
        super(executors, false);
        this.cartRepository = cartRepository;
        this.request = request;
        // start() is called last so that, whenever it reaches createCall or loadFromDb, both
        // fields those methods read are already assigned.
        start();
    }
    @Override
    public boolean shouldFetch() {
        return true;
    }

    @NonNull
    @Override
    public Call<ApiObjectResponse<Voucher>> createCall() {
        return cartRepository.api.checkVoucherValidity(request);
    }

    @Override
    public void saveCallResult(@Nullable ApiObjectResponse<Voucher> response) {
        ApiObjectResponse<Voucher> voucherResponse = (ApiObjectResponse<Voucher>) response;
        // Nothing is written when the body or its data is null, so the DAO keeps whatever it
        // already held for that code.
        if(voucherResponse != null && voucherResponse.getData() != null){
            CartRepository.getCartDao(cartRepository).insert(voucherResponse.getData());
        }
    }

    @Override
    public LiveData<Voucher> loadFromDb() {
        return cartRepository.cartDao.getByKey(request.getCode());
    }
}
