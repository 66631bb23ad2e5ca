/*
 * Binds the favourites screen, handing five views found by id to ListScreenBinding: a
 * swipe-refresh layout, the list, an empty-state container, and its title and subtitle. The view
 * model set here is stored in the base's mListViewModel field and only marks the binding dirty.
 * executeBindings writes nothing to the views, so refreshing, the list contents and the empty
 * state are not set by this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;
import com.daldavik.stylieapp.R;

import app.ui.favorites.FavoritesViewModel;

/**
 * Binds fragment_favorite: the favourites list and its empty state, both handled by the fragment. The view model
 * is only kept.
 */
public class FragmentFavoriteBinding extends ListScreenBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.titleView, 4);
        // Slots 1 to 5 follow this table and slot 0 is the root, which is why mapBindings is asked
        // for 6 slots.
        sViewsWithIds.put(R.id.subtitleView, 5);
    }

    public long mDirtyFlags = -1L;

    public FragmentFavoriteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentFavoriteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing is observed and onFieldChange has nothing to act
        // on; it returns false.
        super(bindingComponent, root, 0, (MaterialTextView) bindings[4], (MaterialTextView) bindings[5], (ConstraintLayout) bindings[3], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind, separate from the 0x1 bit that setViewModel adds.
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

    public void setViewModel(FavoritesViewModel viewModel) {
        this.mListViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that variable 24 changed, then asks for a rebind, which
        // only clears the flags.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 24 is the id of the viewModel variable.
        if (24 == variableId) {
            setViewModel((FavoritesViewModel) variable);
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
