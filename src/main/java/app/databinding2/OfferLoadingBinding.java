package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daldavik.stylieapp.R;

/**
 * Placeholder card shown while an offer loads. Only the shimmer view is exposed to callers.
 */
public abstract class OfferLoadingBinding extends ViewDataBinding {
    public final ShimmerFrameLayout shimmerView;

    public OfferLoadingBinding(Object bindingComponent, View root, int localFieldCount,
                               ImageView defaultImage, ShimmerFrameLayout shimmerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.shimmerView = shimmerView;
    }

    /**
     * Inflates R.layout.offer_item_loading with the default binding component.
     *
     * @param inflater       inflater for the layout
     * @param parent         parent view group
     * @param attachToParent whether the inflated root is attached to the parent
     * @return the binding of the inflated layout
     */
    public static OfferLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast assumes that offer_item_loading produces a binding of this type.
        return (OfferLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.offer_item_loading, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
