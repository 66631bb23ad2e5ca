/*
 * Declares the binding for an order row. It exposes the image, order number, status, date and
 * total price views and holds the OrderItemViewModel a subclass binds to them. The static inflate
 * builds it from the viewholder_order_product layout, and setViewModel is left to subclasses.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.ui.custom.CircularImageView;

import app.order.OrderItemViewModel;

public abstract class OrderProductItemBinding extends ViewDataBinding {
    
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView orderNumberView;
    @NonNull
    public final TextView orderStatusView;
    @NonNull
    public final MaterialTextView orderDateView;
    @NonNull
    public final TextView orderTotalPriceView;

    public OrderItemViewModel mViewModel;

    /**
     * Of the eight views passed in, the card, guideline and circular order image are not kept. The
     * rest are stored under the field names, so orderNumber becomes orderNumberView and
     * orderDateTxt becomes orderDateView.
     */
    public OrderProductItemBinding(Object bindingComponent, View root, int localFieldCount
        , CardView card
            , Guideline guideline
            , ImageView imageView
            , CircularImageView orderImage
            , TextView orderNumber
            , TextView orderStatus
            , MaterialTextView orderDateTxt
            , TextView orderTotalPrice
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.orderNumberView = orderNumber;
        this.orderStatusView = orderStatus;
        this.orderDateView = orderDateTxt;
        this.orderTotalPriceView = orderTotalPrice;
    }

    public static OrderProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and casts the inflated binding to this type.
        return (OrderProductItemBinding) inflateInternal(inflater, R.layout.viewholder_order_product, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(@Nullable OrderItemViewModel viewModel);
}
