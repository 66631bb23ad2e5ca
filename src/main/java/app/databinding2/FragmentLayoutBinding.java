/*
 * Declares the single FrameLayout of a fragment container layout for subclasses to fill in.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentLayoutBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;

    public FragmentLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                 FrameLayout frameLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
    }
}
