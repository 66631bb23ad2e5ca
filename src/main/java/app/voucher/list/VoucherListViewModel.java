/*
 * Holds the voucher list stream, which loadVouchers and refresh both obtain from
 * CartRepository.fetchCart.
 */
package app.voucher.list;

import androidx.lifecycle.LiveData;

import app.bag.model.Voucher;
import app.data.repo.CartRepository;
import app.data.repository.Resource;
import app.ui.base.BaseViewModel;

import java.util.List;

public class VoucherListViewModel extends BaseViewModel {

    public LiveData<Resource<List<Voucher>>> vouchers;
    public CartRepository cartRepository;


    public VoucherListViewModel(CartRepository cartRepository) {
        this.cartRepository = cartRepository;
    }

    public void loadVouchers() {
        // Both methods replace the LiveData instead of updating it, so observers must attach to
        // the new instance.
        vouchers = cartRepository.fetchCart();
    }

    public void refresh() {
        vouchers = cartRepository.fetchCart();
    }
}
