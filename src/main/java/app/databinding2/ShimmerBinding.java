package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding around a single ShimmerFrameLayout root, with no ids table, variables or observables.
 */
public class ShimmerBinding extends BaseBinding {

    public static final ViewDataBinding.g_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerBinding(d.k.f_2 bindingComponent, View root) {
        // One slot: only the root view at index 0.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ShimmerBinding(d.k.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.shimmerLayout = (ShimmerFrameLayout) bindings[0];
        this.shimmerLayout.setTag(null);
        root.setTag(d.k.r.a.dataBinding, this);
        // invalidate all bindings
        i();
    }

    @Override
    public boolean a(int variableId, Object variable)  {
        // Reports every variable id as set, although none is stored.
        return true;
    }

    @Override
    public boolean h() {
        synchronized (this) {
            if (mDirtyFlags != (0x0L)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void e() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void i() {
        synchronized(this) {
            // Marks the binding dirty, so h() stays true until e() clears it.
            mDirtyFlags = 0x1L;
        }
        j();
    }
}
