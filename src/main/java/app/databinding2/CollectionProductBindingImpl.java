/*
 * Binds a collection item row to a CollectionItemViewModel. Four observable string fields drive
 * the title, brand, image and price views, the items and variants lists fill two spinners, and a
 * click on the root layout marks this item as selected. Changes arrive through onFieldChange or
 * setViewModel, which set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and touches only the views whose bits are set. invalidateAll
 * forces the first full pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

import app.ui.click.ItemClickListener;
import app.bag.model.ColorOption;
import app.bag.model.ProductSize;
import f.h.a.j.e.u.collection.CollectionItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

public class CollectionProductBindingImpl extends CollectionDialogItemBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    @NonNull
    public final android.view.View.OnClickListener mCallback;
    // pending bindings
    public long mDirtyFlags = -1L;

    public CollectionProductBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills a 12-slot array. Slots 7 to 11 are found through the ids in
        // sViewsWithIds, and the rest through their layout tags.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private CollectionProductBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 4 is the number of observable slots this binding listens on, matching local ids 0 to
        // 3 used by updateRegistration. The casts must follow the base constructor's parameter
        // order, not slot order.
        super(bindingComponent, view, 4,
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.cardview.widget.CardView) bindings[8],
                (android.widget.Spinner) bindings[6],
                (com.google.android.material.card.MaterialCardView) bindings[10],
                (android.widget.Button) bindings[11],
                (android.widget.ImageView) bindings[1],
                (androidx.cardview.widget.CardView) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (android.widget.Spinner) bindings[5],
                (com.google.android.material.card.MaterialCardView) bindings[9]);
        // Clears the binding tags that were used to locate these views during mapping.
        this.titleText.setTag(null);
        this.collectionSpinner.setTag(null);
        this.checkIcon.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
        this.typeSpinner.setTag(null);
        // Registers this binding on the root view so DataBindingUtil.getBinding can find it from
        // the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback = new ItemClickListener(this, 1);
        // Sets the full-pass bit, so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, @NonNull View view) {
        // The field is read once into a local, so the null check and the write use the same view
        // model. With no view model set, the click does nothing.
        CollectionItemViewModel viewModel1 = viewModel;

        if (viewModel1 != null) {
            viewModel1.selectedId.setValue(Long.valueOf(viewModel1.id));
        }
    }

    @Override
    public void executeBindings() {
        long flags;

        // Taking and zeroing the flags together under the lock means a change made during the pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String title;
        List<ProductSize> sizes = null;
        String brand;
        String name;
        String price;
        List<ColorOption> options = null;

        CollectionItemViewModel viewModel1 = viewModel;

        // bits 0-3: observed fields, bit 4: view model, bit 5: initial binding
        if ((flags & 63) != 0) {
            // Example: after only the brand field changes, flags is 2. 2 & 49 is 0, so title stays
            // null and titleText is left alone, while 2 & 50 is non-zero, so only the brand branch
            // runs.
            if ((flags & 49) != 0) {
                ObservableField<String> titleObservable = viewModel1 != null ? viewModel1.name : null;
                // Points listener slot 0 at the current view model's name field, so a later change
                // in it reaches onChangeViewModelTitle.
                updateRegistration(0, titleObservable);
                title = titleObservable != null ? titleObservable.get() : null;

            } else title = null;

            // The two lists are plain fields with no listener, so they are re-read only when the
            // view model is replaced or on a full pass.
            if ((flags & 48) != 0 && viewModel1 != null) {
                sizes = viewModel1.items;
                options = viewModel1.variants;
            }

            if ((flags & 50) != 0) {
                ObservableField<String> brandObservable = viewModel1 != null ? viewModel1.brand : null;
                updateRegistration(1, brandObservable);
                brand = brandObservable != null ? brandObservable.get() : null;
            } else brand = null;

            if ((flags & 52) != 0) {
                // The imageUrl field is watched in slot 2, and its value feeds checkIcon.
                ObservableField<String> nameObservable = viewModel1 != null ? viewModel1.imageUrl : null;
                updateRegistration(2, nameObservable);
                name = nameObservable != null ? nameObservable.get() : null;
            } else name = null;

            if ((flags & 56) != 0) {
                ObservableField<String> priceObservable = viewModel1 != null ? viewModel1.price : null;
                updateRegistration(3, priceObservable);
                price = priceObservable != null ? priceObservable.get() : null;
            } else price = null;

        } else {
            title = null;
            brand = null;
            name = null;
            price = null;
        }

        // Each view update uses the same mask as the branch that computes its value, so a value
        // left null by a skipped branch is never written.
        if ((flags & 49) != 0) TextViewBindingAdapter.setText(this.titleText, title);

        if ((flags & 48) != 0) {
            core.util.CollectionUtils.setColors(this.collectionSpinner, options);
            core.util.CollectionUtils.setSizes(this.typeSpinner, sizes);
        }

        if ((flags & 52) != 0) core.util.CollectionUtils.setImageUrl(this.checkIcon, name);

        // Bit 32 comes only from invalidateAll, so the listener is attached once per full pass.
        if ((flags & 32) != 0) this.rootLayout2.setOnClickListener(mCallback);

        if ((flags & 50) != 0) TextViewBindingAdapter.setText(this.nameText, brand);

        if ((flags & 56) != 0) core.util.CollectionUtils.setPrice(this.countText, price);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending field bits are dropped. Bit 32 is in every mask,
            // though, so the next pass redoes everything.
            mDirtyFlags = 32L;
        }

        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Only variable id 24 is accepted. Any other id returns false, and a value of another type
        // fails the cast.
        if (24 != variableId) return false;
        else setViewModel((CollectionItemViewModel) variable);
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 name, 1 brand, 2 imageUrl, 3
        // price.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle(fieldId);
            case 1:
                return onChangeViewModelBrand(fieldId);
            case 2:
                return onChangeViewModelName(fieldId);
            case 3:
                return onChangeViewModelPrice(fieldId);
        }
        return false;
    }

    // fieldId 0 means every property of the field changed
    public final boolean onChangeViewModelTitle(int fieldId) {

        // Returning true tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelBrand(int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelName(int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelPrice(int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CollectionItemViewModel viewModel1) {

        this.viewModel = viewModel1;
        synchronized (this) {
            // Bit 0x10 is in every value mask, so a new view model rebinds all fields and
            // re-registers every listener.
            mDirtyFlags |= 0x10;
        }
        // Notifies anything observing this binding's viewModel property that it was replaced.
        super.notifyPropertyChanged(24);
        super.requestRebind();
    }

    static {
        sIncludes = null;
        // Only views without binding expressions are looked up by id, and they map to slots 7 to
        // 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_layout, 7);
        sViewsWithIds.put(R.id.cardView, 8);
        sViewsWithIds.put(R.id.sizes_list_layout, 9);
        sViewsWithIds.put(R.id.colors_list_layout, 10);
        sViewsWithIds.put(R.id.dummy_view, 11);
    }
}
