/*
 * Binds a products section: a title text and a products list inside a ConstraintLayout. The title
 * comes from the observable title field of a SectionViewModel, and executeBindings listens to that
 * field so later changes reach the view through onFieldChange. Bits 1, 2 and 4 of dirtyFlags mean
 * that the title field changed, that a new model was set, and that a full rebind is needed. Only
 * the title is bound here; the list is passed to the parent type untouched.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.ui.SectionViewModel;
import com.daldavik.stylieapp.R;

public class SectionProductsBinding extends SectionBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps the list's view id to index 2, so mapBindings finds it without a binding tag.
     */
    public static final SparseIntArray SPARSE_INCLUDES = new SparseIntArray();

    public final ConstraintLayout constraintLayout;

    public long dirtyFlags = -1L;

    static {
        // view id -> index in the bindings array
        SPARSE_INCLUDES.put(R.id.section_products_list, 2);
    }

    public SectionProductsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three bound views: root 0, title 1, list 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, SPARSE_INCLUDES));
    }

    private SectionProductsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the listener slot for the title field.
        super(bindingComponent, root, 1, (TextView) bindings[1], (RecyclerView) bindings[2]);
        titleView.setTag(null);
        constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a title change during binding is
            // kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleStr = null;
        SectionViewModel viewModel = this.mViewModel;
        // Every one of the three bits means the title must be read again.
        if ((dirtyFlags & 7) != 0) {
            androidx.databinding.ObservableField title = null;

            if (viewModel != null) {
                // read viewModel.title
                title = viewModel.title;
            }
            // Watches the current model's title in slot 0; null removes any earlier listener.
            updateRegistration(0, title);

            if (title != null) {
                // read viewModel.title.get()
                titleStr = (String) title.get();
            }
        }
        if ((dirtyFlags & 7) != 0) {

            // A null title, for example when there is no model yet, clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleStr);
        }
    }

    @Override
    public void setViewModel(SectionViewModel Model) {
        this.mViewModel = Model;
        synchronized (this) {
            // Bit 2 records the new model; the rebind then reads its title through mask 7.
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 24 is the id of this layout's variable
        if (24 == variableId) {
            setViewModel((SectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                androidx.databinding.ObservableField model = (androidx.databinding.ObservableField) object;
                // Slot 0 is the title field; no other slot is registered.
                return onChangeModel(fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeModel(int fieldId) {
        // fieldId 0 is a change to the whole observable value, which sets bit 1 and is reported as
        // handled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone still matches mask 7, so the first binding sets the title.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }
}
