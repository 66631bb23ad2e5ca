/*
 * Shows an icon and a message from an ErrorViewModel whose iconRes and messageRes are observable
 * fields holding resource ids. setItem stores the model and requests a rebind. Each field is
 * registered in its own slot, so a change to one sets only its bit and executeBindings redraws
 * only the matching view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.base.ErrorViewModel;

public class IconTextBinding2 extends MessageViewHolderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, all three views come from their binding tags: the root at slot 0, the
        // icon at 1 and the message text at 2.
        sViewsWithIds = null;
    }
    // views
    public final ConstraintLayout rootLayout;

    public IconTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IconTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two registration slots: 0 for the message field and 1 for the image field, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidate all bindings
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 24 is the id of the item variable
        if (24 == variableId) {
                setItem((ErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(ErrorViewModel Item) {
        // Sets 0x4, which both masks in executeBindings include, so a new item redraws icon and
        // message and moves both registrations to its fields.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= (0x4L);
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemMessage(fieldId);
            case 1 :
                return onChangeItemImage(fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is what an ObservableField reports when set, so only that marks 0x1; other ids
     * return false.
     */
    public final boolean onChangeItemMessage(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }

        }
        return false;
    }
    public final boolean onChangeItemImage(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }

        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer itemMessageValue = null;
        androidx.databinding.ObservableField itemMessage = null;
        ErrorViewModel item = this.item;
        androidx.databinding.ObservableField itemImage = null;
        java.lang.Integer itemImageValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemMessageGet = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x8|0x4|0x1: a full invalidation, a new item or a change of the message.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.message
                        itemMessage = item.messageRes;
                    }
                    updateRegistration(0, itemMessage);

                    if (itemMessage != null) {
                        // read item.message.get()
                        itemMessageValue = (java.lang.Integer) itemMessage.get();
                    }
                    androidxDatabindingViewDataBindingSafeUnboxItemMessageGet = ViewDataBinding.safeUnbox(itemMessageValue);
            }

            // 0xe is 0x8|0x4|0x2: a full invalidation, a new item or a change of the image.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (item != null) {
                        // read item.image
                        itemImage = item.iconRes;
                    }
                    updateRegistration(1, itemImage);

                    if (itemImage != null) {
                        // read item.image.get()
                        itemImageValue = (java.lang.Integer) itemImage.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The Integer is unboxed to a drawable resource id and resolved with the icon's own
            // context.
            this.icon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this.icon.getContext(), itemImageValue));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // setText(int) treats the value as a string resource id.
            this.messageText.setText(androidxDatabindingViewDataBindingSafeUnboxItemMessageGet);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies in both masks, so the next pass redraws both views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    // dirty flags: 0x1 item.message, 0x2 item.image, 0x4 item, 0x8 everything
    public long mDirtyFlags = -1L;
}
