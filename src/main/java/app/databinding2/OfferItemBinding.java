/*
 * Abstract binding for an offer item layout holding one ImageView and an OfferItemViewModel.
 * inflate builds it from the offer item layout with the library's default binding component and
 * casts the result; subclasses implement setViewModel to supply the view model.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import f.h.a.j.e.offers.OfferItemViewModel;

import com.daldavik.stylieapp.R;

public abstract class OfferItemBinding extends ViewDataBinding {
    /**
     * Shared field for the bound view model; this class itself never writes it.
     */
    public OfferItemViewModel mViewModel;
    public final ImageView imageView;

    public abstract void setViewModel(OfferItemViewModel viewModel);

    public static OfferItemBinding inflate(LayoutInflater layoutInflater,
                                           ViewGroup viewGroup,
                                           boolean attachToRoot) {
        return (OfferItemBinding) ViewDataBinding.inflateInternal(
                layoutInflater, R.layout.offer_item, viewGroup, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public OfferItemBinding(Object component, View root, int i, ImageView imageView) {
        super(component, root, i);
        this.imageView = imageView;
    }
}
