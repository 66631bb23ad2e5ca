/*
 * Bottom sheet for applying a coupon. It lists the available vouchers and lets the user check a
 * typed code. initViews wires the list adapter and copies the product ids from the arguments into
 * the view model's form. observeData reacts to view-model events. A check observes the new result:
 * success stores the voucher and switches the button to redeem. Closing, or picking a voucher from
 * the list, dismisses the sheet and hands the voucher to the attached CouponCallback.
 */
package app.checkout.coupon;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.daldavik.stylieapp.R;

import app.bag.model.Voucher;
import app.data.repository.Status;
import app.databinding2.SearchListBinding;
import app.ui.base.BaseBottomSheetDialog;
import app.voucher.list.ColorPickerAdapter;
import app.voucher.list.ColorSelectListener;

import java.util.ArrayList;

public class CouponBottomSheet
        extends BaseBottomSheetDialog<SearchListBinding, CouponViewModel> implements ColorSelectListener {


    /**
     * Key for the serializable product-id list that initViews reads, so the sheet must be shown
     * with an arguments Bundle holding it.
     */
    public static final String ARG_IDS = CouponBottomSheet.class.getCanonicalName() + ".IDS";

    /**
     * Must be assigned before initViews runs; that method gives it to the RecyclerView and makes
     * this sheet its listener.
     */
    public ColorPickerAdapter couponAdapter;

    public CouponCallback host;

    /**
     * Voucher from the last successful code check. It stays null until then, and
     * CLOSE_BOTTOM_SHEET hands over whatever it holds.
     */
    public Voucher pendingCoupon;

    @Override
    public int getBindingVariable() {
        return 24;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_bottomsheet_coupons;
    }

    @Override
    public Class<CouponViewModel> getViewModelClass() {
        return CouponViewModel.class;
    }


    @Override
    public void initViews(Bundle bundle) {
        binding.recyclerView.setAdapter(couponAdapter);
        viewModel.voucherForm.setProductIds((ArrayList) getArguments().getSerializable(ARG_IDS));
        couponAdapter.listener = this;

    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void observeData() {
        ((CouponViewModel) viewModel).getEvents().observe(this, (action) -> {
            switch (action) {
                case ENTER_VOUCHER_CODE:
                    viewModel.progressVisible.set(false);
                    break;
                case CHECK_VOUCHER_CODE:
                    viewModel.buttonEnabled.set(false);
                    // voucherResult was replaced by submitCode just before this event fired, so
                    // this observes the result of the current check, tied to the sheet's
                    // lifecycle.
                    viewModel.voucherResult.observe(this, res -> {
                        switch (res.status) {
                            case SUCCESS:
                                viewModel.setState(CouponViewModel.CouponState.DONE);
                                viewModel.buttonEnabled.set(true);
                                viewModel.buttonLabel.set(R.string.redeem);
                                // Kept for the redeem press: the next submitCode sees state DONE
                                // and fires CLOSE_BOTTOM_SHEET, which passes this voucher on.
                                pendingCoupon = res.data;
                                break;
                            case ERROR:
                                viewModel.buttonEnabled.set(true);
                                    viewModel.setState(CouponViewModel.CouponState.EXPIRED);
                                break;
                            // DELETED (no voucher came back) leaves the button disabled.
                            case DELETED:
                                viewModel.buttonEnabled.set(false);
                                break;
                            // Any other status sets NOT_DONE, re-enables the button, and shows the
                            // server message only when it is non-empty.
                            default:
                                viewModel.buttonEnabled.set(true);
                                viewModel.setState(CouponViewModel.CouponState.NOT_DONE);
                                if (!TextUtils.isEmpty(res.message))
                                    Toast.makeText(getContext(), res.message, Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;
                case CLOSE_BOTTOM_SHEET:
                    Voucher voucher = pendingCoupon;
                    // The sheet is dismissed before the host callback runs, so the host handles
                    // the voucher after the sheet has started closing.
                    dismiss();
                    host.onVoucherApplied(voucher);
                    break;
            }
        });


        viewModel.vouchers.observe(this, res -> {
            switch (res.status) {
                case SUCCESS:
                    Log.d("vouchers", "view sucess ");
                    // A null list on success becomes an empty list, so the adapter always gets a
                    // list to show.
                    if (res.data != null) {
                        couponAdapter.submitList(res.data, Status.SUCCESS, true);
                    } else {
                        couponAdapter.submitList(new ArrayList<>(), Status.SUCCESS, true);
                    }
                    break;
                case ERROR:
                    Log.d("vouchers", "view error ");
                    // On error the data is passed through unchanged with ERROR status; other
                    // statuses are ignored.
                    couponAdapter.submitList(res.data, Status.ERROR, true);
                    break;
            }
        });

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must implement CouponCallback; otherwise this cast throws when the
        // sheet attaches.
        host = (CouponCallback) context;
    }

    @Override
    public void onColorSelected(Voucher voucher) {
        dismiss();
        host.onVoucherApplied(voucher);
    }


}
