/*
 * Holds a ConstraintLayout root and an image view found by id. No view property is bound, so each
 * binding pass only clears the single dirty bit that invalidateAll sets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

import app.bag.model.Highlight;

public class ImageLayoutBinding extends BaseImageLayoutBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // image_layout is found by id and placed in slot 1 of the two-slot array; the root is slot 0.
    sViewsWithIds.put(R.id.image_layout, 1);
  }

  public long mDirtyFlags = -1L;

  public ImageLayoutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ImageLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so no field is ever registered for change tracking.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ConstraintLayout) bindings[0]);
    this.imageLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 2 marks the initial pass; executeBindings clears it without touching any view.
      mDirtyFlags = 2L;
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
    boolean variableSet;
    // Any id other than 25 returns false, which tells the caller this layout does not declare it.
    if (25 == variableId) {
      // accepted, but no binding reads it
      Highlight highlight = (Highlight) variable;
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no registered fields, every slot reports no change.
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
