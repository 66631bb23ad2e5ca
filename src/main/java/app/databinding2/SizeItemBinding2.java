/*
 * Binds a product list item layout to a ProductItemViewModel and tracks nine of its observable
 * fields. setViewModel, invalidateAll and the observable-change handlers each set their own bit of
 * mDirtyFlags; executeBindings later reads and clears the bits, fetches only the dirty fields and
 * updates the matching views. Registration slot n, set up by updateRegistration(n, ...),
 * corresponds to bit 1 << n, so 0x1 is stockText and 0x100 is price, while 0x200 marks a new view
 * model and 0x400 a full invalidation. Three click listeners route taps back into onItemClick.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

public class SizeItemBinding2 extends app.databinding2.ProductListBinding implements app.ui.click.ItemClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_layout, 9);
        sViewsWithIds.put(R.id.cardView2, 10);
        sViewsWithIds.put(R.id.sizes_list, 11);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The ids 2, 3 and 1 select the onItemClick case: detailsClickListener (2) goes on addButton
     * and runs onFavoriteClick, editClickListener (3) goes on backButton and runs clear, and
     * deleteClickListener (1) goes on rootLayout and runs openProductDetails.
     */
    public final View.OnClickListener detailsClickListener;
    public final View.OnClickListener editClickListener;
    public final View.OnClickListener deleteClickListener;
    /**
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll sets 0x400.
     */
    public long mDirtyFlags = -1L;

    public SizeItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills twelve slots; sViewsWithIds places image_layout, cardView2 and
        // sizes_list at slots 9, 10 and 11, and slot 0 becomes rootLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SizeItemBinding2(DataBindingComponent cmp, View fragmentRoot, Object[] objects) {
        // The 9 reserves nine observable registrations, the slots 0 to 8 used in executeBindings.
        super(cmp, fragmentRoot, 9, (androidx.appcompat.widget.AppCompatTextView) objects[7], (androidx.cardview.widget.CardView) objects[10], (android.widget.ImageView) objects[2], (androidx.cardview.widget.CardView) objects[9], (androidx.appcompat.widget.AppCompatImageButton) objects[8], (androidx.appcompat.widget.AppCompatTextView) objects[6], (com.google.android.material.floatingactionbutton.FloatingActionButton) objects[1], (androidx.appcompat.widget.AppCompatTextView) objects[3], (androidx.appcompat.widget.AppCompatTextView) objects[5], (androidx.appcompat.widget.AppCompatTextView) objects[4], (androidx.recyclerview.widget.RecyclerView) objects[11]);
        this.titleText.setTag(null);
        this.emptyImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        this.countText.setTag(null);
        this.addButton.setTag(null);
        this.sortText.setTag(null);
        this.filterText.setTag(null);
        this.applyText.setTag(null);
        // Lets the binding be found again from its root view.
        fragmentRoot.setTag(R.id.dataBinding, this);
        this.detailsClickListener = new app.ui.click.ItemClickListener(this, 2);
        this.editClickListener = new app.ui.click.ItemClickListener(this, 3);
        this.deleteClickListener = new app.ui.click.ItemClickListener(this, 1);
        // Listeners exist before invalidateAll so the first pass can attach them under bit 0x400.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String titleValue = null;
        int countTextVisibility = 0;
        int applyTextVisibility = 0;
        int addButtonVisibility = 0;
        java.lang.String imageValue = null;
        java.lang.String subtitleValue = null;
        java.lang.String labelTitleValue = null;
        java.lang.String upToText = null;
        java.lang.Boolean isFavoriteValue = null;
        Drawable favoriteDrawable = null;
        java.lang.String descriptionValue = null;
        // Takes a snapshot of the flags and zeroes them under the lock; bits set by changes during
        // the pass wait for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.products.list.ProductItemViewModel viewModel = this.viewModel;
        // 0x7ff covers every input bit from 0x1 to 0x400. Each inner mask adds one field bit to
        // 0x600; for example, 0x601 = 0x400 | 0x200 | 0x1, so a field is re-read when it changed,
        // when the model was replaced or when everything was invalidated.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableField<java.lang.String> title = viewModel != null ? viewModel.stockText : null;
                // Slot 0 follows stockText and matches bit 0x1, which onChangeTitle sets; its
                // value later goes to countText.
                updateRegistration(0, title);
                titleValue = title != null ? title.get() : null;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableField<java.lang.Boolean> hasDiscount = viewModel != null ? viewModel.hasDiscount : null;
                updateRegistration(1, hasDiscount);
                // safeUnbox turns a null field or value into false, so without a discount
                // countText becomes INVISIBLE and applyText GONE.
                boolean hasDiscountValue = ViewDataBinding.safeUnbox(hasDiscount != null ? hasDiscount.get() : null);
                if ((dirtyFlags & 0x602L) != 0) {
                    dirtyFlags |= hasDiscountValue ? 0x1000L | 0x4000L : 0x800L | 0x2000L;
                }
                // With a discount both views are VISIBLE; without one, countText keeps its space
                // as INVISIBLE while applyText collapses as GONE.
                countTextVisibility = hasDiscountValue ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                applyTextVisibility = hasDiscountValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                ObservableField<java.lang.Boolean> isLoggedIn = viewModel != null ? viewModel.isLoggedIn : null;
                updateRegistration(2, isLoggedIn);
                boolean isLoggedInValue = ViewDataBinding.safeUnbox(isLoggedIn != null ? isLoggedIn.get() : null);
                if ((dirtyFlags & 0x604L) != 0) {
                    dirtyFlags |= isLoggedInValue ? 0x40000L : 0x20000L;
                }
                // When not logged in, addButton is hidden as INVISIBLE and keeps its layout space.
                addButtonVisibility = isLoggedInValue ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableField<java.lang.String> image = viewModel != null ? viewModel.title : null;
                updateRegistration(3, image);
                imageValue = image != null ? image.get() : null;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableField<java.lang.String> subtitle = viewModel != null ? viewModel.brand : null;
                updateRegistration(4, subtitle);
                subtitleValue = subtitle != null ? subtitle.get() : null;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableField<java.lang.String> labelTitle = viewModel != null ? viewModel.category : null;
                updateRegistration(5, labelTitle);
                labelTitleValue = labelTitle != null ? labelTitle.get() : null;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableField<java.lang.String> descriptionPrice = viewModel != null ? viewModel.quantityText : null;
                updateRegistration(6, descriptionPrice);
                java.lang.String descriptionPriceValue = descriptionPrice != null ? descriptionPrice.get() : null;
                // The quantityText value is formatted into the up_to string resource fetched from
                // applyText's resources, and the result is shown on applyText.
                upToText = java.lang.String.format(this.applyText.getResources().getString(R.string.up_to), descriptionPriceValue);
            }
            if ((dirtyFlags & 0x680L) != 0) {
                ObservableField<java.lang.Boolean> isFavoriteIsFavorite = viewModel != null ? viewModel.isFavorite : null;
                updateRegistration(7, isFavoriteIsFavorite);
                // The raw Boolean is kept for setSelected, which can therefore receive null, while
                // the unboxed copy only picks the drawable.
                isFavoriteValue = isFavoriteIsFavorite != null ? isFavoriteIsFavorite.get() : null;
                boolean isFavoriteIsFavoriteValue_1 = ViewDataBinding.safeUnbox(isFavoriteValue);
                if ((dirtyFlags & 0x680L) != 0) {
                    dirtyFlags |= isFavoriteIsFavoriteValue_1 ? 0x10000L : 0x8000L;
                }
                // true selects favorite_filled; false or null selects favorite_accent.
                favoriteDrawable = getDrawableFromResource(this.addButton, isFavoriteIsFavoriteValue_1 ? R.drawable.favorite_filled : R.drawable.favorite_accent);
            }
            if ((dirtyFlags & 0x700L) != 0) {
                ObservableField<java.lang.String> labelQuantityText = viewModel != null ? viewModel.price : null;
                updateRegistration(8, labelQuantityText);
                descriptionValue = labelQuantityText != null ? labelQuantityText.get() : null;
            }
        }
        // Writes run only for views whose inputs are dirty, and each block reuses the mask from
        // the fetch step, so a value is never written from a variable left at its null default by
        // a skipped fetch.
        if ((dirtyFlags & 0x620L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, labelTitleValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            core.util.CollectionUtils.setImageUrl(this.emptyImage, imageValue);
        }
        // Listeners are attached only on full invalidation because they never change after
        // construction.
        if ((dirtyFlags & 0x400L) != 0) {
            this.rootLayout.setOnClickListener(this.deleteClickListener);
            this.backButton.setOnClickListener(this.editClickListener);
            this.addButton.setOnClickListener(this.detailsClickListener);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.countText.setVisibility(countTextVisibility);
            this.applyText.setVisibility(applyTextVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            core.util.CollectionUtils.setText(this.countText, titleValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.addButton.setImageDrawable(favoriteDrawable);
            // addButton gets both its drawable and its selected state from the same isFavorite
            // value.
            core.util.CollectionUtils.setSelected(this.addButton, isFavoriteValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.addButton.setVisibility(addButtonVisibility);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sortText, descriptionValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            core.util.CollectionUtils.setText(this.filterText, subtitleValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.applyText, upToText);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        boolean viewModelNotNull = false;
        switch (position) {
            case 1: {
                app.products.list.ProductItemViewModel viewModel = this.viewModel;
                viewModelNotNull = (viewModel) != null;
                if (viewModelNotNull) {
                    viewModel.openProductDetails();
                }
                break;
            }
            case 2: {
                app.products.list.ProductItemViewModel viewModel = this.viewModel;
                viewModelNotNull = (viewModel) != null;
                if (viewModelNotNull) {
                    viewModel.onFavoriteClick();
                }
                break;
            }
            case 3: {
                app.products.list.ProductItemViewModel viewModel = this.viewModel;
                viewModelNotNull = (viewModel) != null;
                if (viewModelNotNull) {
                    viewModel.clear();
                }
                break;
            }
        }
    }

    /**
     * Bit 0x200 is part of every inner mask from 0x601 to 0x700, so the next pass re-reads all
     * nine fields and moves each registration to the new model.
     */
    public void setViewModel(app.products.list.ProductItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((app.products.list.ProductItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeTitle(fieldId);
            }
            case 1: {
                return onChangeSubtitle(fieldId);
            }
            case 2: {
                return onChangeStock(fieldId);
            }
            case 3: {
                return onChangeLabel(fieldId);
            }
            case 4: {
                return onChangePrice(fieldId);
            }
            case 5: {
                return onChangeSizeList(fieldId);
            }
            case 6: {
                return onChangeFavorite(fieldId);
            }
            case 7: {
                return onChangeImage(fieldId);
            }
            case 8: {
                return onChangeDescription(fieldId);
            }
        }
        return false;
    }

    /**
     * As with the other handlers, only fieldId 0, the whole-value change an ObservableField
     * reports from set, marks its bit; other ids return false and leave the flags alone.
     */
    public final boolean onChangeSizeList(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeStock(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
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

    /**
     * Slot 8 is price, which is shown on sortText through the 0x700 mask.
     */
    public final boolean onChangeDescription(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Slot 4 is brand, which is shown on filterText.
     */
    public final boolean onChangePrice(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is title, which is passed to emptyImage through setImageUrl.
     */
    public final boolean onChangeLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFavorite(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 is isFavorite, which drives addButton's drawable and selected state.
     */
    public final boolean onChangeImage(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
}
