/*
 * Declares a binding around a single circular text badge, keeping the badge view and the current
 * ProductFilterViewModel for a subclass that binds them.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.ui.custom.CircularTextView;

import app.products.list.ProductFilterViewModel;

public abstract class CircularBadgeBinding extends ViewDataBinding {
    
    @NonNull
    public final CircularTextView badge;

    /**
     * Null until a subclass stores a model.
     */
    public ProductFilterViewModel mViewModel;

    public CircularBadgeBinding(Object bindingComponent, View root, int localFieldCount
        , CircularTextView badge
    ) {
        super(bindingComponent, root, localFieldCount);
        this.badge = badge;
    }

}
