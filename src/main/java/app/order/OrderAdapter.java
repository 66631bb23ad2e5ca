/*
 * List adapter for an order's products that supplies two holder kinds to BaseListAdapter. The
 * normal holder inflates the LoadingOrderProductBinding layout and binds no item data. The loading
 * holder inflates the product row layout and binds one OrderProduct per row through a fresh
 * OrderItemViewModel. The adapter also supplies the icon and message resources for an empty list.
 */
package app.order;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daldavik.stylieapp.R;

import app.bag.model.OrderProduct;
import app.databinding2.LoadingOrderProductBinding;
import app.databinding2.OrderProductItemBinding;
import app.ui.base.BaseListAdapter;
import app.ui.base.BaseViewHolder;

import java.util.List;

public class OrderAdapter extends BaseListAdapter {

    @Override
    public BaseViewHolder createNormalViewHolder(ViewGroup parent) {
        LoadingOrderProductBinding binding = LoadingOrderProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new OrderHeaderHolder(binding);
    }

    @Override
    public BaseViewHolder createLoadingViewHolder(ViewGroup parent) {
        OrderProductItemBinding binding = OrderProductItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new OrderItemHolder(binding);
    }

    public OrderAdapter(List orders) {
        super(orders);
    }

    public class OrderItemHolder extends BaseViewHolder {

        public OrderItemViewModel viewModel;

        public OrderProductItemBinding binding;

        public OrderItemHolder(OrderProductItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            // Items must be OrderProduct instances; anything else in the base list throws
            // ClassCastException here.
            OrderProduct p = (OrderProduct) items.get(position);
            // A new view model is created on every bind, so a recycled holder never keeps the
            // previous row's product.
            viewModel = new OrderItemViewModel(p);
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }
    }

    public class OrderHeaderHolder extends BaseViewHolder {

        public LoadingOrderProductBinding binding;

        public OrderHeaderHolder(LoadingOrderProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            // Only flushes pending bindings; this row carries no item data.
            binding.executePendingBindings();
        }

    }

    @Override
    public int getNoDataIconRes() {
        return R.drawable.bag_empty;
    }

    @Override
    public int getNoDataMessageRes() {
        return R.string.order_empty;
    }

}
