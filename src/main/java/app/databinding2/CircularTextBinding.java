/*
 * Binds a SizeViewModel's observable code text to one circular label and sends label clicks back
 * to the view model. Setting the item, a change in its code field, or invalidateAll each set a bit
 * in dirtyFlags and request a rebind. executeBindings then reads and clears the flags under the
 * instance lock and applies only the parts those bits mark. Bit 1 is the code field, bit 2 the
 * item, and bit 4 the first full bind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.product.SizeViewModel;
import app.ui.click.ItemClickListener;

import com.daldavik.stylieapp.ui.custom.CircularTextView;

public class CircularTextBinding extends SizeItemBinding implements ItemClickListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Starts as -1 (every bit set), but the constructor's invalidateAll overwrites it with 4.
     */
    public long dirtyFlags = -1;
    public final View.OnClickListener clickCallback;
    public static final SparseIntArray viewsWithIds = null;

    public CircularTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings with a count of 1 returns one view, index 0, which becomes circularLabel.
        super(bindingComponent, view, 1, (CircularTextView) mapBindings(bindingComponent, view, 1, includes, viewsWithIds)[0]);
        this.circularLabel.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Click id 1 comes back to onItemClick as index; this class ignores the index.
        this.clickCallback = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        androidx.databinding.ObservableField labelField;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SizeViewModel sizeItem = this.sizeItem;
        String label = null;
        // Any of bits 1, 2 or 4 re-registers slot 0 to the current item's code field, so a
        // replaced item's field is observed instead of the old one; a null item or field leaves
        // label null.
        if ((dirtyFlags & 7) != 0) {
            if (sizeItem != null) {
                labelField = sizeItem.code;
            } else {
                labelField = null;
            }
            updateRegistration(0, labelField);
            if (labelField != null) {
                label = (String) labelField.get();
            }
        }
        // Only a full invalidation attaches the click listener, and later item changes keep it.
        if ((dirtyFlags & 4) != 0) {
            this.circularLabel.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 7) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.circularLabel, label);
        }
    }

    @Override
    public void setSizeItem(SizeViewModel sizeItem) {
        this.sizeItem = sizeItem;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (24 != variableId) {
            return false;
        }
        setSizeItem((SizeViewModel) variable);
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        androidx.databinding.ObservableField labelField = (androidx.databinding.ObservableField) object;
        return onChangeField0(fieldId);
    }

    public final boolean onChangeField0(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void onItemClick(int index, View view) {
        SizeViewModel sizeViewModel = this.sizeItem;
        boolean hasSizeItem = true;
        if (sizeViewModel == null) {
            hasSizeItem = false;
        }
        if (hasSizeItem) {
            sizeViewModel.onSizeSelected();
        }
    }
}
