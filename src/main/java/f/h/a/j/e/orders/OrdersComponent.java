/*
 * Dagger Android injector for OrdersFragment, with a factory-style Builder that creates it.
 */
package f.h.a.j.e.orders;

import dagger.android.AndroidInjector;

public interface OrdersComponent extends AndroidInjector<OrdersFragment> {
    interface Builder extends AndroidInjector.Factory<OrdersFragment> { }
}
