/*
 * Fragment listing orders in a swipe-refresh list. setupToolbar wires the adapter, registers this
 * fragment as adapter callback and view model host, and styles the refresh spinner. initListeners
 * sets the stored order-state-changed flag to false. observeData removes this fragment's observers
 * from the previously observed LiveData before observing viewModel.orders. As a result, refresh,
 * which swaps in a new LiveData and then calls onDone, leaves one subscription owned by this
 * fragment. Row actions arrive from OrderItemViewModel as openOrderDetails and showTracking.
 */
package f.h.a.j.e.orders;

import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.ui.order_details.OrderDetailsActivity;

import app.bag.model.Order;
import app.data.repository.Status;
import app.databinding2.OrdersListBinding;
import app.ui.base.BaseMainFragment;
import app.ui.common.ActionListener;
import app.ui.cancelorder.CancelOrderDialog;

public class OrdersFragment extends BaseMainFragment<OrdersListBinding, OrdersViewModel> implements OrdersView, OrdersAdapter.Callback, ActionListener {

    public OrdersAdapter adapter;

    /**
     * The LiveData observed last, kept so that the next observeData can detach from it once
     * viewModel.orders has been replaced.
     */
    private LiveData<?> observedOrders;

    @Override
    public int getBindingVariable() {
        return 24;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_orders;
    }

    @Override
    public Class<OrdersViewModel> getViewModelClass() {
        return OrdersViewModel.class;
    }

    @Override
    public String getTitle() {
        return getString(R.string.my_orders);
    }

    @Override
    public void setupToolbar() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        adapter.callback = this;
        viewModel.setOwner(this);
        viewModel.setHost(this);
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorPrimaryDark);
        binding.swipeRefreshLayout.setColorSchemeColors(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.extra_light_gray));
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        // Passes getContext() as the Context for the stored flag.
        viewModel.openTracking(getContext());
    }

    @Override
    public void observeData() {
        if (observedOrders != null) {
            observedOrders.removeObservers(this);
        }
        observedOrders = viewModel.orders;
        viewModel.orders.observe(this, resource -> {

            // True only while the resource status is LOADING; any other status, with or without
            // data, turns the flag off.
            viewModel.loading.set(resource.status == Status.LOADING);

            if (resource.data != null) {
                // Posted to the RecyclerView, so the list update runs later on the main thread
                // rather than inside this observer callback.
                binding.recyclerView.post(() -> adapter.submitList(resource.data, resource.status, true));
            }
        });
    }

    @Override
    public void loadDetails(long id) {

    }

    public void openOrderDetails(Order order) {
        Intent myIntent = new Intent(getActivity(), OrderDetailsActivity.class);
        // Passes only the order id, under the "order-id" key.
        myIntent.putExtra("order-id", order.getId());
        getActivity().startActivity(myIntent);
    }

    public void showTracking(Order order) {
        // Opens CancelOrderDialog for the order id, tagged with the dialog's simple class name in
        // the activity's fragment manager.
        CancelOrderDialog dialog = CancelOrderDialog.newInstance(order.getId());
        dialog.show(getActivity().getSupportFragmentManager(), CancelOrderDialog.class.getSimpleName());
    }

    @Override
    public void onDone() {
        // Stops the swipe spinner before subscribing to the freshly fetched orders.
        binding.swipeRefreshLayout.setRefreshing(false);
        observeData();
    }
}
