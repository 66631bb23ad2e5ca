/*
 * Holds the bag screen's views for a generated subclass, which fills them through the constructor
 * and implements setViewModel. The static inflate builds the binding from the fragment_bag layout
 * with the default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.daldavik.stylieapp.R;

import app.bag.ui.BagViewModel;

/**
 * Views of the bag screen: the item list, the total with the checkout button, and the empty state.
 */
public abstract class BagFragmentBinding extends ViewDataBinding {
    public final CoordinatorLayout container;
    public final RecyclerView recyclerView;
    public final View glowView;
    public final TextView totalPrice;
    public final MaterialButton addToBagButton;
    public final LinearLayout emptyState;

    /**
     * Written only by the subclass's setViewModel and read back by getViewModel.
     */
    public BagViewModel mViewModel;

    /**
     * The parameter order differs from the field order, so a subclass must pass views in exactly
     * this order: button, container, empty state, glow, list, total.
     */
    public BagFragmentBinding(Object bindingComponent, View root, int localFieldCount,
                              MaterialButton addToBagButton, CoordinatorLayout container, LinearLayout emptyState,
                              View glowView, RecyclerView recyclerView, TextView totalPrice) {
        super(bindingComponent, root, localFieldCount);
        this.addToBagButton = addToBagButton;
        this.container = container;
        this.emptyState = emptyState;
        this.glowView = glowView;
        this.recyclerView = recyclerView;
        this.totalPrice = totalPrice;
    }

    public BagViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(BagViewModel viewModel);

    /**
     * The cast holds only if the data binding mapper returns a subclass of this type for
     * fragment_bag.
     */
    public static BagFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (BagFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bag, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
