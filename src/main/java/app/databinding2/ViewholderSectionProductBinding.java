/*
 * Binds one product card to a SectionItemViewModel whose seven ObservableFields feed an image, two
 * prices, brand, name and a discount label with its visibility. setViewModel marks the model as
 * replaced and requests a rebind. onFieldChange marks only the changed field dirty.
 * executeBindings snapshots and clears the flags under the lock, then re-reads and re-registers
 * just the dirty fields, or all of them when the model was replaced or everything was invalidated.
 * A click on the root goes through ItemClickListener to onItemClick, which forwards it to
 * whichever model is bound at that moment.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.daldavik.stylieapp.R;

import app.home.ui.SectionItemViewModel;
import app.ui.click.ItemClickListener;
import core.util.CollectionUtils;

/**
 * Binds viewholder_section_product, one product of a section: image (titleText), price (subtitleText), old price
 * (countText), brand (labelText), name (descriptionText) and the discount percent (idText), shown when hasImage.
 * Flag bits: 0x1 to 0x40 the fields in that order, 0x80 view model replaced, 0x100 full rebind.
 */
public class ViewholderSectionProductBinding extends AbstractSectionProductBinding implements ItemClickListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ids map to slots 1 to 9; slot 0 is the root, giving the count of 10 passed to
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.priceView, 4);
        sViewsWithIds.put(R.id.discountView, 5);
        sViewsWithIds.put(R.id.brandView, 6);
        sViewsWithIds.put(R.id.nameView, 7);
        sViewsWithIds.put(R.id.topOutfitList, 8);
        sViewsWithIds.put(R.id.oldPriceView, 9);
    }

    /**
     * Created once per binding and attached to the root only on a full rebind, bit 0x100.
     */
    public final View.OnClickListener mCallback;
    /**
     * Nonzero means a rebind is pending; -1 lasts only until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ViewholderSectionProductBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ViewholderSectionProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields, matching the slots 0 to 6 that read registers.
        super(bindingComponent, root, 7
                , (AppCompatTextView) bindings[1]
                , (ImageView) bindings[2]
                , (CardView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (RecyclerView) bindings[8]
                , (AppCompatTextView) bindings[9]
                );
        ((View) bindings[0]).setTag(null);
        mCallback = new ItemClickListener(this, 1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set; executeBindings treats it like a model change for
            // the seven fields and also attaches the click listener.
            mDirtyFlags = 0x100L;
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
    public void setViewModel(SectionItemViewModel viewModel) {
        // The model is stored before the dirty bit is set, so a rebind that sees 0x80 reads the
        // new model.
        this.mItemViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        // 24 is the viewModel property id, the same one setVariable checks.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 24 is the id of the viewModel variable.
        if (24 == variableId) {
            // A variable of another type here throws ClassCastException.
            setViewModel((SectionItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n sets bit 1 << n, in the order registered in executeBindings.
        if (localFieldId >= 0 && localFieldId < 7 && fieldId == 0) {
            synchronized (this) {
                // For example, a change in slot 5 (idText) sets 0x20, so only the discount text is
                // rebound.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /** Registers the field under the given slot and returns its value, or null. */
    private <T> T read(int localFieldId, ObservableField<T> field) {
        // updateRegistration replaces whatever was watched in that slot; passing null, as when no
        // model is bound, only stops watching.
        updateRegistration(localFieldId, field);
        return field != null ? field.get() : null;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so a change arriving during this pass sets fresh bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SectionItemViewModel viewModel = this.mItemViewModel;
        // 0x180 covers the model-replaced bit 0x80 and the full-rebind bit 0x100; either one
        // rebinds all seven fields. For example, flags 0x104 rebind everything and attach the
        // click listener, while 0x04 rebinds only the brand.
        boolean all = (dirtyFlags & 0x180L) != 0;
        if (all || (dirtyFlags & 0x1L) != 0) {
            CollectionUtils.setImageUrl(this.imageView, read(0, viewModel != null ? viewModel.titleText : null));
        }
        if (all || (dirtyFlags & 0x2L) != 0) {
            CollectionUtils.setPrice(this.priceView, read(1, viewModel != null ? viewModel.subtitleText : null));
        }
        if (all || (dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setText(this.brandView, read(2, viewModel != null ? viewModel.labelText : null));
        }
        if (all || (dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, read(3, viewModel != null ? viewModel.descriptionText : null));
        }
        if (all || (dirtyFlags & 0x10L) != 0) {
            CollectionUtils.setPrice(this.oldPriceView, read(4, viewModel != null ? viewModel.countText : null));
        }
        if (all || (dirtyFlags & 0x20L) != 0) {
            String discount = read(5, viewModel != null ? viewModel.idText : null);
            // A value of "15" shows as "15%"; null clears the text rather than showing "null%".
            TextViewBindingAdapter.setText(this.discountView, discount == null ? null : discount + "%");
        }
        if (all || (dirtyFlags & 0x40L) != 0) {
            Boolean hasDiscount = read(6, viewModel != null ? viewModel.hasImage : null);
            // safeUnbox turns a null Boolean into false, so a missing field or a missing model
            // hides the discount view.
            this.discountView.setVisibility(safeUnbox(hasDiscount) ? View.VISIBLE : View.GONE);
        }
        // Not part of the 0x180 test: replacing the model does not reattach the listener, and it
        // need not, because onItemClick reads mItemViewModel at click time.
        if ((dirtyFlags & 0x100L) != 0) {
            ((View) getRoot()).setOnClickListener(mCallback);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // With no model bound, a click does nothing.
        SectionItemViewModel viewModel = this.mItemViewModel;
        if (viewModel != null) {
            viewModel.onClick();
        }
    }
}
