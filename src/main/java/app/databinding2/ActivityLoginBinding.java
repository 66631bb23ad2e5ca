/*
 * Drives the login layout's binding through the data binding dirty-flag cycle, which here carries
 * no data. The constructor maps the layout's two views, hands the frame to the superclass and
 * schedules a first pass. Every later pass only clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

/**
 * Binds activity_login: the frame that holds the login fragments. It has no variables.
 */
public class ActivityLoginBinding extends FragmentLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 1);
    }

    /**
     * Starts with all bits set so the binding counts as pending until the constructor's
     * invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Two bindings are mapped: index 0 is the root and index 1 is the frame found by
        // R.id.frameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because no observable is registered.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // The layout has no variables; every id is reported as accepted, as nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no views to update, a pass only clears the flag, so hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }
}
