/*
 * Concrete binding for the brand loading placeholder. It maps the inflated views into fields and
 * tags the root with itself. It tracks a single dirty flag, and a pending rebind only clears that
 * flag, because the binding registers no variables or observed fields.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daldavik.stylieapp.R;

public class BrandItemLoadingBindingImpl extends BrandItemLoadingBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The background image has an id but no binding tag, so it is found by id and stored in slot 1
    // of the bindings array; slot 0 holds the tagged root shimmer layout.
    sViewsWithIds.put(R.id.brand_bg_image, 1);
  }

  public long dirtyFlags = -1;

  public BrandItemLoadingBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private BrandItemLoadingBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ShimmerFrameLayout)
        bindings[0]);
    this.shimmerLayout.setTag(null);
    // Tagging the root with this binding lets DataBindingUtil.getBinding return it for that view
    // later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Clearing the flags under the lock makes hasPendingBindings return false until
      // invalidateAll sets bit 1 again.
      this.dirtyFlags = 0;
    }
    // batch finished
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final
      int fieldId) {
    return false;
  }
}
