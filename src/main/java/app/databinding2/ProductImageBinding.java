/*
 * Holds a shimmer root, an image layout and a product image found by id. No variables or watched
 * fields are bound, so each binding pass only clears the dirty flag set by invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daldavik.stylieapp.R;

public class ProductImageBinding extends BaseProductImageBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Both ids go to fixed slots, 1 and 2, of the three-slot array; slot 0 is the root, which is
    // stored below as mboundView0.
    sViewsWithIds.put(R.id.image_layout, 1);
    sViewsWithIds.put(R.id.product_image, 2);
  }

  public long mDirtyFlags = -1L;

  public final ShimmerFrameLayout mboundView0;

  public ProductImageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ProductImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields. The two views found by id are passed in the superclass's parameter order:
    // the layout first, then the image.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[2]);
    this.mboundView0 = (ShimmerFrameLayout) bindings[0];
    // Only the root was found by binding tag, so only its tag is cleared.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 marks the initial pass; hasPendingBindings returns true until executeBindings resets
      // it.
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
