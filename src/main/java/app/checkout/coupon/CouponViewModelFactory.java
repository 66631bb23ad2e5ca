/*
 * Builds a new CouponViewModel on every get() call, passing it the cart repository and the context
 * read from the two held suppliers.
 */
package app.checkout.coupon;

import android.content.Context;

import app.data.repo.CartRepository;

import g.c.c_2;

import k.a.a;

public final class CouponViewModelFactory implements c_2 {
    public final a<CartRepository> useCase;

        public final a<Context> context;

        public CouponViewModelFactory(a<CartRepository> useCase, a<Context> context) {
            this.useCase = useCase;
            this.context = context;
        }


        @Override
        public Object get() {
            return new CouponViewModel(
                    useCase.get(),
                    context.get());
        }

}
