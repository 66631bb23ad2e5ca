/*
 * Binds a two-button card to a LogoutViewModel. The right button calls onConfirmClick and the left
 * button calls onCancelClick through ItemClickListener callbacks, and no view model data is shown.
 * executeBindings only attaches those listeners, and only when invalidateAll's 0x2 bit is set.
 * After that first pass, a new view model takes effect only because each click reads mViewModel
 * when it happens.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

import app.profile.logout.LogoutViewModel;
import app.ui.click.ItemClickListener;

public class ItemSizeBinding extends ButtonCardBindingBase implements ItemClickListener.ItemClickCallback{
  
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // textViewTitle has an id but no binding expression; listing it here gives it index 3 in the
    // mapBindings array, so the constructor can pass it to the base class.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textViewTitle, 3);
  }
  
  // listeners
  @NonNull
  public final View.OnClickListener mOnClickOne;
  @NonNull
  public final View.OnClickListener mOnClickTwo;
  
  public ItemSizeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the number of views collected, indices 0..3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemSizeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots are declared: nothing is watched, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (android.widget.TextView) bindings[3]
        );
    this.buttonLeft.setTag(null);
    this.buttonRight.setTag(null);
    this.cardView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    mOnClickOne = new ItemClickListener(this, 1);
    // The source ids are 1 for confirm (the right button) and 2 for cancel (the left button); the
    // constructor then sets 0x2 through invalidateAll.
    mOnClickTwo = new ItemClickListener(this, 2);
    invalidateAll();
  }
  
  // callback impls
  @Override
  public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads mViewModel at click time, so the currently bound view model receives the
        // call, and a click with none bound does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                final LogoutViewModel viewModel = mViewModel;


                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {


                    viewModel.onCancelClick();

                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                final LogoutViewModel viewModel = mViewModel;


                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {


                    viewModel.onConfirmClick();

                }
                break;
            }
        }
    }
  @Override
  public void executeBindings() {
    // The flags are read and cleared under the lock, so a bit set during this pass is kept for the
    // next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
    if ((dirtyFlags & 0x2L) != 0) {
      // 0x2 is set only by invalidateAll, so the listeners are attached on the first pass and on
      // any later invalidateAll.
      this.buttonLeft.setOnClickListener(mOnClickTwo);
      this.buttonRight.setOnClickListener(mOnClickOne);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
  flag 0 (0x1L): viewModel
  flag 1 (0x2L): null
    flag mapping end*/
  
  public void setViewModel(@Nullable app.profile.logout.LogoutViewModel ViewModel) {
    // The 0x1 bit set here is read by no branch of executeBindings; the next pass only clears it.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only variable id 24 is accepted; any other id returns false, and a value that is not a
    // LogoutViewModel fails the cast.
    boolean variableSet = true;
    // 24 is the id of the viewModel variable
    if (24 == variableId) {
      setViewModel((app.profile.logout.LogoutViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so no field change can require a rebind.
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
    synchronized (this) {
        // This assigns 0x2, discarding a pending 0x1, because the listener step is the only work
        // executeBindings does.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

}
