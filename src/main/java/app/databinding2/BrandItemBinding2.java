/*
 * Declares the binding for the brand_item layout: it holds the layout's ImageView and the current
 * BrandItemViewModel, and its static inflate method builds the concrete binding from that layout
 * resource. Subclasses supply setViewModel, which stores the model and schedules a rebind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

import app.ui.brands.BrandItemViewModel;

public abstract class BrandItemBinding2 extends ViewDataBinding {
    
    @NonNull
    public final ImageView imageView;

    /**
     * Last model passed to setViewModel; the subclass reads it on each bind pass and each click,
     * and it may be null.
     */
    public BrandItemViewModel mViewModel;

    public BrandItemBinding2(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

    public static BrandItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (BrandItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.brand_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(@Nullable BrandItemViewModel viewModel);
}
