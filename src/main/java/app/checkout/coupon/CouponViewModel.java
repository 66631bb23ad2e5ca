/*
 * Holds the state of the coupon sheet. It requests the voucher list once at construction, keeps
 * the typed code in a CodeFilter, and exposes observable button and progress fields for binding.
 * submitCode drives the flow: an empty code shows a toast; once a check has succeeded (state DONE)
 * it closes the sheet; otherwise it starts a new check through CartResource. Each step is reported
 * to the sheet as a one-shot CouponAction.
 */
package app.checkout.coupon;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import com.daldavik.stylieapp.R;

import androidx.databinding.ObservableField;

import app.bag.model.CodeFilter;
import app.bag.model.Voucher;
import app.data.repository.Resource;
import app.data.repo.CartRepository;
import app.data.repo.CartResource;
import app.livedata.SingleLiveEvent;

import java.util.List;

public class CouponViewModel extends app.ui.base.BaseViewModel {


    public enum CouponState {
        NO_CODE,
        DONE,
        EXPIRED,
        NOT_DONE,
    }

    public enum CouponAction {
        ENTER_VOUCHER_CODE,
        CHECK_VOUCHER_CODE,
        CLOSE_BOTTOM_SHEET
    }

    public Context context;
    public CartRepository useCase;
    public CodeFilter voucherForm;
    public ObservableField<Boolean> buttonEnabled;
    public ObservableField<Integer> buttonLabel;
    public ObservableField<Boolean> progressVisible;

    public LiveData<Resource<Voucher>> voucherResult;
    public LiveData<Resource<List<Voucher>>> vouchers;

    /**
     * One-shot actions for the sheet; observeData in CouponBottomSheet switches on each value
     * posted here.
     */
    public SingleLiveEvent<CouponAction> events = new SingleLiveEvent<>();
    public ObservableField<CouponState> state;

    public void setState(CouponState state) {
        // Setting the current state again is ignored; a new state is stored and observers are
        // notified once more through notifyChange.
        if (state != this.state.get()) {
            this.state.set(state);
            this.state.notifyChange();
        }
    }

    public CouponViewModel(CartRepository cart, Context context) {
        useCase = cart;
        this.context = context;
        voucherForm = new CodeFilter();
        // Fetched once, when the view model is built; nothing here reloads it.
        vouchers = cart.fetchCart();
        progressVisible =  new ObservableField<>(true);
        buttonLabel = new ObservableField<>(R.string.check);
        buttonEnabled = new ObservableField<>(true);
        state = new ObservableField<>(CouponState.NO_CODE);
    }

    public SingleLiveEvent<CouponAction> getEvents() {
        return events;
    }

    public void requestCodeEntry() {
        events.setValue(CouponAction.ENTER_VOUCHER_CODE);

    }

    public void closeSheet() {
        events.setValue(CouponAction.CLOSE_BOTTOM_SHEET);
    }


    public void submitCode(){
        // Stops at an empty code, so no check runs and the state stays unchanged.
        if (TextUtils.isEmpty(voucherForm.getCode())) {
            Toast.makeText(context,R.string.pls_type_voucher_code, Toast.LENGTH_SHORT).show();
            return;
        }
        // A second press after a successful check, when the label reads redeem, closes the sheet
        // instead of checking again.
        if (state.get() == CouponState.DONE) {
            closeSheet();
            return;
        }

        // voucherResult is replaced before the event fires, so the sheet's CHECK_VOUCHER_CODE
        // handler observes this new result.
        voucherResult = new CartResource(useCase,useCase.executors, voucherForm).result;
        events.setValue(CouponAction.CHECK_VOUCHER_CODE);
    }


}
