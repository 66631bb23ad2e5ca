/*
 * Builds a CheckoutPresenter from eight held suppliers. The constructor only stores them. Each
 * call to get() reads every supplier once and passes the values to a new presenter, so every call
 * returns a separate presenter built from whatever the suppliers give at that moment.
 */
package app.checkout;

import android.content.Context;

import app.data.dao.NotificationDao;
import app.data.repo.CartManager;
import app.data.repo.CityListRepository;
import app.data.repo.CityRepository;
import app.data.repo.ItemRepository;
import app.data.repo.OrderRepository;
import app.data.repo.VoucherRepository2;

import g.c.c_2;

import k.a.a;

public final class CheckoutFactory2 implements c_2 {
    public final a<CityRepository> cartProvider;

    public final a<OrderRepository> addressProvider;

    public final a<CityListRepository> deliveryProvider;

    public final a<VoucherRepository2> paymentProvider;

    public final a<ItemRepository> basketProvider;

    public final a<CartManager> orderProvider;

    public final a<Context> contextProvider;

    public final a<NotificationDao> routerProvider;

    /**
     * Stores the arguments exactly as given; none of them is read until get() runs.
     */
    public CheckoutFactory2(a<CityRepository> cartProvider, a<OrderRepository> addressProvider, a<CityListRepository> deliveryProvider, a<VoucherRepository2> paymentProvider, a<ItemRepository> basketProvider, a<CartManager> orderProvider, a<Context> contextProvider, a<NotificationDao> routerProvider) {
        this.cartProvider = cartProvider;
        this.addressProvider = addressProvider;
        this.deliveryProvider = deliveryProvider;
        this.paymentProvider = paymentProvider;
        this.basketProvider = basketProvider;
        this.orderProvider = orderProvider;
        this.contextProvider = contextProvider;
        this.routerProvider = routerProvider;
    }


    @Override
    public Object get() {
        // Arguments follow field declaration order: the CityRepository goes first and the
        // NotificationDao last. Reordering the fields or these calls changes which presenter
        // parameter each value fills.
        return new CheckoutPresenter(
                cartProvider.get(),
                addressProvider.get(),
                deliveryProvider.get(),
                paymentProvider.get(),
                basketProvider.get(),
                orderProvider.get(),
                contextProvider.get(),
                routerProvider.get());
    }

}
