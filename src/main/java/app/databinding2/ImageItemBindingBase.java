package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.home.ui.TextViewModel;

import com.daldavik.stylieapp.R;

/**
 * Single product image of a collection. mItem is assigned through the abstract setItem; its text
 * is the image address.
 */
public abstract class ImageItemBindingBase extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageView imageView;
    public TextViewModel mItem;

    public ImageItemBindingBase(Object bindingComponent, View root, int localFieldCount,
                                ConstraintLayout container, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.imageView = imageView;
    }

    public abstract void setItem(TextViewModel item);

    public static ImageItemBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast assumes viewholder_collections_single_product produces a binding of this type.
        return (ImageItemBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_collections_single_product, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
