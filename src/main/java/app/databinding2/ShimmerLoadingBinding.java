/*
 * Declares a loading placeholder layout that keeps only its shimmer view for subclasses. The
 * constructor takes a size code text view but does not store it as a field.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerLoadingBinding extends ViewDataBinding {
    public final ShimmerFrameLayout shimmerView;

    public ShimmerLoadingBinding(Object bindingComponent, View root, int localFieldCount,
                                 ShimmerFrameLayout shimmerView,
                                 TextView sizeCode
    ) {
        super(bindingComponent, root, localFieldCount);
        this.shimmerView = shimmerView;
    }
}
