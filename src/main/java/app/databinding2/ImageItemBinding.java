/*
 * Binding for a layout with an image inside a ConstraintLayout that has no variables and no
 * expressions. The image is found by its view id and handed to the parent type. The methods only
 * keep hasPendingBindings consistent: invalidateAll sets a flag, and executeBindings clears it
 * without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

public class ImageItemBinding extends LoadingCategoryBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps the image view's id to index 1 of the bindings array so mapBindings can find a view
     * that has no binding tag.
     */
    public static final SparseIntArray SPARSE_INCLUDES = new SparseIntArray();

    public final ConstraintLayout constraintLayout;

    public long dirtyFlags = -1L;

    static {
        // view id -> index in the bindings array
        SPARSE_INCLUDES.put(R.id.image_view, 1);
    }

    public ImageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, SPARSE_INCLUDES));
    }

    private ImageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 because no observable fields are watched.
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for every variable id without storing anything.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
                    // Clearing the flag is the only step; after it, hasPendingBindings returns
                    // false until invalidateAll runs again.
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
                    dirtyFlags = 0x1;
        }
        requestRebind();
    }
}
