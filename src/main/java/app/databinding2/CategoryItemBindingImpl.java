/*
 * Binds a category list item to a VoucherSelectionViewModel. executeBindings reads the Category
 * held in the model's voucher ObservableField and shows its name and image, and a click on the
 * card calls select on the model. setCategory and changes to the observed field set dirty bits and
 * request a rebind. executeBindings takes and clears the bits under the lock, then updates only
 * what they cover. Clicks go through an ItemClickListener created with source id 1, which calls
 * back onItemClick.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.bag.model.Category;
import app.ui.click.ItemClickListener;
import app.ui.vouchers.VoucherSelectionViewModel;
import core.util.CollectionUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CategoryItemBindingImpl extends CategoryItemBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final View.OnClickListener clickListener;

    // 0x1: category field changed, 0x2: category variable changed, 0x4: full rebind requested
    public long mDirtyFlags = -1L;

    public CategoryItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id table, mapBindings finds four views: the root layout at 0, the card at 1, the
        // name at 2 and the image at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved; updateRegistration(0, ...) uses it to watch the
        // voucher field.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                );
        this.categoryImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickListener = new ItemClickListener(this, 1);
        // Sets the full-rebind bit, so the first pass binds the text, the image and the click
        // listener.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String categoryNameString = null;
        String categoryCategoryImageString = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VoucherSelectionViewModel category = this.category;
        // Mask 7 covers all three bits, so a field change (0x1), a new model (0x2) or a full
        // rebind (0x4) each cause the category to be read again.
        if ((dirtyFlags & 7L) != 0) {
            ObservableField<Category> category1 = null;
            if (category != null) {
                // read category.voucher
                category1 = category.voucher;
            }
            // Registering at slot 0 moves the observer to the current voucher field. With a null
            // model it passes null, dropping the watch on any earlier field.
            updateRegistration(0, category1);

            Category categoryCategory = null;
            if (category1 != null) {
                categoryCategory = category1.get();
            }

            // When the model, its field or the field's value is null, both strings stay null and
            // are still passed to the views below.
            if (categoryCategory != null) {
                categoryNameString = categoryCategory.getName();
                categoryCategoryImageString = categoryCategory.getImage();
            }
        }

        if ((dirtyFlags & 7L) != 0) {
            CollectionUtils.setImageUrl(this.categoryImage, categoryCategoryImageString);
            TextViewBindingAdapter.setText(this.nameText, categoryNameString);
        }
        // The card listener never changes, so it is attached only on a full rebind. For example,
        // dirty 0x2 from setCategory updates the text and image but skips this step.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View data) {
        VoucherSelectionViewModel category = this.category;
        boolean javaLangObjectNull = (category) != (null);
        if (javaLangObjectNull) {
            category.select();
        }
    }

    @Override
    public void setCategory(@Nullable VoucherSelectionViewModel Category) {
        this.category = Category;
        synchronized(this) {
            // Bit 0x2 marks the variable as changed. notifyPropertyChanged(24) tells property
            // observers, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setCategory((VoucherSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        // Only slot 0, the voucher field, is watched; any other slot is ignored and returns false.
        switch (mLocalFieldId) {
            case 0 : {
                ObservableField<?> categoryField = (ObservableField<?>) object;
                return onChangeCategory(fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeCategory(int fieldId) {
        // Only fieldId 0 marks the category dirty and returns true. Other ids return false, so
        // nothing is rebound for them.
        switch (fieldId) {
            // 0 signals that every property changed
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
