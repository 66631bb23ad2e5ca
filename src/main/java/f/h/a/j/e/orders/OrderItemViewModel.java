/*
 * Item view model for one order row: both observable fields start with the same order, and the two
 * action methods hand the current order to the hosting OrdersFragment.
 */
package f.h.a.j.e.orders;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import app.bag.model.Order;

public class OrderItemViewModel extends ViewModel {

    public ObservableField<Order> orderData;

    public final ObservableField<Order> orderState;
    public final Listener listener;

    public OrderItemViewModel(Order order, Listener listener) {
        orderData = new ObservableField<>(order);
        this.listener = listener;
        orderState = new ObservableField<>(order);
    }

    public interface Listener {

    }

    /**
     * Reads orderData, not orderState, and opens the cancel-order dialog through
     * OrdersFragment.showTracking. listener must be an OrderViewHolder whose adapter callback is
     * an OrdersFragment.
     */
    public void onReorder() {
        final Order o = orderData.get();
        ((OrdersFragment) OrdersAdapter.getCallback(((OrdersAdapter.OrderViewHolder) listener).getAdapter())).showTracking(o);
    }

    public void onOpenDetails() {
        final Order o = orderData.get();
        ((OrdersFragment) OrdersAdapter.getCallback(((OrdersAdapter.OrderViewHolder) listener).getAdapter())).openOrderDetails(o);
    }
}
