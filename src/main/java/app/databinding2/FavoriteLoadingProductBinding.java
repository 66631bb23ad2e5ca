/*
 * Abstract binding for the favorite-product loading row. Its static inflate builds the
 * viewholder_favorite_loading_product layout through the default binding component and casts the
 * result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

public abstract class FavoriteLoadingProductBinding extends ViewDataBinding {

    /**
     * attachToRoot follows LayoutInflater rules: true adds the new view to root, while false only
     * uses root for layout parameters.
     */
    public static FavoriteLoadingProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FavoriteLoadingProductBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_favorite_loading_product, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public FavoriteLoadingProductBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView image
        , CardView cardView
        , AppCompatTextView favoriteTitle
        , AppCompatImageButton deleteButton
        , AppCompatTextView favoritePrice
        , AppCompatTextView favoriteImage
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
