/*
 * Binds the bag screen. The constructor maps five views by id beside the root container and
 * schedules a full pass. setViewModel marks the model as replaced. Changes to the model's
 * totalPrice or emptyState observables mark their own bits through onFieldChange. executeBindings
 * reads the flags once, clears them, and updates only the views whose bits are set, re-registering
 * their observables first.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.daldavik.stylieapp.R;

import app.bag.ui.BagViewModel;
import core.util.CollectionUtils;

/**
 * Binds fragment_bag: the total price and the empty state follow the view model.
 * Flag bits: 0x1 totalPrice, 0x2 emptyState, 0x4 view model replaced, 0x8 full rebind.
 */
public class FragmentBagBinding extends BagFragmentBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views found by id take indices 1 to 5. Index 0 is the root, which becomes the container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.glowView, 2);
        sViewsWithIds.put(R.id.totalPrice, 3);
        sViewsWithIds.put(R.id.add_to_bag, 4);
        sViewsWithIds.put(R.id.emptyState, 5);
    }

    /**
     * Every bit is set until the constructor's invalidateAll leaves only 0x8.
     */
    public long mDirtyFlags = -1L;

    public FragmentBagBinding(DataBindingComponent bindingComponent, View root) {
        // Six bindings are mapped: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentBagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the superclass's parameter order, not in index order. For
        // example, the button at index 4 comes first and the container at index 0 second.
        super(bindingComponent, root, 2, (MaterialButton) bindings[4], (CoordinatorLayout) bindings[0], (LinearLayout) bindings[5], (View) bindings[2], (RecyclerView) bindings[1], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 alone selects both updates, since it is in both the 0xd and the 0xe masks.
            mDirtyFlags = 0x8L;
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

    @Override
    public void setViewModel(BagViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Variable id 24 is the viewModel, the same id setVariable accepts.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 24 is the id of the viewModel variable.
        if (24 == variableId) {
            setViewModel((BagViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is totalPrice and 1 is emptyState, as registered in executeBindings.
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == 0) {
            synchronized (this) {
                // Shifting maps the slot to its bit: slot 0 gives 0x1 for the total and slot 1
                // gives 0x2 for the empty state.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BagViewModel viewModel = this.mViewModel;
        // 0xd is 0x8, 0x4 and 0x1. The total is redrawn on a full rebind, a new model or a total
        // change, but not when only the empty state changed.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> total = viewModel != null ? viewModel.totalPrice : null;
            // Slot 0 now observes the current model's total, so later changes reach onFieldChange.
            updateRegistration(0, total);
            // setPrice is given null when there is no model or no total field.
            CollectionUtils.setPrice(this.totalPrice, total != null ? total.get() : null);
        }
        // 0xe is 0x8, 0x4 and 0x2, so a total change alone skips this block.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableBoolean empty = viewModel != null ? viewModel.emptyState : null;
            updateRegistration(1, empty);
            // A missing model or observable counts as not empty, so the empty state is hidden with
            // GONE.
            this.emptyState.setVisibility(empty != null && empty.get() ? View.VISIBLE : View.GONE);
        }
    }
}
