/*
 * Drives a coupon-entry screen from a CouponViewModel. Depending on progressVisible it shows
 * either the list or an input container. It mirrors voucherForm.code into an EditText and back,
 * sets the apply button's label and enabled state, enables the input from buttonEnabled and state,
 * and shows a status message with an icon and colour. Each observable of the model sits in one of
 * five registration slots: a change sets a dirty bit and requests a rebind, and executeBindings
 * takes the bits and updates only the views whose inputs changed. Clicks come back through
 * onItemClick by numeric id.
 */
package app.databinding2;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bag.model.CodeFilter;
import app.checkout.coupon.CouponViewModel;
import app.ui.click.ItemClickListener;

import com.daldavik.stylieapp.R;

public class CouponBinding extends SearchListBinding implements ItemClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views reached only by id: two text views and two guidelines at slots 8 to 11. Slots 0 to 7
     * are the bound views, and the constructor clears their tags after mapping.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coupon_textView, 8);
        sViewsWithIds.put(R.id.textview, 9);
        sViewsWithIds.put(R.id.guideline5, 10);
        sViewsWithIds.put(R.id.guideline7, 11);
    }
    // views
    public final Button applyButton;
    public final CoordinatorLayout coordinator;
    // listeners
    public final View.OnClickListener firstClickListener;
    /**
     * Each listener carries the id that onItemClick switches on: 1 for the back button, 3 for the
     * empty text, 2 for the apply button.
     */
    public final View.OnClickListener thirdClickListener;
    public final View.OnClickListener secondClickListener;

    /**
     * The reverse half of the search input binding. It runs as the user edits the text and copies
     * the text into viewModel.voucherForm through setCode. If either the model or its form is
     * null, the edit is dropped.
     */
    public androidx.databinding.InverseBindingListener couponChangedCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ( viewModel . voucherForm . code )
            String callbackArg = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(CouponBinding.this.searchInput);
            CouponViewModel viewModel = CouponBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.voucherForm
            CodeFilter viewModelVoucherForm1 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelVoucherForm1 = viewModel.voucherForm;

                if (viewModelVoucherForm1 != null) {
                    viewModelVoucherForm1.setCode(callbackArg);
                }
            }
        }
    };
    // dirty flags: 0x1 progressVisible, 0x2 state, 0x4 voucherForm, 0x8 buttonLabel,
    // 0x10 buttonEnabled, 0x20 viewModel, 0x40 voucherForm code, 0x80 everything
    public long mDirtyFlags = -1L;

    public CouponBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the eight bound views at 0 to 7 and the four id-only views at 8 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CouponBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 5 to match registration slots 0 to 4, which updateRegistration and
        // onFieldChange use. The base class receives the input, title, list, container and the
        // other shared views.
        super(bindingComponent, root, 5
            , (ImageButton) bindings[1]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[7]
            , (Guideline) bindings[10]
            , (Guideline) bindings[11]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[3]
            , (EditText) bindings[4]
            , (TextView) bindings[5]
            );
        this.backButton.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyText.setTag(null);
        // The coordinator and applyButton are not passed to the base, so this class keeps its own
        // references to them.
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.applyButton = (Button) bindings[6];
        this.applyButton.setTag(null);
        this.container.setTag(null);
        this.searchInput.setTag(null);
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        firstClickListener = new ItemClickListener(this, 1);
        thirdClickListener = new ItemClickListener(this, 3);
        secondClickListener = new ItemClickListener(this, 2);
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
        // 24 is the id of the viewModel variable
        if (24 == variableId) {
                setViewModel((CouponViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x20, which every mask in executeBindings includes except the listener mask. A new
     * model therefore refreshes visibility, text, label, enabled state and status in one pass, and
     * the updateRegistration calls there move each slot to the new model's fields.
     */
    public void setViewModel(CouponViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= (0x20L);
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 progressVisible, 1 state, 2
        // voucherForm, 3 buttonLabel, 4 buttonEnabled. Returning true tells the base that a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibility(fieldId);
            case 1 :
                return onChangeVoucherState(fieldId);
            case 2 :
                return onChangeMessage(fieldId);
            case 3 :
                return onChangeButtonText(fieldId);
            case 4 :
                return onChangeEnabled(fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the "whole object changed" id that an ObservableField reports when set; any
     * other id is ignored.
     */
    public final boolean onChangeVisibility(int fieldId) {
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
    public final boolean onChangeVoucherState(int fieldId) {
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
    public final boolean onChangeEnabled(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }

        }
        return false;
    }
    /**
     * voucherForm is an observable object with its own properties. A whole-object change sets 0x4,
     * and property id 1 sets 0x40; both fall inside the 0xe4 mask that rewrites the input text.
     */
    public final boolean onChangeMessage(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 1: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }

        }
        return false;
    }
    public final boolean onChangeButtonText(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }

        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField viewModelState;
        CouponViewModel.CouponState viewModelValueOfState;
        java.lang.String viewModelVoucherFormCode;
        boolean viewModelValueOfButtonEnabled;
        int viewModelValueOfButtonLabel;
        int viewGONEViewVISIBLE;
        int viewVISIBLEViewGONE;

        // 0xff covers every bit that setters and field callbacks can set. Bits 0x100 to 0x2000 are
        // only added below, within this pass, to record which branch a value took.
        if ((dirtyFlags & 0xffL) != 0) {
            // Runs when progressVisible changed (0x1), the model was replaced (0x20) or everything
            // was invalidated (0x80).
            long progressFlags = dirtyFlags & 0xa1L;
            if (progressFlags != 0) {
                androidx.databinding.ObservableField viewModelProgressVisible;
                if (viewModel != null) {
                    // read viewModel.progressVisible
                    viewModelProgressVisible = viewModel.progressVisible;
                }
                else {
                    viewModelProgressVisible = null;
                }
                // Moves slot 0 to the current field, so the old model's field no longer triggers
                // rebinds; passing null just empties the slot.
                updateRegistration(0, viewModelProgressVisible);

                // read viewModel.progressVisible.get()
                boolean viewModelValueOfProgressVisible = ViewDataBinding.safeUnbox(viewModelProgressVisible != null ? (java.lang.Boolean) viewModelProgressVisible.get() : null);
                if (progressFlags != 0) {
                    if (viewModelValueOfProgressVisible) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // Example: progressVisible true makes the list and empty text VISIBLE and the
                // container GONE; false gives the reverse.
                viewGONEViewVISIBLE = android.view.View.GONE;
                viewVISIBLEViewGONE = viewModelValueOfProgressVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                boolean viewModelProgressHidden = !viewModelValueOfProgressVisible;
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (viewModelProgressHidden) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if (viewModelProgressHidden) {
                    viewGONEViewVISIBLE = android.view.View.VISIBLE;
                }
            }
            else {
                viewGONEViewVISIBLE = 0;
                viewVISIBLEViewGONE = 0;
            }

            if ((dirtyFlags & 0xa2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.state;
                }
                else {
                    viewModelState = null;
                }
                updateRegistration(1, viewModelState);

                if (viewModelState != null) {
                    // read viewModel.state.get()
                    viewModelValueOfState = (CouponViewModel.CouponState) viewModelState.get();
                }
                else {
                    viewModelValueOfState = null;
                }
            }
            else {
                viewModelState = null;
                viewModelValueOfState = null;
            }

            // 0xe4 includes 0x40, so a change to the form's code alone rereads the text without
            // needing a new model.
            if ((dirtyFlags & 0xe4L) != 0) {
                CodeFilter viewModelVoucherForm;
                if (viewModel != null) {
                    // read viewModel.voucherForm
                    viewModelVoucherForm = viewModel.voucherForm;
                }
                else {
                    viewModelVoucherForm = null;
                }
                updateRegistration(2, viewModelVoucherForm);

                if (viewModelVoucherForm != null) {
                    // read viewModel.voucherForm.code
                    viewModelVoucherFormCode = viewModelVoucherForm.getCode();
                }
                else {
                    viewModelVoucherFormCode = null;
                }
            }
            else {
                viewModelVoucherFormCode = null;
            }

            if ((dirtyFlags & 0xa8L) != 0) {
                androidx.databinding.ObservableField viewModelButtonLabel;
                if (viewModel != null) {
                    // read viewModel.buttonLabel
                    viewModelButtonLabel = viewModel.buttonLabel;
                }
                else {
                    viewModelButtonLabel = null;
                }
                updateRegistration(3, viewModelButtonLabel);

                // read viewModel.buttonLabel.get()
                viewModelValueOfButtonLabel = ViewDataBinding.safeUnbox(viewModelButtonLabel != null ? (java.lang.Integer) viewModelButtonLabel.get() : null);
            }
            else {
                viewModelValueOfButtonLabel = 0;
            }

            // 0xb2 is 0x80|0x20|0x10|0x2. The enabled flag is also recomputed when only state
            // changed, because the input's enabled state depends on both.
            long buttonEnabledFlags = dirtyFlags & 0xb2L;
            if (buttonEnabledFlags != 0) {
                androidx.databinding.ObservableField viewModelButtonEnabled;
                if (viewModel != null) {
                    // read viewModel.buttonEnabled
                    viewModelButtonEnabled = viewModel.buttonEnabled;
                }
                else {
                    viewModelButtonEnabled = null;
                }
                updateRegistration(4, viewModelButtonEnabled);

                // read viewModel.buttonEnabled.get()
                viewModelValueOfButtonEnabled = ViewDataBinding.safeUnbox(viewModelButtonEnabled != null ? (java.lang.Boolean) viewModelButtonEnabled.get() : null);
                if (buttonEnabledFlags != 0) {
                    // Bit 0x2000 marks "button enabled", which makes the next block read state to
                    // decide the input.
                    if (viewModelValueOfButtonEnabled) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            }
            else {
                viewModelValueOfButtonEnabled = false;
            }
        }
        else {
            viewModelState = null;
            viewModelValueOfState = null;
            viewModelVoucherFormCode = null;
            viewVISIBLEViewGONE = 0;
            viewGONEViewVISIBLE = 0;
            viewModelValueOfButtonEnabled = false;
            viewModelValueOfButtonLabel = 0;
        }

        boolean searchInputEnabled;
        // Example: with buttonEnabled true and state DONE, the input is disabled. With
        // buttonEnabled true and any other state, including null, it is enabled. With
        // buttonEnabled false, the check below disables it whatever the state.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (viewModel != null) {
                // read viewModel.state
                viewModelState = viewModel.state;
            }
            // State is reread here because the 0xa2 block is skipped when only buttonEnabled
            // changed (0x10), which leaves viewModelState null at this point.
            updateRegistration(1, viewModelState);

            if (viewModelState != null) {
                // read viewModel.state.get()
                viewModelValueOfState = (CouponViewModel.CouponState) viewModelState.get();
            }

            // read (viewModel.state.get()) != DONE
            searchInputEnabled = (viewModelValueOfState) != (CouponViewModel.CouponState.DONE);
        }
        else {
            searchInputEnabled = false;
        }
        long searchInputFlags = dirtyFlags & 0xb2L;
        if (searchInputFlags == 0 || !viewModelValueOfButtonEnabled) {
            searchInputEnabled = false;
        }

        // Only invalidateAll sets 0x80, so the listeners and the text watcher are attached once
        // per full invalidation, not on every model change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.backButton.setOnClickListener(this.firstClickListener);
            this.emptyText.setOnClickListener(this.thirdClickListener);
            this.applyButton.setOnClickListener(this.secondClickListener);
            // Only the attribute-changed listener is supplied; it fires as the text changes and
            // forwards each edit through couponChangedCallback.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, couponChangedCallback);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.recyclerView.setVisibility(viewVISIBLEViewGONE);
            this.emptyText.setVisibility(viewVISIBLEViewGONE);
            this.container.setVisibility(viewGONEViewVISIBLE);
        }
        // 0xb0 leaves out 0x2, so a change of state alone keeps the button's enabled state as it
        // was.
        if ((dirtyFlags & 0xb0L) != 0) {
            this.applyButton.setEnabled(viewModelValueOfButtonEnabled);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            this.applyButton.setText(viewModelValueOfButtonLabel);
        }
        if (searchInputFlags != 0) {
            this.searchInput.setEnabled(searchInputEnabled);
        }
        if ((dirtyFlags & 0xe4L) != 0) {
            // The adapter skips the write when the field already shows the same text, so echoing
            // the user's own edit back from voucherForm does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelVoucherFormCode);
        }
        // NO_CODE leaves the title untouched. Ordinal 1 shows valid_voucher with the correct icon
        // in the done colour. Ordinal 2 shows invalid_voucher with the error icon in the error
        // colour. Ordinal 3 shows api_default_error as text only, and other ordinals change
        // nothing.
        if ((dirtyFlags & 0xa2L) != 0) {
            TextView statusView = this.titleText;
            if (viewModelValueOfState != CouponViewModel.CouponState.NO_CODE) {
                // state ordinals: 1 valid voucher, 2 invalid voucher, 3 request failed
                int ordinal = viewModelValueOfState.ordinal();
                Context context;
                int colorRes;
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            // These returns end executeBindings, so any binding step added after
                            // this block would be skipped for these states.
                            return;
                        }
                        statusView.setText(R.string.api_default_error);
                        return;
                    }
                    statusView.setText(R.string.invalid_voucher);
                    statusView.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(statusView.getContext(),
                            R.drawable.ic_voucher_error), null, null, null);
                    context = statusView.getContext();
                    colorRes = R.color.error;
                }
                else {
                    statusView.setText(R.string.valid_voucher);
                    statusView.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(statusView.getContext(),
                            R.drawable.ic_voucher_correct), null, null, null);
                    context = statusView.getContext();
                    colorRes = R.color.done;
                }
                // Reached only for ordinals 1 and 2, the two branches that set both context and
                // colorRes.
                statusView.setTextColor(androidx.core.content.ContextCompat.getColor(context, colorRes));
            }
        }
    }

    /**
     * Dispatches by the listener's id: 1 calls closeSheet, 2 calls submitCode and 3 calls
     * requestCodeEntry. With no model set, a click does nothing.
     */
    @Override
    public final void onItemClick(int callbackArg0, View callbackArg1) {
        // localize variables for thread safety
        // viewModel
        CouponViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch(callbackArg0) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.closeSheet();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.requestCodeEntry();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.submitCode();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the pending bits instead of adding to them; because 0x80 is in every mask,
            // the next pass rebinds all views and reattaches the listeners.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
}
