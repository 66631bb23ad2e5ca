/*
 * Dagger Android injector for CouponBottomSheet, with a nested factory Builder.
 */
package app.checkout.coupon;

import dagger.android.AndroidInjector;

public interface CouponBottomSheetSubcomponent extends AndroidInjector<CouponBottomSheet> {
    interface Builder extends AndroidInjector.Factory<CouponBottomSheet> {
    }
}
