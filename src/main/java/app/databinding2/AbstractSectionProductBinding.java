/*
 * Declares the views of a section product item layout: title, image, current price, old price,
 * discount, brand and name, plus a field for a SectionItemViewModel. Subclasses receive the views
 * through the constructor and implement setViewModel to bind a model to them. The static inflate
 * method inflates viewholder_section_product through the data binding library and returns the
 * result as this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.ui.SectionItemViewModel;
import com.daldavik.stylieapp.R;

public abstract class AbstractSectionProductBinding extends ViewDataBinding {
    public final AppCompatTextView titleView;
    public final ImageView imageView;
    public final AppCompatTextView priceView;
    public final AppCompatTextView discountView;
    public final AppCompatTextView brandView;
    public final AppCompatTextView nameView;
    public final AppCompatTextView oldPriceView;
    /**
     * Model field for subclasses to fill and read while binding; nothing in this class assigns it,
     * so it stays null until a subclass sets it.
     */
    public SectionItemViewModel mItemViewModel;

    public AbstractSectionProductBinding(Object bindingComponent, View root, int localFieldCount,
                                         AppCompatTextView titleView, ImageView imageView, CardView container, AppCompatTextView priceView, AppCompatTextView discountView, AppCompatTextView brandView, AppCompatTextView nameView, RecyclerView topOutfitList, AppCompatTextView oldPriceView
    ) {
        // The parent receives the root view and the number of observable fields the concrete
        // subclass registers listeners for.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.imageView = imageView;
        this.priceView = priceView;
        this.discountView = discountView;
        this.brandView = brandView;
        this.nameView = nameView;
        this.oldPriceView = oldPriceView;
    }

    public abstract void setViewModel(SectionItemViewModel viewModel);

    /**
     * Inflates R.layout.viewholder_section_product with the default binding component.
     *
     * @param inflater       inflater for the layout
     * @param parent         parent view group
     * @param attachToParent whether the inflated root is attached to the parent
     * @return the binding of the inflated layout
     */
    public static AbstractSectionProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflateInternal returns a plain ViewDataBinding, and the cast holds only because the
        // data binding library maps this layout to a subclass of this type.
        return (AbstractSectionProductBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_section_product, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
