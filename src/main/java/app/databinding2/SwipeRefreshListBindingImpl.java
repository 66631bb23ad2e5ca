/*
 * Binds a swipe-to-refresh offers list to an OffersViewModel: the loading observable drives the
 * refresh indicator, the offers LiveData is observed, and a pull gesture calls refresh. Each
 * change source sets a bit in mDirtyFlags (0x1 offers, 0x2 loading, 0x4 view model, 0x8 full pass)
 * and requests a rebind. executeBindings takes the bits under the lock and runs only the matching
 * parts.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import app.ui.click.RefreshListener;
import app.bag.model.ProductItem;
import app.data.repository.Resource;
import f.h.a.j.e.offers.OffersViewModel;

public class SwipeRefreshListBindingImpl extends SwipeRefreshListBinding implements RefreshListener.RefreshCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final SwipeRefreshLayout.OnRefreshListener mRefreshListener;
    // pending bindings
    public long mDirtyFlags = -1L;

    public SwipeRefreshListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots. sViewsWithIds is null, so every mapped view is found through its layout
        // tag.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private SwipeRefreshListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Two local field slots: 0 for the offers LiveData and 1 for the loading field.
        super(bindingComponent, view, 2, (androidx.recyclerview.widget.RecyclerView) bindings[2],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Wraps this binding as the refresh callback with id 1; onRefreshAt ignores that id.
        this.mRefreshListener = new RefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onRefreshAt(int position) {
        OffersViewModel viewModel1 = viewModel;

        // A pull with no view model set does nothing.
        if (viewModel1 != null) viewModel1.refresh();
    }

    @Override
    public void executeBindings() {
        long flags;

        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        OffersViewModel viewModel1 = viewModel;
        LiveData<Resource<List<ProductItem>>> itemsLiveData = null;
        boolean refreshing = false;

        if ((flags & 15) != 0) {
            // 13 is 0x1 | 0x4 | 0x8, so the offers LiveData is re-registered when it changes, when
            // the view model changes, or on a full pass.
            if ((flags & 13) != 0) {
                itemsLiveData = viewModel1 != null ? viewModel1.offers : null;
                // Ties slot 0 to the current offers LiveData, so a change in it reaches
                // onChangeViewModelItems.
                updateLiveDataRegistration(0, itemsLiveData);
                if (itemsLiveData != null) {
                    // the value is read but not bound to a view
                    Resource<List<ProductItem>> resource = itemsLiveData.getValue();
                }
            }

            if ((flags & 14) != 0) {
                ObservableField<Boolean> refreshingObservable = viewModel1 != null ? viewModel1.loading : null;
                updateRegistration(1, refreshingObservable);
                // safeUnbox turns a null field or a null value into false, so the indicator stops
                // when loading is unset.
                refreshing = ViewDataBinding.safeUnbox(refreshingObservable != null ? refreshingObservable.get() : null);
            }
        }

        // Example: after setViewModel, flags is 4. 4 & 8 is 0, so the listener is not re-attached,
        // but 4 & 14 is non-zero, so refreshing is re-read and applied.
        if ((flags & 8) != 0) this.swipeRefreshLayout.setOnRefreshListener(mRefreshListener);
        if ((flags & 14) != 0) this.swipeRefreshLayout.setRefreshing(refreshing);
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
            // Overwrites pending bits with 0x8. Since 8 is in both masks 13 and 14, the full pass
            // redoes every part.
            mDirtyFlags = 8L;
        }

        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        if (24 != variableId) return false;
        else setViewModel((OffersViewModel) variable);

        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot numbers passed to the registration calls in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItems(fieldId);
            case 1:
                return onChangeViewModelRefreshing(fieldId);
        }
        return false;
    }

    // fieldId 0 means every property of the field changed
    public final boolean onChangeViewModelRefreshing(int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelItems(int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable OffersViewModel viewModel1) {

        this.viewModel = viewModel1;
        synchronized (this) {
            // Bit 0x4 falls inside both value masks, so a new view model re-registers both
            // observers and re-applies the refreshing state.
            mDirtyFlags |= 0x4;
        }
        super.notifyPropertyChanged(24);
        super.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
