/*
 * Holds a shimmer root and a CircularTextView found by id, but declares no variables or watched
 * fields, so each binding pass only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.ui.custom.CircularTextView;

public class ColorCodeBinding extends BaseColorCodeBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // color_code is found by id and placed in slot 1 of the two-slot array; the root
    // ShimmerFrameLayout takes slot 0.
    sViewsWithIds.put(R.id.color_code, 1);
  }

  public long mDirtyFlags = -1L;

  public ColorCodeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ColorCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: nothing is ever registered, so onFieldChange never receives a slot to
    // report.
    super(bindingComponent, root, 0, (CircularTextView) bindings[1], (ShimmerFrameLayout) bindings[0]);
    this.shimmerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 marks the initial pass. executeBindings only clears it, so hasPendingBindings
      // returns true only until the first pass has run.
      mDirtyFlags = 1L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
