/*
 * Holds the orders LiveData from OrderRepository and a loading flag for the list. The first fetch
 * starts in the constructor; refresh replaces orders with a new fetch and then asks the host to
 * observe it again.
 */
package f.h.a.j.e.orders;

import android.content.Context;

import androidx.lifecycle.LiveData;

import androidx.databinding.ObservableField;

import app.bag.model.Order;
import app.storage.PrefsStore;
import app.data.repository.Resource;
import app.data.repo.OrderRepository;
import app.ui.base.BaseViewModel;

import java.util.List;

public class OrdersViewModel extends BaseViewModel<OrdersView> {
    public ObservableField<Boolean> loading;
    public LiveData<Resource<List<Order>>> orders;
    public OrderRepository repository;

    public OrdersViewModel(OrderRepository repository) {
        this.repository = repository;

        // Fetching at construction means orders is non-null before the fragment first observes it.
        orders = repository.fetchOrders();

        loading = new ObservableField<>();
    }

    public void openTracking(Context context) {
        // Stores false for the order-state-changed flag through the given context.
        PrefsStore.saveOrderStateChanged(context, false);
    }

    /**
     * Handles refresh
     */
    public void refresh() {
        loading.set(true);
        orders = repository.fetchOrders();
        // onDone observes orders, so it runs once orders holds the new fetch.
        getHost().onDone();
    }

}
