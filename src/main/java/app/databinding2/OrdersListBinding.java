/*
 * Base for bindings of the orders screen layout: it holds the list and pull-to-refresh views
 * passed in by a subclass, along with the current OrdersViewModel. inflate inflates
 * fragment_orders and casts the binding the data binding framework creates for it, so that layout
 * must map to a subclass of this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daldavik.stylieapp.R;

import f.h.a.j.e.orders.OrdersViewModel;

/**
 * Views of the orders screen: the order list inside a pull-to-refresh layout, with the orders view model.
 */
public abstract class OrdersListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public OrdersViewModel mViewModel;

    public OrdersListBinding(Object bindingComponent, View root, int localFieldCount,
                             RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Returns whatever the subclass's setViewModel last stored, or null before one is set.
     */
    public OrdersViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(OrdersViewModel viewModel);

    public static OrdersListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (OrdersListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_orders, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
