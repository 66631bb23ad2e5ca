/*
 * Concrete binding for the circular loading placeholder. The constructor finds its views, links
 * the binding to the root view and schedules a first pass. It has no variables or observed fields,
 * so every binding pass only clears the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.ui.custom.CircularImageView;

public class CircularItemLoadingBindingImpl extends CircularItemLoadingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * brand_image is found by its ID rather than a binding tag, and mapBindings stores it at index
     * 1. Index 0 holds the shimmer layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brand_image, 1);
    }
    public long mDirtyFlags = -1L;

    public CircularItemLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CircularItemLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (CircularImageView) bindings[1]
        , (ShimmerFrameLayout) bindings[0]
        );
            this.shimmerLayout.setTag(null);
        // Lets the library find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Property setters
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports true for any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                mDirtyFlags = 0x1L;
        }
        // Bit 0x1 is the only flag used. requestRebind schedules executeBindings, which clears it.
        requestRebind();
    }
}
