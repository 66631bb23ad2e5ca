package f.h.a.j.e.orders;

/**
 * Injector type for OrdersFragment; Builder is typed the same way.
 */
public interface OrdersComponent extends g.b.a<OrdersFragment> {
    interface Builder extends g.b.a.a_2<OrdersFragment> { }
}
