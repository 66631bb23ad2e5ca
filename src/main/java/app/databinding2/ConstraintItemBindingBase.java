/*
 * Abstract binding for the viewholder_loading_voucher layout, built by its static inflate through
 * ViewDataBinding with the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

/**
 * Loading placeholder row of the voucher list: a root layout with no views or variables.
 */
public abstract class ConstraintItemBindingBase extends ViewDataBinding {

    /**
     * Passes the component, root view and observed-field count straight to ViewDataBinding and
     * stores no views of its own.
     */
    public ConstraintItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ConstraintItemBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast assumes this layout produces a binding of this type; attachToRoot decides
        // whether the row is added to root.
        return (ConstraintItemBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_loading_voucher, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
