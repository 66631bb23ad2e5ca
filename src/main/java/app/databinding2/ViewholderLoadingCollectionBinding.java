/*
 * Binds a loading placeholder row for a collection: two text views and a RecyclerView found by id,
 * with no variables, so its only state is one dirty flag. The constructor maps the inflated views
 * into four slots and hands the three views to the superclass. It then invalidates, which requests
 * a rebind. A later executeBindings only clears the flag, after which hasPendingBindings reports
 * false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

/**
 * Binds viewholder_loading_collection, the placeholder row of a collection. It has no variables.
 */
public class ViewholderLoadingCollectionBinding extends CollectionLoadingBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 1 to 3; slot 0 is the root, which has no id entry here, so
     * mapBindings is given a count of 4.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.subtitleView, 2);
        sViewsWithIds.put(R.id.listOf, 3);
    }

    /**
     * Any nonzero value means a rebind is pending; the -1 start is replaced by 1 when the
     * constructor calls invalidateAll, and executeBindings sets 0.
     */
    public long mDirtyFlags = -1L;

    public ViewholderLoadingCollectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewholderLoadingCollectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, since this layout watches nothing.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Clearing the root's layout tag and then tagging the root with this binding must happen
        // before invalidateAll asks for a rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Requested outside the lock so the flag write stays short.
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
            mDirtyFlags = 0;
        }
    }
}
