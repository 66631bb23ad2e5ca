/*
 * Abstract binding for the loading placeholder of a circular item, exposing only its shimmer
 * layout. A static inflate builds it from brand_circular_item_loading through the library's
 * default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.ui.custom.CircularImageView;

public abstract class CircularItemLoadingBinding extends ViewDataBinding {

    public final ShimmerFrameLayout shimmerLayout;

    /**
     * With attachToRoot true, the inflated view is added to root. The result is cast, so the
     * layout's binding must be of this type.
     */
    public static CircularItemLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (CircularItemLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.brand_circular_item_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public CircularItemLoadingBinding(Object bindingComponent, View root, int localFieldCount
        , CircularImageView brandImage
        , ShimmerFrameLayout shimmerLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.shimmerLayout = shimmerLayout;
    }
}
