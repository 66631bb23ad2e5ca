/*
 * Abstract binding for the loading placeholder of a highlight item. Of the four views the
 * constructor receives, it stores only the shimmer layout. inflate builds
 * viewholder_loading_highlight with the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daldavik.stylieapp.R;

public abstract class LoadingHighlightBinding extends ViewDataBinding {

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Arguments are taken by position in this order: image, image card, name text, shimmer layout.
     * A subclass must pass them in this order.
     */
    public LoadingHighlightBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView highlightImage
            , CardView highlightImageCard
            , TextView name
            , ShimmerFrameLayout shimmerLayout
            ) {
        super(bindingComponent, root, localFieldCount);
        this.shimmerLayout = shimmerLayout;
    }

    @NonNull
    public static LoadingHighlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_loading_highlight, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
