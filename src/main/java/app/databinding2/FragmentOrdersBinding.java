/*
 * Binds the orders screen and wires its pull-to-refresh gesture to the view model. The constructor
 * takes the list and the refresh layout from slots 2 and 1, installs the refresh listener and
 * schedules the first rebind. setViewModel, reached directly or through setVariable with id 24,
 * only stores the model and flags the binding dirty. executeBindings writes nothing, so this class
 * does not fill the list.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daldavik.stylieapp.R;

import f.h.a.j.e.orders.OrdersViewModel;

/**
 * Binds fragment_orders: the order list in its pull-to-refresh layout; the fragment fills the list, and a pull asks the
 * view model to refresh.
 */
public class FragmentOrdersBinding extends OrdersListBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    /**
     * Nonzero means a rebind is pending; the -1 lasts only until invalidateAll runs in the
     * constructor.
     */
    public long mDirtyFlags = -1L;

    public FragmentOrdersBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentOrdersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The listener reads mViewModel at the moment of the pull, so a model set after
        // construction is used; with no model set, the pull calls nothing.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (mViewModel != null) {
                mViewModel.refresh();
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(OrdersViewModel viewModel) {
        // Overrides the abstract setter of OrdersListBinding, so the field read by getViewModel
        // and by the refresh listener is the one set here.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 24 is the id of the viewModel variable.
        if (24 == variableId) {
            setViewModel((OrdersViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
