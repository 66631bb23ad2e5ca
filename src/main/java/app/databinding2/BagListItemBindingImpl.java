/*
 * Copies a BagItemViewModel onto the bag row's views. setItem stores the model and sets a dirty
 * bit; executeBindings later reads those bits, re-reads only the affected ObservableFields,
 * registers listeners on them, and pushes values to the title, subtitle, price, image and both
 * spinners. When a registered field changes, onFieldChange routes to a per-field method that sets
 * that field's bit, so the next pass updates just that view. Clicks on the root, edit and delete
 * views come back through onItemClick and call the matching model method.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.daldavik.stylieapp.R;

import java.util.List;

import app.bag.model.ColorOption;
import app.bag.model.ProductSize;
import app.ui.click.ItemClickListener;
import app.bag.ui.BagItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import core.util.CollectionUtils;

public class BagListItemBindingImpl extends BagListItemBinding implements ItemClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to their slot in the bindings array, so
     * slots 9-13 hold these and 0-8 hold the bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // 0x1-0x8: observed item fields, 0x10: item set, 0x20: full rebind
    public long mDirtyFlags = -1L;
    /**
     * Created once in the constructor and attached on the full-rebind pass; each carries the
     * source id that onItemClick switches on.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback2;
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.image_layout, 9);
        sViewsWithIds.put(R.id.cardView, 10);
        sViewsWithIds.put(R.id.sizes_list_layout, 11);
        sViewsWithIds.put(R.id.colors_list_layout, 12);
        sViewsWithIds.put(R.id.dropDownImageView, 13);
    }

    public BagListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills a 14-slot array, one entry per bound
        // or id-bearing view, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private BagListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields match the registration ids 0-3 used for nameText, imageUrl, priceText
        // and descriptionText.
        super(bindingComponent, root, 4,
                (AppCompatTextView) bindings[5],
                (CardView) bindings[10],
                (Spinner) bindings[7],
                (MaterialCardView) bindings[12],
                (ImageView) bindings[13],
                (ImageView) bindings[1],
                (CardView) bindings[9],
                (AppCompatTextView) bindings[4],
                (AppCompatImageButton) bindings[3],
                (AppCompatTextView) bindings[2],
                (AppCompatImageButton) bindings[8],
                (Spinner) bindings[6],
                (MaterialCardView) bindings[11]);
        // Tags set in the layout for lookup are cleared once the views are found.
        this.title.setTag(null);
        this.spinner.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.editButton.setTag(null);
        this.priceText.setTag(null);
        this.deleteButton.setTag(null);
        this.colorSpinner.setTag(null);
        setRootTag(root);
        // Ids 1, 2 and 3 pick the branch in onItemClick: 1 for the row itself, 2 for edit, 3 for
        // delete.
        mCallback2 = new ItemClickListener(this, 2);
        mCallback3 = new ItemClickListener(this, 3);
        mCallback1 = new ItemClickListener(this, 1);
        // Sets only the full-rebind bit, so the first executeBindings fills every view and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops any pending per-field bits, which loses nothing
            // because 0x20 falls inside every mask checked in executeBindings.
            mDirtyFlags = 0x20L;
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
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every view in this pass is bound from the same model, even if setItem runs
        // meanwhile.
        BagItemViewModel item = mItem;
        List<ProductSize> sizes = null;
        java.lang.String descriptionTextGetValue = null;
        java.lang.String nameTextGetValue = null;
        java.lang.String priceTextGetValue = null;
        List<ColorOption> colors = null;
        java.lang.String imageUrlGetValue = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Each mask is the field's own bit plus 0x10 and 0x20, so a new item or a full rebind
            // re-reads it too. Example: nameText changing sets 0x1; 0x1 & 0x31 is nonzero while
            // 0x1 & 0x30 is zero, so only the title is rebound.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read item.nameText
                    ObservableField<String> itemNameText = (item != null) ? item.nameText : null;
                    // Registering under id 0 routes later changes of this field to onFieldChange
                    // with localFieldId 0; with a null item, null is passed here.
                    updateRegistration(0, itemNameText);
                    if (itemNameText != null) {
                        nameTextGetValue = itemNameText.get();
                    }
            }
            // sizes and colors are plain fields with no bit of their own, so they are re-read only
            // when the item is set or everything is rebound.
            if ((dirtyFlags & 0x30L) != 0 && item != null) {
                    sizes = item.sizes;
                    colors = item.colors;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read item.imageUrl
                    ObservableField<String> itemImageUrl = (item != null) ? item.imageUrl : null;
                    updateRegistration(1, itemImageUrl);
                    if (itemImageUrl != null) {
                        imageUrlGetValue = itemImageUrl.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read item.price
                    ObservableField<String> itemPrice = (item != null) ? item.priceText : null;
                    updateRegistration(2, itemPrice);
                    if (itemPrice != null) {
                        priceTextGetValue = itemPrice.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    // read item.descriptionText
                    ObservableField<String> itemDescriptionText = (item != null) ? item.descriptionText : null;
                    updateRegistration(3, itemDescriptionText);
                    if (itemDescriptionText != null) {
                        descriptionTextGetValue = itemDescriptionText.get();
                    }
            }
        }
        // Views are written only for the bits that asked for them; a null item leaves the text
        // values null.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.title, nameTextGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            CollectionUtils.setColors(this.spinner, colors);
            CollectionUtils.setSizes(this.colorSpinner, sizes);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            CollectionUtils.setImageUrl(this.image, imageUrlGetValue);
        }
        // Listeners are attached only on full rebind because they never depend on the item.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            this.editButton.setOnClickListener(mCallback2);
            this.deleteButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, descriptionTextGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            CollectionUtils.setPrice(this.priceText, priceTextGetValue);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // With mItem null every case does nothing, so a click before setItem is ignored.
        switch(sourceId) {
            case 1: {
                BagItemViewModel item1 = mItem;
                // item.onProductClick()
                boolean itemOnProductClickMItemIsNotNull = (false) || (item1 != null);
                if (itemOnProductClickMItemIsNotNull) {
                    item1.onProductClick();
                }
                break;
            }
            case 2: {
                BagItemViewModel item1 = mItem;
                // item.onAddClick()
                boolean itemOnAddClickMItemIsNotNull = (false) || (item1 != null);
                if (itemOnAddClickMItemIsNotNull) {
                    item1.onAddClick();
                }
                break;
            }
            case 3: {
                BagItemViewModel item1 = mItem;
                // item.onRemoveClick()
                boolean itemOnRemoveClickMItemIsNotNull = (false) || (item1 != null);
                if (itemOnRemoveClickMItemIsNotNull) {
                    item1.onRemoveClick();
                }
                break;
            }
        }
    }

    @Override
    public void setItem(final BagItemViewModel item) {
        // Stored before the bit is set, so the rebind it requests reads the new model.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Id 24 is the same id setVariable accepts for this item.
        notifyPropertyChanged(24);
        // Requests a rebind rather than binding now; dirty bits collect until executeBindings
        // runs.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this binding has no such variable.
        if (24 == variableId) {
            setItem((BagItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 nameText, 1
        // imageUrl, 2 priceText, 3 descriptionText; unknown ids return false.
        switch (localFieldId) {
            case 0 : {
                ObservableField<?> itemNameText = (ObservableField<?>) object;
                return onChangeItemNameText(fieldId);
            }
            case 1 : {
                ObservableField<?> itemImageUrl = (ObservableField<?>) object;
                return onChangeItemImageUrl(fieldId);
            }
            case 2 : {
                ObservableField<?> itemPrice = (ObservableField<?>) object;
                return onChangeItemPrice(fieldId);
            }
            case 3 : {
                ObservableField<?> itemDescriptionText = (ObservableField<?>) object;
                return onChangeItemDescriptionText(fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeItemNameText(int fieldId) {
        // Only fieldId 0 sets the dirty bit and returns true; other ids leave the flags unchanged
        // and return false, and the three methods below follow the same pattern with their own
        // bits.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeItemDescriptionText(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeItemPrice(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeItemImageUrl(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

}
