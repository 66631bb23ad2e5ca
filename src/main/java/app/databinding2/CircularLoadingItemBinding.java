/*
 * Abstract data-binding holder for the circular loading item layout, exposing its CircularTextView
 * and ShimmerFrameLayout as final fields. The static inflate method builds the layout through the
 * data-binding library's default component, and a subclass supplies the concrete views through the
 * constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.ui.custom.CircularTextView;

public abstract class CircularLoadingItemBinding extends ViewDataBinding {
    public final CircularTextView circularText;
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * The cast requires the binding generated for this layout to extend this class; attachToParent
     * goes to the inflater unchanged.
     */
    public static CircularLoadingItemBinding inflate(LayoutInflater inflater,
                                                     ViewGroup viewGroup,
                                                     boolean attachToParent) {
        return (CircularLoadingItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.size_item_circular_loading,
                viewGroup,
                attachToParent,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public CircularLoadingItemBinding(
            Object component,
            View view,
            int i,
            ShimmerFrameLayout shimmerLayout,
            CircularTextView circularText) {
        super(component, view, i);
        this.shimmerLayout = shimmerLayout;
        this.circularText = circularText;
    }
}
