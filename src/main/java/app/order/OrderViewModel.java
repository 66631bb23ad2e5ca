package app.order;

import androidx.lifecycle.LiveData;

import d.k.m_2;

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

    public LiveData<Resource<OrderWrapper>> orders;

    public m_2<Order> selectedOrder;
    public m_2<Order> editingOrder;
    public m_2<Order> currentOrder;

    public OrderViewModel.OrderListener listener;

    public OrderViewModel(OrderRepository orderService) {
        this.orderService = orderService;
        this.selectedOrder = new m_2<>();
        this.editingOrder = new m_2<>();
        this.currentOrder = new m_2<>();
    }

    /**
     * All three fields end up holding the same order. The checks compare references, not equals.
     */
    public void setSelected(Order order) {
        // each field is updated and notified only when its value changes
        if (order != this.selectedOrder.c) {
            this.selectedOrder.c = order;
            this.selectedOrder.d();
        }
        if (order != this.editingOrder.c) {
            this.editingOrder.c = order;
            this.editingOrder.d();
        }
        if (order != this.currentOrder.c) {
            this.currentOrder.c = order;
            this.currentOrder.d();
        }
    }

    /**
     * setListener must be called first, because listener is used here without a null check.
     */
    public void notifyClose() {
        listener.onOrderSelected(selectedOrder.c);
    }

    /**
     * Replaces orders, so observers must attach to the new LiveData. It is null before the first
     * call.
     */
    public void loadOrder(long id) {
        orders = orderService.fetchOrder(id);
    }

    public void setListener(OrderViewModel.OrderListener listener) {
        this.listener = listener;
    }

}
