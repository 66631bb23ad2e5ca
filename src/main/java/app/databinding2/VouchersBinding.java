/*
 * Binding for a swipe-to-refresh voucher list: the root SwipeRefreshLayout and its RecyclerView
 * are exposed through RefreshRecyclerBinding. The layout observes no fields, so onFieldChange
 * always returns false and executeBindings only clears the flags. The single variable, id 24, is
 * cast to VoucherListViewModel but not kept.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.voucher.list.VoucherListViewModel;

import com.daldavik.stylieapp.R;

public class VouchersBinding extends RefreshRecyclerBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Places the voucher RecyclerView at index 1; index 0 is the root, cast to
        // SwipeRefreshLayout.
        sparseIntArray.put(R.id.vouchers_recyclerView, 1);
    }

    public VouchersBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }

    // objs holds the views of the layout, indexed as in viewsWithIds
    private VouchersBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objs) {
        super(bindingComponent, view, 0, (SwipeRefreshLayout) objs[0], (RecyclerView) objs[1]);
        this.refreshLayout.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false; id 24 with a value of another type throws ClassCastException
        // from the cast below.
        if (24 != variableId) {
            return false;
        }
        // The variable is only type-checked; this layout does not bind it.
        VoucherListViewModel viewModel = (VoucherListViewModel) variable;
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 only marks that a first pass is pending; executeBindings clears it without
            // touching any view.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
