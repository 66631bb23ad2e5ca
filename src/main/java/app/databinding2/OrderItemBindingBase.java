package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

import f.h.a.j.e.orders.OrderItemViewModel;

/**
 * Order row of the orders list. The order number and the total price are filled by the adapter;
 * the other views are bound from mViewModel, which is assigned through the abstract setViewModel.
 */
public abstract class OrderItemBindingBase extends ViewDataBinding {
    public final ImageView image;
    public final AppCompatImageView cancelButton;
    public final TextView dateText;
    public final TextView orderNumberText;
    public final TextView statusText;
    public final TextView timeText;
    public final TextView totalPriceText;
    public OrderItemViewModel mViewModel;

    public OrderItemBindingBase(Object bindingComponent, View root, int localFieldCount,
                                ImageView image, AppCompatImageView cancelButton, TextView dateText,
                                TextView orderNumberText, TextView statusText, TextView timeText,
                                TextView totalPriceText) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.cancelButton = cancelButton;
        this.dateText = dateText;
        this.orderNumberText = orderNumberText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.totalPriceText = totalPriceText;
    }

    public abstract void setViewModel(OrderItemViewModel viewModel);

    public static OrderItemBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast assumes viewholder_order produces a binding of this type.
        return (OrderItemBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_order, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
