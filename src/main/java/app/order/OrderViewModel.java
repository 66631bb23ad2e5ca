/*
 * Holds the order detail screen state: a details stream loaded by id from OrderRepository, and
 * three bindable order slots that setSelected keeps pointing at the same order. notifyClose hands
 * the selected order to a listener registered through setListener, which must be set first.
 */
package app.order;

import androidx.lifecycle.LiveData;

import androidx.databinding.ObservableField;

import app.bag.model.Order;
import app.bag.model.OrderWrapper;
import app.data.repo.OrderRepository;
import app.data.repository.Resource;
import app.ui.base.BaseViewModel;

public class OrderViewModel extends BaseViewModel {

    public interface OrderListener {
        void onOrderSelected(Order product);
    }

    public OrderRepository orderService;

    /**
     * Null until loadOrder runs.
     */
    public LiveData<Resource<OrderWrapper>> orders;

    public ObservableField<Order> selectedOrder;
    public ObservableField<Order> editingOrder;
    public ObservableField<Order> currentOrder;

    public OrderViewModel.OrderListener listener;

    public OrderViewModel(OrderRepository orderService) {
        this.orderService = orderService;
        this.selectedOrder = new ObservableField<>();
        this.editingOrder = new ObservableField<>();
        this.currentOrder = new ObservableField<>();
    }

    public void setSelected(Order order) {
        // each field is updated and notified only when its value changes
        if (order != this.selectedOrder.get()) {
            // The checks compare references, so an equal but distinct Order object still replaces
            // the value and notifies.
            this.selectedOrder.set(order);
            this.selectedOrder.notifyChange();
        }
        if (order != this.editingOrder.get()) {
            this.editingOrder.set(order);
            this.editingOrder.notifyChange();
        }
        if (order != this.currentOrder.get()) {
            this.currentOrder.set(order);
            this.currentOrder.notifyChange();
        }
    }

    public void notifyClose() {
        // Throws NullPointerException if setListener was not called, and passes null when nothing
        // has been selected.
        listener.onOrderSelected(selectedOrder.get());
    }

    public void loadOrder(long id) {
        // Replaces the stream rather than reloading it, so observers of the previous LiveData must
        // re-observe the new one.
        orders = orderService.getOrderDetails(id);
    }

    public void setListener(OrderViewModel.OrderListener listener) {
        this.listener = listener;
    }

}
