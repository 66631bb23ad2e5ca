/*
 * Binding for a layout with no bound views, variables or observed fields. The static inflate
 * builds it from the app's viewholder_favorite_loading_collection layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

public abstract class FavoriteLoadingBinding extends ViewDataBinding {

    public FavoriteLoadingBinding(Object bindingComponent, View root,
        int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FavoriteLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FavoriteLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_favorite_loading_collection, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
