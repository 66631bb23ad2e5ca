/*
 * Binds a layout with five id-mapped views and no variables or observables. The constructor maps
 * the view tree into a six-slot array, passes slots 1 to 5 to the superclass and keeps slot 0 as
 * the root layout. Its dirty-flag cycle only sets and clears one bit, because executeBindings has
 * nothing to write to the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

public class CloseDialogBinding extends app.databinding2.ProductCardBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 is taken by the root
     * layout cast in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 1);
        sViewsWithIds.put(R.id.guideline4, 2);
        sViewsWithIds.put(R.id.guideline6, 3);
        sViewsWithIds.put(R.id.textView5, 4);
        sViewsWithIds.put(R.id.closeDialogCardView, 5);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts at -1 so hasPendingBindings reports true until the constructor's invalidateAll sets
     * it to 1.
     */
    public long mDirtyFlags = -1L;

    public CloseDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CloseDialogBinding(DataBindingComponent cmp, View fragmentRoot, Object[] objects) {
        // The 0 reserves no observable registrations, which is why onFieldChange can always return
        // false.
        super(cmp, fragmentRoot, 0, (com.google.android.material.card.MaterialCardView) objects[5], (androidx.constraintlayout.widget.Guideline) objects[2], (androidx.constraintlayout.widget.Guideline) objects[3], (android.widget.ImageView) objects[1], (android.widget.TextView) objects[4]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        fragmentRoot.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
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
