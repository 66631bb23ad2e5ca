/*
 * Binds a loading section placeholder whose root is a ShimmerFrameLayout, kept in mboundView0,
 * with a text view and a RecyclerView found by id. The constructor passes the three-slot array
 * from mapBindings up as the text view and the RecyclerView, keeps the root itself, and then
 * invalidates. Rebinding only clears the dirty flag that hasPendingBindings reads.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daldavik.stylieapp.R;

/**
 * Binding for viewholder_loading_section: no variables and no observed fields, so a rebind only clears the
 * dirty flag.
 */
public class ViewholderLoadingSectionBinding extends LoadingSectionBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The root ShimmerFrameLayout takes slot 0; the others are found by id. That is 3 slots in all.
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    /**
     * Nonzero means pending: -1 until the constructor's invalidateAll sets 1, and 0 after
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    /**
     * The root view from slot 0, kept here because the superclass receives only the two id-mapped
     * views.
     */
    public final ShimmerFrameLayout mboundView0;

    public ViewholderLoadingSectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewholderLoadingSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[2]);
        this.mboundView0 = (ShimmerFrameLayout) bindings[0];
        // The root's layout tag is cleared first; setRootTag then tags it with this binding before
        // the first rebind is requested.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and ignored, since there is nothing to store.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change can be reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to push into the views; clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
