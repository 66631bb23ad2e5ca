/*
 * Drives the refresh layout from a VouchersViewModel: the refresh spinner follows the view model's
 * loading field, and a pull-to-refresh calls refresh on the view model. setViewModel,
 * invalidateAll and the loading field's observer each mark a bit in mDirtyFlags and request a
 * rebind. executeBindings takes and clears the bits under lock and applies only the updates they
 * cover. Bit 0x1 is a loading change, 0x2 a new view model, and 0x4 a full rebind that also
 * attaches the refresh listener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daldavik.stylieapp.R;

import app.ui.click.RefreshListener;
import app.ui.vouchers.VouchersViewModel;

public class CategoryListBindingImpl extends CategoryListBinding implements RefreshListener.RefreshCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The list has no binding expression, so it is found by its view id and stored at index 2
        // of the bindings array.
        sViewsWithIds.put(R.id.category_list, 2);
    }

    @NonNull
    public final ConstraintLayout mContainer;
    @NonNull
    public final SwipeRefreshLayout.OnRefreshListener mRefreshListener;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    public long mDirtyFlags = -1L;

    public CategoryListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root container, the refresh layout and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CategoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the loading field.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[2]
                , (SwipeRefreshLayout) bindings[1]
        );
        this.mContainer = (ConstraintLayout) bindings[0];
        this.mContainer.setTag(null);
        this.refreshLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source id 1 is passed back to onRefreshAt, which does not use it.
        this.mRefreshListener = new RefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps flags set by another thread during this pass for the
            // next one.
            mDirtyFlags = 0;
        }
        VouchersViewModel viewModel = mViewModel;
        ObservableField<Boolean> viewModelIsLoading = null;
        boolean viewModelIsLoadingC = false;
        Boolean viewModelIsLoadingGet = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.loading;
                }
                // Observes the current loading field, so a later set on it calls onFieldChange
                // with slot 0 and marks bit 0x1.
                updateRegistration(0, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing model, field or value
                // stops the spinner.
                viewModelIsLoadingC = ViewDataBinding.safeUnbox(viewModelIsLoadingGet);
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is final, so it is attached once, on a full rebind.
            this.refreshLayout.setOnRefreshListener(mRefreshListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: the loading field is set to true and onChangeViewModelLoading marks 0x1. On
            // the next pass 0x1 & 0x7 is non-zero, so setRefreshing(true) runs, while the listener
            // step (0x4) is skipped.
            this.refreshLayout.setRefreshing(viewModelIsLoadingC);
        }
    }

    @Override
    public final void onRefreshAt(int sourceId) {
        boolean viewModelJavaLangObjectNull = false;
        VouchersViewModel viewModel = mViewModel;
        viewModelJavaLangObjectNull = (viewModel) != null;
        if (viewModelJavaLangObjectNull) {
            viewModel.refresh();
        }
    }

    /**
     * Sets the variable value
     *
     * @param variableId The id of the variable to be set
     * @param variable   the variable new value
     * @return true if the variable is set, false if the variableId is not the view model's.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((VouchersViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VouchersViewModel viewModel) {
        // Stores the model before flagging it, so the next pass reads the new model.
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the variable with id 24 changed; this is the only
        // id setVariable accepts.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelLoading(fieldId);
            }
        }
        return false;
    }

    /**
     * Only fieldId 0 marks bit 0x1 and asks for a rebind.
     */
    public final boolean onChangeViewModelLoading(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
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
    public void invalidateAll() {
        // Bit 0x4 lies in every mask executeBindings checks, so it alone reruns every step.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
