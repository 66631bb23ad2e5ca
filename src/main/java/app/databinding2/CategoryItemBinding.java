/*
 * Abstract binding for the category list item. It exposes the category image view and the
 * @Bindable category view model, and leaves setCategory to the subclass. inflate builds the
 * viewholder_category layout with the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.vouchers.VoucherSelectionViewModel;

import com.daldavik.stylieapp.R;

public abstract class CategoryItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView categoryImage;
    /**
     * The subclass reads this on every pass and on every click. setCategory assigns it and also
     * marks it dirty and requests a rebind; a direct assignment does neither.
     */
    @Bindable
    public VoucherSelectionViewModel category;

    public CategoryItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView categoryImage
            ) {
        super(bindingComponent, root, localFieldCount);
        this.categoryImage = categoryImage;
    }

    public abstract void setCategory(@Nullable VoucherSelectionViewModel category);

    @NonNull
    public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_category, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
