/*
 * Binding for a screen with a toolbar above a fragment container inside a ConstraintLayout. The
 * toolbar and container are found by view id and handed to the parent type. Variable id 24 is
 * accepted as a BagPresenter but is not bound to any view, and executeBindings only clears the
 * pending flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.bag.BagPresenter;
import com.google.android.material.appbar.MaterialToolbar;
import com.daldavik.stylieapp.R;

public class ToolbarFragmentBinding extends ToolbarBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray SPARSE_INCLUDES = new SparseIntArray();

    public final ConstraintLayout constraintLayout;

    public long dirtyFlags = -1L;

    static {
        // view id -> index in the bindings array
        SPARSE_INCLUDES.put(R.id.my_toolbar, 1);
        // Maps the toolbar to index 1 and the fragment container to index 2, so mapBindings can
        // find both without binding tags.
        SPARSE_INCLUDES.put(R.id.fragment_layout, 2);
    }

    public ToolbarFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, SPARSE_INCLUDES));
    }

    private ToolbarFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the container first and the toolbar second, the reverse of their
        // indexes.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (MaterialToolbar) bindings[1]);
        constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (24 == variableId) {
            // the variable is accepted but not bound to any view
            BagPresenter presenter = (BagPresenter) variable;
        }        else {
            // Any id other than 24 is reported as not set, so the data binding library can report
            // the unknown variable.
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
                    // Nothing needs binding; clearing the flag ends the pending state.
                    this.dirtyFlags = 0;
        }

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
                    // Any nonzero value marks a pending rebind; this class gives the bit no
                    // further meaning.
                    dirtyFlags = 0x2;
        }
        requestRebind();
    }
}
