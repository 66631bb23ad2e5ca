/*
 * Binds the brands screen layout, whose only mapped view is a RecyclerView handed to the base
 * class. Setting a view model stores it, marks the binding dirty and requests a rebind.
 * executeBindings pushes nothing into the views, so each rebind only clears the dirty flags, and
 * this binding never fills the list.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldavik.stylieapp.R;

import app.ui.brands.BrandsViewModel;

/**
 * Binds fragment_brands: the brand list, filled by the fragment. The view model is only kept.
 */
public class FragmentBrandsBinding extends ProductListBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, found without an id, and the list takes slot 1, so mapBindings below
        // asks for 2 slots.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    /**
     * Starts at -1 and is reset to 0x2 by invalidateAll in the constructor; hasPendingBindings
     * counts any nonzero value as pending work.
     */
    public long mDirtyFlags = -1L;

    public FragmentBrandsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentBrandsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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

    public void setViewModel(BrandsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 24 is the id of the viewModel variable.
        if (24 == variableId) {
            setViewModel((BrandsViewModel) variable);
        } else {
            variableSet = false;
        }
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
