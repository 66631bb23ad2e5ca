/*
 * Binds a SearchItemViewModel to a product card: six observable fields (item, name, quantity,
 * isStrikethrough, price, isSelected) feed the thumbnail, the text views, their visibility and the
 * favorite icon, and two click listeners call back into the view model. Each field owns one dirty
 * bit in slot order (1, 2, 4, 8, 16, 32), setting the view model sets 64, and invalidateAll sets
 * 128. executeBindings snapshots and clears the flags under the lock, recomputes only the values
 * whose mask overlaps the snapshot, re-registers the matching observable slot, then pushes those
 * values to their views.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.bag.model.ProductItem2;
import app.ui.search.SearchItemViewModel;
import app.ui.click.ItemClickListener;

import com.daldavik.stylieapp.R;

public class ProductItemBinding extends SearchViewHolderBinding implements ItemClickListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Places the image layout card at index 8 of the array mapBindings returns, which the
     * constructor casts to a CardView.
     */
    public static final SparseIntArray viewsWithIds;

    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 128.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener itemClickCallback;
    public final View.OnClickListener favoriteClickCallback;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.image_layout, 8);
    }

    public ProductItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Nine views are mapped, indices 0 to 8, while the 6 passed to the super constructor is
        // the number of observed fields.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, includes, viewsWithIds));
    }

    // objArr holds the views of the layout, indexed as in viewsWithIds
    private ProductItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 6, (AppCompatTextView) objArr[3], (ImageView) objArr[1], (CardView) objArr[8], (AppCompatTextView) objArr[6], (AppCompatImageButton) objArr[4], (AppCompatTextView) objArr[7], (AppCompatTextView) objArr[5], (AppCompatTextView) objArr[2]);

        titleText.setTag((Object) null);
        thumbnail.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag((Object) null);
        subtitleText.setTag((Object) null);
        actionButton.setTag((Object) null);
        priceText.setTag((Object) null);
        ratingText.setTag((Object) null);
        countText.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Click ids 1 and 2 come back as index in onItemClick: 1 for the whole card, 2 for the
        // action button.
        this.itemClickCallback = new ItemClickListener(this, 1);
        this.favoriteClickCallback = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        androidx.databinding.ObservableField booleanField;
        androidx.databinding.ObservableField quantityField;
        androidx.databinding.ObservableField priceField;
        androidx.databinding.ObservableField nameField;
        androidx.databinding.ObservableField itemField;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so one pass works from a single view model even if setSearch runs meanwhile.
        SearchItemViewModel searchViewModel = this.search;
        String image = null;
        int state = 0;
        Drawable actionIcon = null;
        String note = null;
        String text = null;
        String total = null;
        String counter = null;
        String title = null;
        // 255 is the union of all eight bits; with none set no slot is re-registered and no view
        // is touched.
        if ((flags & 255) != 0) {
            // 193 = 128 | 64 | 1: a full invalidation, a new view model, or a change to the item
            // field. The item's price, image and name are read together, so all three stay null
            // when the item or view model is null.
            if ((flags & 193) != 0) {
                if (searchViewModel != null) {
                    itemField = searchViewModel.item;
                } else {
                    itemField = null;
                }
                updateRegistration(0, itemField);
                ProductItem2 productItem = itemField != null ? (ProductItem2) itemField.get() : null;
                if (productItem != null) {
                    total = productItem.getPrice();
                    image = productItem.getImage();
                    counter = productItem.getName();
                }
            }
            // 194 = 128 | 64 | 2, for the name field in slot 1.
            if ((flags & 194) != 0) {
                if (searchViewModel != null) {
                    nameField = searchViewModel.name;
                } else {
                    nameField = null;
                }
                updateRegistration(1, nameField);
                if (nameField != null) {
                    title = (String) nameField.get();
                }
            }
            // 196 = 128 | 64 | 4, for the quantity field in slot 2.
            if ((flags & 196) != 0) {
                if (searchViewModel != null) {
                    quantityField = searchViewModel.quantity;
                } else {
                    quantityField = null;
                }
                updateRegistration(2, quantityField);
                if (quantityField != null) {
                    note = (String) quantityField.get();
                }
            }
            // 200 = 128 | 64 | 8, for the strikethrough flag in slot 3; safeUnbox turns a missing
            // value into false.
            if ((flags & 200) != 0) {
                if (searchViewModel != null) {
                    booleanField = searchViewModel.isStrikethrough;
                } else {
                    booleanField = null;
                }
                updateRegistration(3, booleanField);
                boolean strikethrough = ViewDataBinding.safeUnbox(booleanField != null ? (Boolean) booleanField.get() : null);
                if ((flags & 200) != 0) {
                    if (strikethrough) {
                        flags |= 2048;
                    } else {
                        flags |= 1024;
                    }
                }
                // state is a View visibility value: true gives 0 (VISIBLE), false or null gives 4
                // (INVISIBLE), so the two text views keep their space when hidden.
                if (strikethrough) {
                    state = 0;
                } else {
                    state = 4;
                }
            }
            // 208 = 128 | 64 | 16, for the price field in slot 4.
            if ((flags & 208) != 0) {
                if (searchViewModel != null) {
                    priceField = searchViewModel.price;
                } else {
                    priceField = null;
                }
                updateRegistration(4, priceField);
                String price = priceField != null ? (String) priceField.get() : null;
                if (price != null) {
                    text = price;
                }
                // The price is the format argument to the up_to string resource; with a null view
                // model or price the format still runs, with a null argument.
                text = String.format(countText.getResources().getString(R.string.up_to), text);
            }
            // 224 = 128 | 64 | 32, for the selection flag in slot 5; selected shows the filled
            // favorite drawable, unselected or null the accent one.
            if ((flags & 224) != 0) {
                if (searchViewModel != null) {
                    booleanField = searchViewModel.isSelected;
                } else {
                    booleanField = null;
                }
                updateRegistration(5, booleanField);
                boolean selected = ViewDataBinding.safeUnbox(booleanField != null ? (Boolean) booleanField.get() : null);
                if ((flags & 224) != 0) {
                    if (selected) {
                        flags |= 512;
                    } else {
                        flags |= 256;
                    }
                }
                if (selected) {
                    actionIcon = ViewDataBinding.getDrawableFromResource(this.actionButton, R.drawable.favorite_filled);
                } else {
                    actionIcon = ViewDataBinding.getDrawableFromResource(this.actionButton, R.drawable.favorite_accent);
                }
            }
        }
        // Each view update uses the same mask as the value it reads; for example, a quantity
        // change alone gives flags 4, so only the subtitle text is set again.
        if ((flags & 194) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((flags & 193) != 0) {
            core.util.CollectionUtils.setImageUrl(this.thumbnail, image);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, counter);
            core.util.CollectionUtils.setText(this.ratingText, total);
        }
        // Both click listeners are attached only on a full invalidation and stay across later
        // rebinds.
        if ((flags & 128) != 0) {
            this.rootLayout.setOnClickListener(this.itemClickCallback);
            this.actionButton.setOnClickListener(this.favoriteClickCallback);
        }
        if ((flags & 200) != 0) {
            this.subtitleText.setVisibility(state);
            this.countText.setVisibility(state);
        }
        if ((flags & 196) != 0) {
            core.util.CollectionUtils.setText(this.subtitleText, note);
        }
        if ((flags & 224) != 0) {
            this.actionButton.setImageDrawable(actionIcon);
        }
        if ((flags & 208) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, text);
        }
    }

    @Override
    public void setSearch(SearchItemViewModel searchViewModel) {
        this.search = searchViewModel;
        synchronized (this) {
            // Bit 64 makes the next executeBindings re-read every field from the new view model.
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (24 != variableId) {
            return false;
        }
        setSearch((SearchItemViewModel) variable);
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers must match the slots used in executeBindings(); an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0: {
                androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) object;
                return onChangeField0(fieldId);
            }
            case 1: {
                androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) object;
                return onChangeField1(fieldId);
            }
            case 2: {
                androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) object;
                return onChangeField2(fieldId);
            }
            case 3: {
                androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) object;
                return onChangeField3(fieldId);
            }
            case 4: {
                androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) object;
                return onChangeField4(fieldId);
            }
            case 5: {
                androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) object;
                return onChangeField5(fieldId);
            }
            default:
                return false;
        }
    }

    /**
     * A field change counts only for fieldId 0; the item sets bit 1, and the other onChangeField
     * methods follow the same rule for their own bit.
     */
    public final boolean onChangeField0(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeField2(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeField1(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeField5(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    public final boolean onChangeField3(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeField4(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending field bits with 128, which still rebinds everything
            // because every mask includes 128.
            this.dirtyFlags = 128;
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
        SearchItemViewModel searchViewModel;
        boolean hasViewModel = false;
        // index is the id given to each ItemClickListener: 1 from the root layout, 2 from the
        // action button; a null view model makes either click do nothing.
        switch (index) {
            case 1:
                searchViewModel = this.search;
                if (searchViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    searchViewModel.onSelectClicked();
                    return;
                }
                return;
            case 2:
                searchViewModel = this.search;
                if (searchViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    searchViewModel.onToggleClicked();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
