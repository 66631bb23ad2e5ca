/*
 * Concrete binding for a shimmer placeholder product item. It extends LoadingSearchBinding, maps
 * seven views and binds nothing. It keeps the shimmer root as its own field, and its dirty-flag
 * methods only record and clear one pending bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daldavik.stylieapp.R;

public class ShimmerProductItemBindingImpl extends LoadingSearchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    // pending bindings
    public long mDirtyFlags = -1L;

    public ShimmerProductItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Seven slots. Slot 0 is the shimmer root found by its tag, and slots 1 to 6 come from
        // sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ShimmerProductItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Six views go to the base constructor in its parameter order, which differs from slot
        // order; slot 5, for example, comes third. A change to the base signature means reordering
        // these casts.
        super(bindingComponent, view, 0,
                (android.widget.ImageView) bindings[2],
                (androidx.cardview.widget.CardView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (androidx.appcompat.widget.AppCompatImageButton) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4]);
        // The root is held in this class rather than in the base, and its mapping tag is then
        // cleared.
        this.shimmerLayout = (ShimmerFrameLayout) bindings[0];
        this.shimmerLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bit 1, so the binding reports pending work until the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view is bound, so only the pending bit is cleared.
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
        // No observable is registered, so this returns false for every call.
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_layout, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.product_favorite_btn, 3);
        sViewsWithIds.put(R.id.product_price, 4);
        sViewsWithIds.put(R.id.product_discount_price, 5);
        sViewsWithIds.put(R.id.product_name, 6);
    }
}
