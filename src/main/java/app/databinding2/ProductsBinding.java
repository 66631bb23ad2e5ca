/*
 * Connects the CoordinatorListBinding base to a layout made of a coordinator root, a product list
 * and an error block with an image and a text, without binding any data. mapBindings locates the
 * views once, and the root is tagged with this binding. The flag methods track only one
 * "everything" bit, so a rebind pass does no view work.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.products.list.ProductsViewModel;

import com.daldavik.stylieapp.R;

public class ProductsBinding extends CoordinatorListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The four children are found by id at slots 1 to 4. The coordinator root fills slot 0 and
        // is the only view whose tag the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.products_list, 1);
        sViewsWithIds.put(R.id.cl_errorLayout, 2);
        sViewsWithIds.put(R.id.image_view, 3);
        sViewsWithIds.put(R.id.text_view, 4);
    }
    // dirty flags
    public long mDirtyFlags = -1L;

    public ProductsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProductsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means nothing is observed, so onFieldChange can always answer
        // false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[4]
            );
        this.coordinator.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidate all bindings
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != (0x0L)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 24 is the id of the viewModel variable, which this layout does not bind
        if (24 == variableId) {
                // Accepts id 24 and reports it as set without keeping the value, so no view here
                // changes with the model.
                ProductsViewModel viewModel = (ProductsViewModel) variable;
        }
        else {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Stays pending until executeBindings sets the flags back to zero on the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
