/*
 * Builds an OrdersAdapter that starts with an empty, mutable item list.
 */
package f.h.a.j.e.orders;

import java.util.ArrayList;

public class OrdersAdapterFactory {
    public OrdersAdapter createAdapter() {
        return new OrdersAdapter(new ArrayList<>());
    }
}
