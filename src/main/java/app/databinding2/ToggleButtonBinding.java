/*
 * Binds a time-slot button to a TimeSlotViewModel. Its text follows timeRange, its activated state
 * follows availability, and a click calls select() on the view model. Changes to either
 * observable, a new view model or invalidateAll set dirty bits and request a rebind.
 * executeBindings then updates only the property whose mask the bits hit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.daldavik.stylieapp.R;

import app.ui.click.ItemClickListener;
import app.checkout.TimeSlotViewModel;

public class ToggleButtonBinding extends RequestTimeItemBinding implements ItemClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // listeners
    public final View.OnClickListener mCallback;
    /**
     * Stored bits are 0x1 for a timeRange change, 0x2 for an availability change, 0x4 for a new
     * view model and 0x8 for a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public ToggleButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for timeRange and 1 for availability. mapBindings is asked for
        // one view, the root button, which becomes timeButton.
        super(bindingComponent, root, 2
        , (MaterialButton) mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0]
        );
            this.timeButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listener is created before invalidateAll schedules the first pass, which attaches
        // it.
        this.mCallback = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local. With no view model, the text is set to null and activated to
        // false.
        TimeSlotViewModel viewModel = this.mViewModel;
        ObservableField<String> viewModelTimeRange = null;
        String viewModelTimeRangeValue = null;
        ObservableBoolean viewModelAvailability = null;
        boolean viewModelAvailabilityValue = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1, 0x4 and 0x8: the bits that can change the text.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeRange
                        viewModelTimeRange = viewModel.timeRange;
                    }
                updateRegistration(0, viewModelTimeRange);


                if (viewModelTimeRange != null) {
                    // read viewModel.timeRange.get()
                    viewModelTimeRangeValue = viewModelTimeRange.get();
                }
            }
            // 0xe is 0x2, 0x4 and 0x8. For example, an availability change sets only 0x2, so this
            // branch runs and the text branch above is skipped.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.availability
                        viewModelAvailability = viewModel.availability;
                    }
                // Registered before get(), so later availability changes call onFieldChange with
                // slot 1.
                updateRegistration(1, viewModelAvailability);


                if (viewModelAvailability != null) {
                    // read viewModel.availability.get()
                    viewModelAvailabilityValue = viewModelAvailability.get();
                }
            }
        }
        // Only invalidateAll sets 0x8, so the listener is attached on full passes only.
        if ((dirtyFlags & 0x8L) != 0) {
            this.timeButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeButton, viewModelTimeRangeValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Drives the view's activated state, which state-list drawables and colors can react
            // to.
            this.timeButton.setActivated(viewModelAvailabilityValue);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int index, View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        TimeSlotViewModel viewModel = this.mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model set is dropped.
        if (viewModelJavaLangObjectNull) {




            viewModel.select();
        }
    }
    // Property setters
    @Override
    public void setViewModel(TimeSlotViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new view model refreshes both the text and the
            // activated state.
            mDirtyFlags |= 0x4L;
        }
        // 24: binding variable id of the view model
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((TimeSlotViewModel) variable);
        }
        else {
            // Other variable ids are rejected. A value that is not a TimeSlotViewModel for id 24
            // fails the cast.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is timeRange and slot 1 is availability, as registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLabel(fieldId);
            case 1 :
                return onChangeModelState(fieldId);
        }
        return false;
    }
    public final boolean onChangeModelState(int fieldId) {
        // Field id 0 is the whole-value notification an observable sends on set. Other ids return
        // false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelLabel(int fieldId) {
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
                // 0x8 alone reaches all three masks, so the next pass rebinds the text, the state
                // and the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
