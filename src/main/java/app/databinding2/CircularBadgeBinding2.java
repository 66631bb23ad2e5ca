/*
 * Keeps the text of a single CircularTextView in step with the searchQuery field of a
 * ProductFilterViewModel. Setting the view model or a change in searchQuery sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object lock, re-subscribes to the current searchQuery and copies its value into the badge.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.ui.custom.CircularTextView;

import app.products.list.ProductFilterViewModel;

public class CircularBadgeBinding2 extends CircularBadgeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CircularBadgeBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated view tree into a one-slot array; slot 0 is the badge view handed to
        // the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CircularBadgeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves one observable slot, the one updateRegistration(0, ...) uses for
        // searchQuery.
        super(bindingComponent, root, 1
            , (CircularTextView) bindings[0]
            );
        this.badge.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x4 alone marks everything stale, and it falls
                // inside the 0x7 mask, so the next pass re-reads searchQuery.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (24 == variableId) {
            setBadgeState((ProductFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBadgeState(@Nullable ProductFilterViewModel BadgeState) {
        this.mViewModel = BadgeState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBadgeText(fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value notice an ObservableField sends on set; only that one marks bit
     * 0x1.
     */
    public final boolean onChangeBadgeText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that lands while binding runs sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String badgeStateSearchQueryGet = null;
        ProductFilterViewModel badgeState = mViewModel;
        androidx.databinding.ObservableField badgeStateSearchQuery = null;

            if ((dirtyFlags & 0x7L) != 0) {

                    if (badgeState != null) {
                        // read badgeState.searchQuery
                        badgeStateSearchQuery = badgeState.searchQuery;
                    }
                    // Called even with null, so a previous view model's searchQuery stops
                    // triggering this binding.
                    updateRegistration(0, badgeStateSearchQuery);

                    if (badgeStateSearchQuery != null) {
                        // read badgeState.searchQuery.get()
                        badgeStateSearchQueryGet = (java.lang.String) badgeStateSearchQuery.get();
                    }
            }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or null searchQuery leaves the text null, which clears the badge.
            // Example: setBadgeState(vm) with searchQuery "red" sets 0x2; 0x2 & 0x7 is nonzero, so
            // the badge shows red.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badge, badgeStateSearchQueryGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
