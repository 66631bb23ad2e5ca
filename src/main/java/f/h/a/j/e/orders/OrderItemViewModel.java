package f.h.a.j.e.orders;

import d.k.m_2;
import d.p.v;

import app.bag.model.Order;

/**
 * One order row; orderData and orderState both start from the same order.
 */
public class OrderItemViewModel extends v {

    public m_2<Order> orderData;

    public final m_2<Order> orderState;
    public final Listener listener;

    public OrderItemViewModel(Order order, Listener listener) {
        orderData = new m_2<>(order);
        this.listener = listener;
        orderState = new m_2<>(order);
    }

    public interface Listener {

    }

    /**
     * Opens the CancelOrderDialog through showTracking. Casts assume an OrderViewHolder whose
     * adapter callback is an OrdersFragment.
     */
    public void onReorder() {
        final Order o = orderData.c;
        ((OrdersFragment) OrdersAdapter.getCallback(((OrdersAdapter.OrderViewHolder) listener).getAdapter())).showTracking(o);
    }

    /**
     * Same cast chain as onReorder, then opens the order details screen.
     */
    public void onOpenDetails() {
        final Order o = orderData.c;
        ((OrdersFragment) OrdersAdapter.getCallback(((OrdersAdapter.OrderViewHolder) listener).getAdapter())).openOrderDetails(o);
    }
}
