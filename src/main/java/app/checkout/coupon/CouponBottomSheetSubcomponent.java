package app.checkout.coupon;

/**
 * Ties g.b.a and its Builder to CouponBottomSheet and adds no members of its own.
 */
public interface CouponBottomSheetSubcomponent extends g.b.a<CouponBottomSheet> {
    interface Builder extends g.b.a.a_2<CouponBottomSheet> {
    }
}
