/*
 * Binding for the product card with no bound expressions. It finds the root and six views mapped
 * by id, hands them to the parent, registers itself on the root and schedules a pass.
 * executeBindings only clears the dirty flags, and setVariable accepts one variable id without
 * keeping its value.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.daldavik.stylieapp.R;

import app.bag.model.Highlight;

public class ProductCardBindingImpl extends ProductCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot in the bindings array; the root layout occupies slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.material_card_view, 1);
        sViewsWithIds.put(R.id.brand_image, 2);
        sViewsWithIds.put(R.id.brand_name_textView, 3);
        sViewsWithIds.put(R.id.image_layout, 4);
        sViewsWithIds.put(R.id.product_name_textView, 5);
        sViewsWithIds.put(R.id.guideline3, 6);
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;

    public ProductCardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are needed: the root plus six views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProductCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are listed in the parent's parameter order, so the indices appear as 2, 3, 6,
        // 4, 1, 5, 0.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (Guideline) bindings[6]
                , (ImageView) bindings[4]
                , (MaterialCardView) bindings[1]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[0]
                );
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 25 returns true after a cast that throws ClassCastException for any value that is not
        // a Highlight; any other id returns false.
        if (25 == variableId) {
            // the variable is declared by the layout but never bound
            Highlight viewModel = (Highlight) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Nothing is observed, so this always returns false.
     */
    @Override
    public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 only needs to be non-zero: hasPendingBindings reports true until
            // executeBindings resets the flags.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
