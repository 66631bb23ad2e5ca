/*
 * Keeps the image and root layout of one pager page for a generated subclass; inflate builds it
 * from pager_layout with the default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

/**
 * One page of the product image pager: the image inside its root layout.
 */
public abstract class BaseImageLayoutBinding extends ViewDataBinding {
    public final ImageView imageLayout;
    /**
     * Root of the page, so its size and constraints frame the image.
     */
    public final ConstraintLayout rootLayout;

    public BaseImageLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                  ImageView imageLayout, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.imageLayout = imageLayout;
        this.rootLayout = rootLayout;
    }

    /**
     * The cast holds only if the mapper returns a subclass of this type for pager_layout.
     */
    public static BaseImageLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (BaseImageLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pager_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
