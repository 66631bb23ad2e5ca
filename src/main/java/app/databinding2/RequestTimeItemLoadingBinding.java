/*
 * Abstract binding for the loading placeholder of a request-time item, keeping its button and
 * shimmer layout. A static inflate builds it from request_time_item_loading with the default
 * binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daldavik.stylieapp.R;

public abstract class RequestTimeItemLoadingBinding extends ViewDataBinding {

    public final Button button;
    public final ShimmerFrameLayout shimmerLayout;

    public static RequestTimeItemLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return (RequestTimeItemLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.request_time_item_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public RequestTimeItemLoadingBinding(Object bindingComponent, View root, int localFieldCount
        , Button button
        , ShimmerFrameLayout shimmerLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.shimmerLayout = shimmerLayout;
    }
}
