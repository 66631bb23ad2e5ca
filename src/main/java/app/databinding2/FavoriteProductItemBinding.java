/*
 * Declares the binding for a favourite product row: the image, title, favourite button, price and
 * discount price views, plus the ProductItemViewModel a subclass binds to them. The static inflate
 * builds the binding from the viewholder_favorite_product layout, and setViewModel is left to the
 * subclass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

import app.ui.favorites.ProductItemViewModel;

public abstract class FavoriteProductItemBinding extends ViewDataBinding {
    
    @NonNull
    public final ImageView image;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatImageButton favoriteButton;
    @NonNull
    public final AppCompatTextView priceView;
    @NonNull
    public final AppCompatTextView discountPriceView;

    public ProductItemViewModel mViewModel;

    /**
     * Of the seven views passed in, the constraint layout and the image card are not kept. The
     * other five are stored under the field names, for example productName becomes titleView and
     * productFavoriteBtn becomes favoriteButton.
     */
    public FavoriteProductItemBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout constraintLayout
            , ImageView productImage
            , CardView imageLayout
                , AppCompatTextView productName
                , AppCompatImageButton productFavoriteBtn
                , AppCompatTextView productPrice
            , AppCompatTextView productDiscountPrice
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = productImage;
        this.titleView = productName;
        this.favoriteButton = productFavoriteBtn;
        this.priceView = productPrice;
        this.discountPriceView = productDiscountPrice;
    }

    public static FavoriteProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component and casts the result to this type.
        return (FavoriteProductItemBinding) inflateInternal(inflater, R.layout.viewholder_favorite_product, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(@Nullable ProductItemViewModel viewModel);
}
