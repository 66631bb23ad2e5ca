package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.product.ProductColorItemViewModel;
import com.google.android.material.card.MaterialCardView;
import com.daldavik.stylieapp.R;

/**
 * Base binding for a circular colour item. The card and image are fixed at construction, and the
 * view model field starts null until setViewModel assigns it.
 */
public abstract class AbstractColorItemBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final ImageView imageView;
    public ProductColorItemViewModel mProductColorItemModel;

    public AbstractColorItemBinding(Object bindingComponent, View root, int localFieldCount,
                                    MaterialCardView cardView, ImageView imageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
    }

    public abstract void setViewModel(ProductColorItemViewModel viewModel);

    /**
     * Inflates R.layout.color_item_circular with the default binding component.
     *
     * @param inflater       inflater for the layout
     * @param parent         parent view group
     * @param attachToParent whether the inflated root is attached to the parent
     * @return the binding of the inflated layout
     */
    public static AbstractColorItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast assumes that color_item_circular produces a binding of this type.
        return (AbstractColorItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.color_item_circular, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
