/*
 * Concrete badge binding with no bound expressions. The constructor finds the badge view,
 * registers itself on the root view and schedules a first pass, and every later pass only clears
 * the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.ui.custom.CircularTextView;

import app.product.ProductColorItemViewModel;

public class BadgeBindingImpl extends BadgeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;

    public BadgeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings looks for one view and has no id table, so index 0 is the root, which here
        // is the badge text view itself.
        super(bindingComponent, root, 0
                , (CircularTextView) mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0]
                );
        this.badgeText.setTag(null);
        // Storing the binding under the dataBinding tag lets the library return this same instance
        // for the root view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 24 is accepted and reported as set, but the value is not kept, so executeBindings has
        // nothing to apply. Any other id returns false.
        if (24 == variableId) {
            // the variable is declared by the layout but never bound
            ProductColorItemViewModel viewModel = (ProductColorItemViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
