/*
 * Binds a scrolling details layout to a ProfileViewModel. setViewModel, observable changes and
 * invalidateAll each set a bit in mDirtyFlags, and executeBindings later reads and clears those
 * bits to decide which views to update. Two observable fields of the view model are tracked:
 * loaded drives the visibility of five views, and greeting supplies colorLabel's text. Ten click
 * listeners created in the constructor call back into onItemClick with fixed ids that pick the
 * view-model method to run. Bit 0x1 tracks loaded, 0x2 greeting, 0x4 the view model and 0x8 a full
 * invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

public class DetailsBinding extends app.databinding2.ProductItemBinding2 implements app.ui.click.ItemClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dot_imageView, 16);
        sViewsWithIds.put(R.id.materialCardView3, 17);
    }

    /**
     * Each listener carries the id that onItemClick switches on; for example, closeCallback
     * carries 10, so a tap on stockText, which receives this listener in executeBindings, runs
     * onLogoutClick.
     */
    public final View.OnClickListener closeCallback;
    public final View.OnClickListener whatsAppCallback;
    public final View.OnClickListener nameCallback;
    public final View.OnClickListener priceCallback;
    public final View.OnClickListener shareCallback;
    public final View.OnClickListener favoriteCallback;
    public final View.OnClickListener sizeCallback;
    public final View.OnClickListener colorCallback;
    public final View.OnClickListener cartCallback;
    public final View.OnClickListener backCallback;
    public final android.widget.ScrollView scrollView;
    public final com.google.android.material.card.MaterialCardView materialCardView;
    public final View dotView;
    /**
     * Starts at -1 so a binding is reported pending until the constructor's invalidateAll replaces
     * it with 0x8.
     */
    public long mDirtyFlags = -1L;

    public DetailsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 18-slot array from the view tree; sViewsWithIds supplies slots 16
        // and 17, and slot 0 becomes the scrollView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private DetailsBinding(DataBindingComponent cmp, View fragmentRoot, Object[] objects) {
        // The 2 reserves two observable registrations, matching the ids 0 and 1 used with
        // updateRegistration in executeBindings.
        super(cmp, fragmentRoot, 2, (com.google.android.material.textview.MaterialTextView) objects[10], (com.google.android.material.textview.MaterialTextView) objects[13], (com.google.android.material.textview.MaterialTextView) objects[12], (android.widget.ImageView) objects[16], (com.google.android.material.button.MaterialButton) objects[8], (com.google.android.material.card.MaterialCardView) objects[2], (com.google.android.material.card.MaterialCardView) objects[17], (com.google.android.material.card.MaterialCardView) objects[9], (com.google.android.material.textview.MaterialTextView) objects[11], (android.widget.TextView) objects[1], (com.google.android.material.textview.MaterialTextView) objects[4], (com.google.android.material.textview.MaterialTextView) objects[5], (com.google.android.material.textview.MaterialTextView) objects[15], (com.google.android.material.textview.MaterialTextView) objects[3], (com.google.android.material.textview.MaterialTextView) objects[7]);
        // Clears the tags that identified these views while the hierarchy was mapped.
        this.brandText.setTag(null);
        this.nameText.setTag(null);
        this.sizeText.setTag(null);
        this.favoriteButton.setTag(null);
        this.topCard.setTag(null);
        this.bottomCard.setTag(null);
        this.scrollView = (android.widget.ScrollView) objects[0];
        this.scrollView.setTag(null);
        this.materialCardView = (com.google.android.material.card.MaterialCardView) objects[14];
        this.materialCardView.setTag(null);
        this.dotView = (View) objects[6];
        this.dotView.setTag(null);
        this.priceText.setTag(null);
        this.colorLabel.setTag(null);
        this.originalPriceText.setTag(null);
        this.discountText.setTag(null);
        this.stockText.setTag(null);
        this.ratingText.setTag(null);
        this.reviewText.setTag(null);
        // Stores this binding on the root so it can be looked up again from the view.
        fragmentRoot.setTag(R.id.dataBinding, this);
        this.closeCallback = new app.ui.click.ItemClickListener(this, 10);
        this.whatsAppCallback = new app.ui.click.ItemClickListener(this, 8);
        this.nameCallback = new app.ui.click.ItemClickListener(this, 6);
        this.priceCallback = new app.ui.click.ItemClickListener(this, 3);
        this.shareCallback = new app.ui.click.ItemClickListener(this, 1);
        this.favoriteCallback = new app.ui.click.ItemClickListener(this, 9);
        this.sizeCallback = new app.ui.click.ItemClickListener(this, 7);
        this.colorCallback = new app.ui.click.ItemClickListener(this, 5);
        this.cartCallback = new app.ui.click.ItemClickListener(this, 4);
        this.backCallback = new app.ui.click.ItemClickListener(this, 2);
        // Listeners are created before invalidateAll so that the first executeBindings pass, which
        // attaches them under bit 0x8, never sees them null.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String greetingValue = null;
        int loadedGoneVisibility = 0;
        int loadedVisibleVisibility = 0;
        // Copies and clears the flags under the lock, so a change that arrives while the views are
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.profile.ProfileViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x8L) != 0) {
            dirtyFlags |= 0x20L;
        }
        // 0xf covers every input bit; 0xd is loaded, view model or full invalidation (0x1 | 0x4 |
        // 0x8), and 0xe is greeting, view model or full invalidation (0x2 | 0x4 | 0x8).
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<Boolean> loaded = viewModel != null ? viewModel.loaded : null;
                // Re-registers slot 0 on the current loaded field, so a later change to it reaches
                // onFieldChange with localFieldId 0.
                updateRegistration(0, loaded);
                // A missing view model, field or value unboxes to false, so the views fall back to
                // the not-loaded state.
                boolean loadedValue = ViewDataBinding.safeUnbox(loaded != null ? loaded.get() : null);
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= loadedValue ? 0x80L | 0x200L : 0x40L | 0x100L;
                }
                // The two visibilities are always opposites: a loaded value of true gives GONE and
                // VISIBLE, and false gives VISIBLE and GONE.
                loadedGoneVisibility = loadedValue ? android.view.View.GONE : android.view.View.VISIBLE;
                loadedVisibleVisibility = loadedValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // Registered as slot 1, matching onChangeLabelFlag's 0x2 bit; greetingValue stays
                // null when no field is available.
                ObservableField<String> greeting = viewModel != null ? viewModel.greeting : null;
                updateRegistration(1, greeting);
                if (greeting != null) {
                    greetingValue = greeting.get();
                }
            }
        }
        // Only a full invalidation attaches the listeners and fixed visibilities, which depend on
        // no variable, so setViewModel alone does not redo them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.brandText.setOnClickListener(this.nameCallback);
            this.nameText.setOnClickListener(this.favoriteCallback);
            this.sizeText.setOnClickListener(this.whatsAppCallback);
            this.favoriteButton.setOnClickListener(this.colorCallback);
            this.dotView.setVisibility(android.view.View.VISIBLE);
            this.priceText.setOnClickListener(this.sizeCallback);
            this.originalPriceText.setOnClickListener(this.backCallback);
            this.discountText.setOnClickListener(this.priceCallback);
            this.stockText.setOnClickListener(this.closeCallback);
            this.ratingText.setOnClickListener(this.shareCallback);
            this.reviewText.setOnClickListener(this.cartCallback);
            this.reviewText.setVisibility(android.view.View.VISIBLE);
        }
        // favoriteButton and bottomCard are shown while not loaded; topCard, materialCardView and
        // colorLabel are shown once loaded.
        if ((dirtyFlags & 0xdL) != 0) {
            this.favoriteButton.setVisibility(loadedGoneVisibility);
            this.topCard.setVisibility(loadedVisibleVisibility);
            this.bottomCard.setVisibility(loadedGoneVisibility);
            this.materialCardView.setVisibility(loadedVisibleVisibility);
            this.colorLabel.setVisibility(loadedVisibleVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs when greeting, the view model or everything changed, and sets colorLabel to
            // greetingValue, which may be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.colorLabel, greetingValue);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        boolean viewModelNotNull = false;
        switch (position) {
            case 1: {
                app.profile.ProfileViewModel viewModel = this.viewModel;
                viewModelNotNull = (viewModel) != null;
                if (viewModelNotNull) {
                    viewModel.onWishlistClick();
                }
                break;
            }
            case 2: {
                app.profile.ProfileViewModel viewModel = this.viewModel;
                viewModelNotNull = (viewModel) != null;
                if (viewModelNotNull) {
                    viewModel.onOrdersClick();
                }
                break;
            }
            case 3: {
                app.profile.ProfileViewModel viewModel = this.viewModel;
                viewModelNotNull = (viewModel) != null;
                if (viewModelNotNull) {
                    viewModel.onAddressesClick();
                }
                break;
            }
            case 4: {
                app.profile.ProfileViewModel viewModel = this.viewModel;
                viewModelNotNull = (viewModel) != null;
                if (viewModelNotNull) {
                    viewModel.onSettingsClick();
                }
                break;
            }
            case 5: {
                app.profile.ProfileViewModel viewModel = this.viewModel;
                viewModelNotNull = (viewModel) != null;
                if (viewModelNotNull) {
                    viewModel.logout();
                }
                break;
            }
            case 6: {
                app.profile.ProfileViewModel viewModel = this.viewModel;
                viewModelNotNull = (viewModel) != null;
                if (viewModelNotNull) {
                    viewModel.openAboutUs();
                }
                break;
            }
            case 7: {
                app.profile.ProfileViewModel viewModel = this.viewModel;
                viewModelNotNull = (viewModel) != null;
                if (viewModelNotNull) {
                    viewModel.openTerms();
                }
                break;
            }
            case 8: {
                app.profile.ProfileViewModel viewModel = this.viewModel;
                viewModelNotNull = (viewModel) != null;
                if (viewModelNotNull) {
                    viewModel.onWhatsAppClick();
                }
                break;
            }
            case 9: {
                app.profile.ProfileViewModel viewModel = this.viewModel;
                viewModelNotNull = (viewModel) != null;
                if (viewModelNotNull) {
                    viewModel.onLanguageClick();
                }
                break;
            }
            case 10: {
                app.profile.ProfileViewModel viewModel = this.viewModel;
                viewModelNotNull = (viewModel) != null;
                if (viewModelNotNull) {
                    viewModel.onLogoutClick();
                }
                break;
            }
        }
    }

    /**
     * Sets bit 0x4, which is in both the 0xd and 0xe masks, so the next pass re-reads loaded and
     * greeting from the new model and moves both registrations to its fields.
     */
    public void setViewModel(app.profile.ProfileViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // 24 is the variable id that setVariable routes here.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((app.profile.ProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeSelectedFlag(fieldId);
            }
            case 1: {
                return onChangeLabelFlag(fieldId);
            }
        }
        return false;
    }

    /**
     * Only fieldId 0, the whole-value change an ObservableField reports from set, marks loaded
     * dirty; true tells the caller that a rebind is needed.
     */
    public final boolean onChangeSelectedFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies the same rule to greeting, marking bit 0x2.
     */
    public final boolean onChangeLabelFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }
}
