/*
 * Maps a shimmer layout and a default image, inside a root FrameLayout, into OfferLoadingBinding,
 * and keeps the root in mboundView0. Apart from the one rebind scheduled by the constructor, the
 * binding loop has no work here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daldavik.stylieapp.R;

/**
 * Binding for offer_item_loading: no variables and no observed fields, so a rebind only clears the
 * dirty flag.
 */
public class OfferItemLoadingBinding extends OfferLoadingBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The root FrameLayout takes slot 0; the others are found by id. That is 3 slots in all.
        sViewsWithIds.put(R.id.shimmerView, 1);
        sViewsWithIds.put(R.id.defaultImage, 2);
    }

    /**
     * Nonzero means a rebind is pending; the constructor's invalidateAll replaces the -1 with 0x1,
     * the only bit this binding uses.
     */
    public long mDirtyFlags = -1L;

    public final FrameLayout mboundView0;

    public OfferItemLoadingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OfferItemLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ShimmerFrameLayout) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag is cleared here and then set again by setRootTag so that it points back
        // at this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Returns true for any id although nothing is stored, so a caller cannot tell from the
        // result that the variable was ignored.
        return true;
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
