/*
 * Abstract binding for the category loading placeholder layout. The static inflate method builds
 * that layout with the data-binding library's default component and casts the result, so the
 * binding generated for the layout must extend this class; attachToRoot goes to the inflater
 * unchanged.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

public abstract class LoadingCategoryBinding extends ViewDataBinding {
    public static LoadingCategoryBinding inflate(LayoutInflater inflater,
                                                 ViewGroup viewGroup,
                                                 boolean attachToRoot) {
        return (LoadingCategoryBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.viewholder_loading_category, viewGroup, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public LoadingCategoryBinding(Object component, View root, int i, ImageView imageView) {
        super(component, root, i);
    }
}
