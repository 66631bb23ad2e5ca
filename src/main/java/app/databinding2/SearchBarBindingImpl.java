/*
 * Binds a search toolbar layout to a SearchViewModel; its only effect is that a click on the back
 * button calls refresh on the view model. setViewModel marks bit 0x1 and invalidateAll marks bit
 * 0x2. executeBindings attaches the click listener only when bit 0x2 is set, so this happens on
 * full passes and not on a view-model change.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.daldavik.stylieapp.R;

import app.ui.click.ItemClickListener;
import app.ui.search.SearchViewModel;

public class SearchBarBindingImpl extends SearchToolbarBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    public final android.view.View.OnClickListener mCallback;
    // pending bindings
    public long mDirtyFlags = -1L;

    public SearchBarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Five slots. Slots 2 to 4 come from sViewsWithIds, and slots 0 and 1 (the root and the
        // back button) are found through their layout tags.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private SearchBarBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes 0 as the local field count, since no observable field is watched.
        super(bindingComponent, view, 0, (AppBarLayout) bindings[2],
                (android.widget.ImageButton) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[4],
                (androidx.appcompat.widget.SearchView) bindings[3]);
        this.backButton.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Built with id 1, but onItemClick does not check position.
        this.mCallback = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, @NonNull View view) {
        // A local copy keeps the null check and the call on the same view model. With none set,
        // the click is ignored.
        SearchViewModel viewModel1 = viewModel;

        if (viewModel1 != null) viewModel1.refresh();
    }

    @Override
    public void executeBindings() {
        long flags;

        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: setViewModel alone leaves flags at 1, and 1 & 2 is 0, so the listener is not
        // re-attached. It reads viewModel at click time, so it still reaches the new one.
        if ((flags & 2L) != 0) this.backButton.setOnClickListener(mCallback);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-pass bit.
            mDirtyFlags = 2L;
        }

        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Only variable id 24 is handled. A value of another type fails the cast.
        if (24 != variableId) return false;
        else setViewModel((SearchViewModel) variable);
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel viewModel2) {

        this.viewModel = viewModel2;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        super.notifyPropertyChanged(24);
        super.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no binding expressions, found by id in slots 2 to 4.
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.search_view, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
}
