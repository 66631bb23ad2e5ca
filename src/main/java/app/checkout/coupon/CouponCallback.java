/*
 * Callback that the sheet's host implements to receive the applied voucher.
 */
package app.checkout.coupon;

import app.bag.model.Voucher;

public interface CouponCallback {


    void onVoucherApplied(Voucher voucher);


}
