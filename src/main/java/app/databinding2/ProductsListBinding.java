/*
 * Binding for a layout holding a LinearLayout container and a RecyclerView, with no bound
 * variables or observed fields. The static block puts the products list at index 1 of the array
 * mapBindings returns, and the root at index 0 becomes the container; the super constructor gets 0
 * local fields. The flags only track whether the first binding pass is still pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldavik.stylieapp.R;

public class ProductsListBinding extends LinearRecyclerBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public long dirtyFlags = -1;
    public static final SparseIntArray viewsWithIds;

    static
    {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewsWithIds = sparseintarray;
        sparseintarray.put(R.id.products_list, 1);
    }

    public ProductsListBinding(androidx.databinding.DataBindingComponent component, View view)
    {
        this(component, view, mapBindings(component, view, 2, includes, viewsWithIds));
    }

    // bindings holds the views of the layout, indexed as in viewsWithIds
    private ProductsListBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings)
    {
        super(component, view, 0, (LinearLayout)bindings[0], (RecyclerView)bindings[1]);
        container.setTag((Object)null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // Accepts any variable id and stores nothing, since the layout binds no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public void executeBindings()
    {
        // There is nothing to apply; clearing the flags makes hasPendingBindings report false
        // after the first pass.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if(dirtyFlags != 0L)
                return true;
        }
        return false;
    }
}
