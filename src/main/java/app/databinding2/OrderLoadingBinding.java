package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daldavik.stylieapp.R;

/**
 * Loading placeholder of an order row. Only shimmerLayout is kept; the image and text views passed
 * in are not stored.
 */
public abstract class OrderLoadingBinding extends ViewDataBinding {

    public final ShimmerFrameLayout shimmerLayout;

    public static OrderLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates viewholder_order_loading with the default binding component. attachToRoot has
        // the usual LayoutInflater meaning.
        return (OrderLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_order_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public OrderLoadingBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView image
        , ImageView iconView
        , ShimmerFrameLayout shimmerLayout
        , TextView dateText
        , TextView statusLabel
        , TextView statusText
        , TextView timeText
        , TextView priceText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.shimmerLayout = shimmerLayout;
    }
}
