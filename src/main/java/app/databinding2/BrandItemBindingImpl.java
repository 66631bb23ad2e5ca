/*
 * Binds one brand item. The card's image gets an image from the view model's name field, its
 * content description is the brand item's name, and a click calls select on the view model.
 * Changes arrive through mDirtyFlags: setViewModel, invalidateAll and the name field's observer
 * each set a bit. executeBindings reads and clears the bits under the binding's lock, then updates
 * only the views those bits cover. Bit 0x1 means the name field changed, 0x2 a new view model, and
 * 0x4 a full rebind that also attaches the click listener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import core.util.CollectionUtils;
import app.bag.model.Brand;
import app.ui.click.ItemClickListener;
import app.ui.brands.BrandItemViewModel;

public class BrandItemBindingImpl extends BrandItemBinding2 implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final CardView card;
    @NonNull
    public final android.view.View.OnClickListener mClickListener;

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding runs.
     */
    public long mDirtyFlags = -1L;

    public BrandItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's two views into an array; with no id map, index 0 is
        // the card and index 1 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BrandItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, local field 0, is reserved for the view model's name field.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
        );
        this.imageView.setTag(null);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        // Stores this binding on the root view under the data binding tag, so the binding can be
        // looked up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source id 1 is the only id used; onItemClick does not read it.
        this.mClickListener = new ItemClickListener(this, 1);
        // Schedules the first bind with bit 0x4, which every branch in executeBindings checks.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock keeps changes flagged during this pass
            // for the next pass, so none are lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BrandItemViewModel viewModel = mViewModel;
        String stringName = null;
        Brand viewModelItem = null;
        String viewModelItemName = null;
        ObservableField<String> viewModelName = null;

        // 0x7 is the union of all bits. Example: only the name changed (0x1). The name is re-read
        // and the image URL rebound, while 0x6 is clear, so the item name and content description
        // are skipped.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelName = viewModel.name;
                }
                // Re-registers slot 0 on the current name field each pass, so a new model's field
                // is observed and the old one's dropped; a null field leaves the slot unobserved.
                updateRegistration(0, viewModelName);
                if (viewModelName != null) {
                    stringName = viewModelName.get();
                }
            }
            // The brand item is not observable, so it is re-read only when the model is replaced
            // (0x2) or on a full rebind (0x4).
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelItem = viewModel.item;
                }


                if (viewModelItem != null) {
                    viewModelItemName = viewModelItem.getName();
                }
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // setContentDescription exists from API level 4 on.
            if (getBuildSdkInt() >= 4)
                this.imageView.setContentDescription(viewModelItemName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is final, so it is attached only on a full rebind.
            this.imageView.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any flag and passes the name value, which is null when there is no model or
            // no name field.
            CollectionUtils.setImageUrl(this.imageView, stringName);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        boolean viewModelJavaLangObjectNull = false;
        BrandItemViewModel viewModel = mViewModel;
        viewModelJavaLangObjectNull = (viewModel) != null;
        if (viewModelJavaLangObjectNull) {
            viewModel.select();
        }
    }

    /**
     * Sets the variable value
     *
     * @param variableId The id of the variable to be set
     * @param variable   the variable new value
     * @return true if the variable is set, false if the variableId is not the view model's.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((BrandItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BrandItemViewModel viewModel) {
        // The field is set before the flag, so any rebind that follows reads the new model.
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports the change to callbacks observing this binding, then asks for a bind pass.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelLabel(fieldId);
            }
        }
        return false;
    }

    /**
     * Only fieldId 0 sets bit 0x1 and returns true, which tells the caller a rebind is needed; any
     * other id is ignored.
     */
    public final boolean onChangeViewModelLabel(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
