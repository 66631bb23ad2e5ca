/*
 * Keeps the two views of the colour loading placeholder, a circular text and its shimmer
 * container, for a generated subclass. The static inflate builds it from
 * color_item_circular_loading.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.ui.custom.CircularTextView;

/**
 * Loading placeholder for a colour item: a circular text inside a shimmer layout.
 */
public abstract class BaseColorCodeBinding extends ViewDataBinding {
    public final CircularTextView colorCode;
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Both views are final, so they are fixed at construction and no model is involved.
     */
    public BaseColorCodeBinding(Object bindingComponent, View root, int localFieldCount,
                                CircularTextView colorCode, ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.colorCode = colorCode;
        this.shimmerLayout = shimmerLayout;
    }

    /**
     * The cast holds only if the mapper returns a subclass of this type for that layout.
     */
    public static BaseColorCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (BaseColorCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.color_item_circular_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
