/*
 * Abstract binding base for the product_list_item_loading layout. It exposes only the shimmer
 * container of the placeholder row, plus an inflate factory.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daldavik.stylieapp.R;

public abstract class ProductListItemLoadingBinding extends ViewDataBinding {

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public static ProductListItemLoadingBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                        @Nullable ViewGroup viewGroup, boolean bl) {
        // Inflates with the default binding component and casts the result, so the layout must
        // produce a subclass of this type. bl controls attachment to viewGroup.
        return (ProductListItemLoadingBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.product_list_item_loading, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the eight views in the order ProductListItemBindingImpl passes them but keeps only
     * shimmerFrameLayout. The image, card, both buttons, both texts and the list are not stored.
     */
    public ProductListItemLoadingBinding(Object object, View view, int n,
                                         ImageView imageView, CardView cardView,
                                         AppCompatImageButton appCompatImageButton,
                                         AppCompatImageButton appCompatImageButton2,
                                         AppCompatTextView appCompatTextView,
                                         AppCompatTextView appCompatTextView2,
                                         ShimmerFrameLayout shimmerFrameLayout,
                                         RecyclerView recyclerView) {
        super(object, view, n);
        this.shimmerLayout = shimmerFrameLayout;
    }
}
