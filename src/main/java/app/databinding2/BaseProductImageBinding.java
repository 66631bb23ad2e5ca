/*
 * Keeps the two views of the collection product placeholder for a generated subclass. The static
 * inflate builds it from viewholder_loading_collection_product.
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
 * Loading placeholder of a collection product: an image inside its layout, with no variables.
 */
public abstract class BaseProductImageBinding extends ViewDataBinding {
    /**
     * Despite its name, this field is the layout that holds the image, not an image view.
     */
    public final ConstraintLayout imageLayout;
    public final ImageView productImage;

    public BaseProductImageBinding(Object bindingComponent, View root, int localFieldCount,
                                   ConstraintLayout imageLayout, ImageView productImage) {
        super(bindingComponent, root, localFieldCount);
        this.imageLayout = imageLayout;
        this.productImage = productImage;
    }

    /**
     * The cast holds only if the mapper returns a subclass of this type for that layout.
     */
    public static BaseProductImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (BaseProductImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_loading_collection_product, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
