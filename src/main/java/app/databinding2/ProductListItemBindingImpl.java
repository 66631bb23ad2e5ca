/*
 * Concrete binding for a placeholder product row. It maps eight views, passes them to
 * ProductListItemLoadingBinding, and keeps no variables or observable fields. Its dirty-flag cycle
 * only meets the ViewDataBinding contract: invalidateAll sets one bit and executeBindings clears
 * it without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

public class ProductListItemBindingImpl extends ProductListItemLoadingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // pending bindings
    public long mDirtyFlags = -1L;

    public ProductListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Eight slots. Slot 0 is the shimmer root found by its tag, and slots 1 to 7 come from
        // sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ProductListItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local field slots, since nothing in this layout is observed.
        super(bindingComponent, view, 0,
                (android.widget.ImageView) bindings[2],
                (androidx.cardview.widget.CardView) bindings[1],
                (androidx.appcompat.widget.AppCompatImageButton) bindings[7],
                (androidx.appcompat.widget.AppCompatImageButton) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (com.facebook.shimmer.ShimmerFrameLayout) bindings[0],
                (androidx.recyclerview.widget.RecyclerView) bindings[5]);
        // Clears the tag that located the root during mapping.
        this.shimmerLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves bit 1 pending, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound here, so the pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so no change can require a rebind.
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_layout, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.product_name, 3);
        sViewsWithIds.put(R.id.product_price, 4);
        sViewsWithIds.put(R.id.sizes_list, 5);
        sViewsWithIds.put(R.id.product_favorite_btn, 6);
        sViewsWithIds.put(R.id.product_basket_btn, 7);
    }
}
