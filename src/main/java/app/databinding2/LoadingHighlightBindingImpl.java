/*
 * Binding for the highlight loading placeholder, with no variables. The constructor finds the
 * shimmer root and three child views and passes them to the parent in the parent's order. It then
 * registers itself on the root and schedules a pass, which only clears the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daldavik.stylieapp.R;

public class LoadingHighlightBindingImpl extends LoadingHighlightBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The child views are located by id. The numbers here are their positions in the bindings
        // array, with the root shimmer layout at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.highlight_image_card, 1);
        sViewsWithIds.put(R.id.highlight_image, 2);
        sViewsWithIds.put(R.id.name, 3);
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;

    public LoadingHighlightBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are needed: the root plus the three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LoadingHighlightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order differs from the parameter order, so the casts pick indices 2, 1, 3 and
        // 0 to match image, card, name and shimmer.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (CardView) bindings[1]
                , (TextView) bindings[3]
                , (ShimmerFrameLayout) bindings[0]
                );
        this.shimmerLayout.setTag(null);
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
        return true;
    }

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
            // Any non-zero value keeps hasPendingBindings returning true; the next executeBindings
            // clears this bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
