/*
 * Binds an item layout holding one ImageView to a TagViewModel. The static inflate builds it from
 * the app's brand_circular_item layout, and callers then pass the model through setViewModel,
 * which a concrete subclass implements.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.home.ui.TagViewModel;

import com.daldavik.stylieapp.R;

public abstract class BrandItemBinding extends ViewDataBinding {

    // views
    public final ImageView imageView;
    // variables
    public TagViewModel viewModel;

    public BrandItemBinding(Object bindingComponent, View root,
        int localFieldCount, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setViewModel(TagViewModel viewModel);

    /**
     * The cast relies on inflateInternal building the binding class that belongs to this layout;
     * root and attachToRoot follow the usual LayoutInflater rules.
     */
    public static BrandItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (BrandItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.brand_circular_item, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
