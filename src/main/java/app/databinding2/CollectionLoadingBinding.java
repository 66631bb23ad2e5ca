package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldavik.stylieapp.R;

/**
 * Placeholder for a collection row while it loads. It exposes no views, so callers only inflate
 * it.
 */
public abstract class CollectionLoadingBinding extends ViewDataBinding {
    public CollectionLoadingBinding(Object bindingComponent, View root, int localFieldCount,
                                    TextView titleView, TextView subtitleView, RecyclerView listOf
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Inflates R.layout.viewholder_loading_collection with the default binding component.
     *
     * @param inflater       inflater for the layout
     * @param parent         parent view group
     * @param attachToParent whether the inflated root is attached to the parent
     * @return the binding of the inflated layout
     */
    public static CollectionLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast assumes that viewholder_loading_collection produces a binding of this type.
        return (CollectionLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_loading_collection, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
