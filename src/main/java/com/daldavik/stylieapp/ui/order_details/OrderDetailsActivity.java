/*
 * Shows one order's products and lets the user start cancelling the order. initViews reads the
 * order id from the intent, observeData asks OrderViewModel to load that order, and loadData marks
 * the order as selected and feeds its products into the injected adapter. The activity registers
 * itself as the view model's OrderListener, so onOrderSelected can open the cancel dialog. A check
 * on the io executor closes the screen when no user or token is stored.
 */
package com.daldavik.stylieapp.ui.order_details;

import android.text.TextUtils;

import com.daldavik.stylieapp.R;

import javax.inject.Inject;

import app.data.dao.NotificationDao;
import app.data.dao.UserDaoImpl;
import app.bag.model.ClientProfile;
import app.bag.model.Order;
import app.databinding2.SearchBinding;
import app.ui.base.BaseActivity;
import app.ui.cancelorder.CancelOrderDialog;
import app.order.OrderAdapter;
import app.order.OrderViewModel;
import app.core.executor.AppExecutors;

public class OrderDetailsActivity extends
        BaseActivity<SearchBinding, OrderViewModel> implements OrderViewModel.OrderListener {

    @Inject
    public OrderAdapter adapter;
    /**
     * This is zero when the intent has no "order-id" extra. observeData passes it to loadOrder
     * unchanged, so initViews must have run first.
     */
    public long orderId;
    @Inject
    public AppExecutors appExecutors;
    @Inject
    public NotificationDao orderSource;

    @Override
    public void initToolbar() {
        appExecutors.ioExecutor.execute(() -> {
            // The cast requires the injected NotificationDao to be a UserDaoImpl; any other
            // implementation throws here on the io thread.
            ClientProfile userData = ((UserDaoImpl) orderSource).getUser();
            if (userData == null || TextUtils.isEmpty(userData.getToken())) {
                finish();
            }
        });

        viewModel.setListener(this);
        binding.resultsList.setAdapter(adapter);
        binding.filterIcon.setOnClickListener(view -> finish());
    }

    @Override
    public void initViews() {
        if (getIntent() != null) {
            orderId = getIntent().getLongExtra("order-id", 0);
        }
    }

    @Override
    public void observeData() {
        viewModel.loadOrder(orderId);
    }

    @Override
    public void loadData() {
        viewModel.orders.observe(this, resource -> {
            if (resource.data != null) {
                viewModel.setSelected(resource.data.getOrder());
                adapter.submitList(resource.data.getOrderProducts(), resource.status, true);
            }
            // the status following SUCCESS, ERROR and LOADING closes the screen
            if (resource.status.ordinal() == 3) {
                finish();
            }
        });
    }

    @Override
    public int getBindingVariable() {
        return 24;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_order_details;
    }

    @Override
    public Class<OrderViewModel> getViewModelClass() {
        return OrderViewModel.class;
    }

    @Override
    public void onOrderSelected(Order order) {
        // The dialog opens only for an order with status id 1 and a cancel flag other than 1. For
        // example, status 1 with cancel 0 shows the dialog, while cancel 1 or status 2 does
        // nothing.
        if (order.getStatusId() != 2 && order.getCancel() != 1 && order.getStatusId() == 1) {
            CancelOrderDialog cancelOrderDialog = CancelOrderDialog.newInstance(order.getId());
            cancelOrderDialog.show(getSupportFragmentManager(), CancelOrderDialog.class.getSimpleName());
        }
    }
}
