/*
 * Abstract data-binding base for the viewholder_collection_product layout. It holds the product
 * image view, an optional root constraint layout and a bindable TextViewModel, and a concrete
 * subclass must supply setViewModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

import app.home.ui.TextViewModel;

public abstract class CollectionProductBinding extends ViewDataBinding {

    @NonNull
    public final ImageView productImage;
    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Bindable
    public TextViewModel viewModel;

    @NonNull
    public static CollectionProductBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl) {
        return (CollectionProductBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.viewholder_collection_product, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Of the three views passed in, only rootLayout and imageView3 are kept as fields.
     */
    public CollectionProductBinding(Object object, View view, int n, CardView cardView,
                                    androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                                    ImageView imageView3) {
        super(object, view, n);
        this.rootLayout = rootLayout;
        this.productImage = imageView3;
    }

    public abstract void setViewModel(@Nullable TextViewModel viewModel);
}
