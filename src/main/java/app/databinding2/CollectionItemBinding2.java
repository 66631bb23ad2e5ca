/*
 * Connects a card layout to the FavoriteCollectionBinding base without binding any data; the card
 * has a product list, name and price texts, a favourite button and an add-to-bag button.
 * mapBindings locates the views once and the root is tagged with this binding. The flag methods
 * only record and clear one "everything" bit, so a rebind pass does no view work.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.favorites.CollectionViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.daldavik.stylieapp.R;

public class CollectionItemBinding2 extends FavoriteCollectionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is the root layout, which
     * the constructor reads without an id entry.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.products_list, 1);
        sViewsWithIds.put(R.id.collection_name, 2);
        sViewsWithIds.put(R.id.collection_price, 3);
        sViewsWithIds.put(R.id.fab_favorite, 4);
        sViewsWithIds.put(R.id.add_to_bag, 5);
    }
    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    public CollectionItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 and the five ids above at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CollectionItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are registered, which is why
        // onFieldChange can always answer false.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (FloatingActionButton) bindings[4]
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root lets the Data Binding library find this binding again from the view,
        // for example through DataBindingUtil.getBinding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidate all bindings
        invalidateAll();
    }

    @Override
    public void setItem(CollectionViewModel Item) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 24 returns true even though the value is dropped, so callers see the variable as
        // accepted.
        boolean variableSet = true;
        // 24 is the id of the item variable, which this layout does not bind
        if (24 == variableId) {
                CollectionViewModel item = (CollectionViewModel) variable;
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != (0x0L)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // hasPendingBindings stays true from here until executeBindings sets the flags back to
            // zero.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
