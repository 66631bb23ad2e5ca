/*
 * Creates an OrderAdapter that starts with a new empty list.
 */
package app.order;

import java.util.ArrayList;

public class OrderViewModelProvider {

    public OrderAdapter createOrderViewModel() {
        return new OrderAdapter(new ArrayList<>());
    }

}
