package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldavik.stylieapp.R;

/**
 * Binding for a LinearLayout container holding the products list. It has no observable fields, so
 * the local field count is 0.
 */
public class ProductsListBinding extends LinearRecyclerBinding {
    public static final ViewDataBinding.g_2 includes = null;
    public long dirtyFlags = -1;
    public static final SparseIntArray viewsWithIds;

    static
    {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewsWithIds = sparseintarray;
        // Only the recycler is looked up by id, at index 1. Index 0 is the root container.
        sparseintarray.put(R.id.products_list, 1);
    }

    public ProductsListBinding(d.k.f_2 component, View view)
    {
        this(component, view, a(component, view, 2, includes, viewsWithIds));
    }

    // bindings holds the views of the layout, indexed as in viewsWithIds
    private ProductsListBinding(d.k.f_2 component, View view, Object[] bindings)
    {
        super(component, view, 0, (LinearLayout)bindings[0], (RecyclerView)bindings[1]);
        container.setTag((Object)null);
        view.setTag(d.k.r.a.dataBinding, this);
        i();
    }

    @Override
    public boolean a(int variableId, Object variable)
    {
        // Returns true for any variable id without storing the variable.
        return true;
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public void e()
    {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void i()
    {
        synchronized (this) {
            // Bit 1 is the only dirty bit here, and e() just clears it because nothing is bound.
            dirtyFlags = 1L;
        }
        j();
    }

    @Override
    public boolean h()
    {
        synchronized (this) {
            if(dirtyFlags != 0L)
                return true;
        }
        return false;
    }
}
