/*
 * Binds a card's loading state and its two buttons to a CancelOrderViewModel. Setting the view
 * model, a change of its loading field, or invalidateAll sets a dirty bit and requests a rebind.
 * executeBindings then reads loading.get() and switches the progress bar and the content views
 * between shown and hidden. The buttons are wired only on a full invalidation, to click listeners
 * that call back into onItemClick, which forwards to the view model if one is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.daldavik.stylieapp.R;

import app.ui.click.ItemClickListener;
import app.ui.cancelorder.CancelOrderViewModel;

public class ProductCardBinding3 extends ButtonCardBinding implements ItemClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null here, so every view is found through its binding tag, at indices 0 to 5 of the array
     * mapBindings returns.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // listeners
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;
    /**
     * Stored bits are 0x1 for a loading change, 0x2 for a new view model and 0x4 for a full
     * invalidation. 0x8 to 0x40 only appear on the local copy in executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ProductCardBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProductCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for viewModel.loading.
        super(bindingComponent, root, 1
        , (MaterialButton) bindings[5]
        , (MaterialButton) bindings[4]
        , (ImageView) bindings[1]
        , (MaterialCardView) bindings[0]
        , (ProgressBar) bindings[2]
        , (TextView) bindings[3]
        );
        this.buttonPrimary.setTag(null);
        this.buttonSecondary.setTag(null);
        this.image.setTag(null);
        this.cardView.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The primary button gets index 2 and the secondary index 1. onItemClick maps 2 to dismiss
        // and 1 to confirmCancel.
        this.mCallback2 = new ItemClickListener(this, 2);
        this.mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so one pass works on one view model. Without one, loading counts
        // as false.
        CancelOrderViewModel viewModel = this.mViewModel;
        ObservableField<Boolean> viewModelLoading = null;
        Boolean viewModelLoadingValue = null;
        boolean androidDatabindingSafeUnboxViewModelLoading = false;
        int progressVisibility = 0;
        int contentVisibility = 0;

        // 0x7 covers every stored bit, so any change recomputes both visibilities.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                // Registering before get() means a later set on loading calls onFieldChange with
                // slot 0. A null value unregisters the slot.
                updateRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingValue = viewModelLoading.get();
                }


                // read safeUnbox(viewModel.loading.get())
                androidDatabindingSafeUnboxViewModelLoading = safeUnbox(viewModelLoadingValue);
            // safeUnbox maps a null Boolean to false, so an unset loading value shows the content.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidDatabindingSafeUnboxViewModelLoading) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

            // while loading only the progress bar shows, the rest keeps its place hidden
            progressVisibility = androidDatabindingSafeUnboxViewModelLoading ? View.VISIBLE : View.GONE;
            // For example, loading true gives the progress bar VISIBLE and the content INVISIBLE.
            // False or null gives the progress bar GONE and the content VISIBLE.
            contentVisibility = androidDatabindingSafeUnboxViewModelLoading ? View.INVISIBLE : View.VISIBLE;
        }
        // Only invalidateAll sets 0x4, so data changes never re-wire the buttons.
        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonPrimary.setOnClickListener(mCallback2);
            this.buttonSecondary.setOnClickListener(mCallback1);
        }
        // The card itself is not touched; only its children's visibility changes.
        if ((dirtyFlags & 0x7L) != 0) {
            this.buttonPrimary.setVisibility(contentVisibility);
            this.buttonSecondary.setVisibility(contentVisibility);
            this.image.setVisibility(contentVisibility);
            this.progressBar.setVisibility(progressVisibility);
            this.titleText.setVisibility(contentVisibility);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int index, View view) {
        // A click before a view model is set does nothing, and indices other than 1 and 2 are
        // ignored.
        switch(index) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                CancelOrderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.confirmCancel();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                CancelOrderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dismiss();
                }
                break;
            }
        }
    }

    // Property setters
    public void setViewModel(CancelOrderViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 is inside the 0x7 mask, so a new view model recomputes the visibilities and
            // re-registers loading on it.
            mDirtyFlags |= 0x2L;
        }
        // 24: binding variable id of the view model
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((CancelOrderViewModel) variable);
        }
        else {
            // Any other variable id is rejected with false. A value of another type for id 24
            // fails the cast.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelEnabled(fieldId);
        }
        return false;
    }
    public final boolean onChangeModelEnabled(int fieldId) {
        // Only field id 0, the whole-value change an ObservableField reports on set, marks bit 0x1
        // and returns true so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
                // 0x4 alone is enough for both the listener step and the visibility step.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
