/*
 * Supplies the coupon list adapter, creating each one over an empty list.
 */
package app.checkout.coupon;

import app.voucher.list.ColorPickerAdapter;

import java.util.ArrayList;

public class CouponListProvider {


    public ColorPickerAdapter createAdapter() {
        return new ColorPickerAdapter(new ArrayList<>());
    }
}
