/*
 * Binds a TextViewModel to an image row: the model's observable text is read as an image URL and
 * loaded into imageView through CollectionUtils.setImageUrl. setItem stores the model and marks it
 * dirty; executeBindings registers a listener on item.text, so later changes set bit 0x1 through
 * onFieldChange and onChangeItem, and the next pass reloads the image. container and imageView
 * come from the base class, filled from binding slots 0 and 1.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.home.ui.TextViewModel;
import core.util.CollectionUtils;

public class ImageItemBinding2 extends ImageItemBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // 0x1: item.text changed, 0x2: item set, 0x4: full rebind
    public long mDirtyFlags = -1L;

    public ImageItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots, the root container at 0 and the image at 1; sViewsWithIds is null, so no
        // other views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ImageItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, matching registration id 0 for item.text.
        super(bindingComponent, root, 1,
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[1]);
        this.container.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, so the first pass loads the image.
            mDirtyFlags = 0x4L;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock, so a change during binding raises
        // a bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextViewModel item = mItem;
        java.lang.String itemTextGet = null;
        // 0x7 covers all three bits, so a text change, a new item or a full rebind re-reads the
        // text. Example: text changes, setting 0x1; 0x1 & 0x7 is nonzero, so the image is
        // reloaded.
        if ((dirtyFlags & 0x7L) != 0) {
                // A null item yields a null field, and the image is then given a null URL.
                ObservableField<String> itemText = (item != null) ? item.text : null;
                updateRegistration(0, itemText);
                if (itemText != null) {
                    // read item.text
                    itemTextGet = itemText.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CollectionUtils.setImageUrl(this.imageView, itemTextGet);
        }
    }

    public void setItem(final TextViewModel item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // The same id 24 that setVariable checks.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setItem((TextViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only id 0 is ever registered, so any other id returns false.
            case 0 :
                ObservableField<?> itemText = (ObservableField<?>) object;
                return onChangeItem(fieldId);
        }
        return false;
    }

    public final boolean onChangeItem(int fieldId) {
        // fieldId 0 sets bit 0x1 and returns true; other ids return false and leave the flags
        // unchanged.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

}
