/*
 * Abstract holder for a layout with a single RecyclerView and a BrandsViewModel variable, which is
 * public, mutable and assigned by no code in this class.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.brands.BrandsViewModel;

public abstract class ProductListBinding2 extends ViewDataBinding {

    // views
    public final RecyclerView recyclerView;
    // variables
    public BrandsViewModel viewModel;

    public ProductListBinding2(Object bindingComponent, View root,
        int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
