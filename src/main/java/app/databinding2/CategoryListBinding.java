/*
 * Declares the binding for a screen with a RecyclerView inside a SwipeRefreshLayout, exposing both
 * views and holding the current VouchersViewModel for a concrete subclass to bind.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.vouchers.VouchersViewModel;

public abstract class CategoryListBinding extends ViewDataBinding {
    
    @NonNull
    public final RecyclerView categoryList;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Set by the subclass's setViewModel; null until a model is supplied.
     */
    public VouchersViewModel mViewModel;

    public CategoryListBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView categoryList
            , SwipeRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.categoryList = categoryList;
        this.refreshLayout = refreshLayout;
    }
}
