/*
 * Abstract binding for an item layout with a single MaterialButton and a TimeSlotViewModel. The
 * static inflate builds it from the app's request_time_item layout, and callers pass the model
 * through setViewModel, which a concrete subclass implements.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.checkout.TimeSlotViewModel;

import com.google.android.material.button.MaterialButton;
import com.daldavik.stylieapp.R;

public abstract class RequestTimeItemBinding extends ViewDataBinding {

    // views
    public final MaterialButton timeButton;
    // variables
    public TimeSlotViewModel mViewModel;

    public RequestTimeItemBinding(Object bindingComponent, View root,
        int localFieldCount, MaterialButton timeButton) {
        super(bindingComponent, root, localFieldCount);
        this.timeButton = timeButton;
    }

    public abstract void setViewModel(TimeSlotViewModel viewModel);

    public static RequestTimeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (RequestTimeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.request_time_item, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
