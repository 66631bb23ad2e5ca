/*
 * Binds an ErrorViewModel to a row holding an icon and a message text inside a ConstraintLayout.
 * The view model's messageRes and iconRes fields are watched in local slots 0 and 1.
 * executeBindings reads them and uses the values as resource ids, for TextView.setText and
 * ContextCompat.getDrawable. Dirty bits: 0x1 is the message, 0x2 the icon, 0x4 the item reference
 * and 0x8 the full refresh from invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.ui.base.ErrorViewModel;

public class IconTextBinding extends MessageViewHolderBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // There are no includes and no views found only by id, so mapBindings finds all three views by
    // binding tag.
    sViewsWithIds = null;
  }

  public long mDirtyFlags = -1L;

  public final ConstraintLayout mboundView0;

  public IconTextBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 is the root layout, 1 the icon and 2 the message text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private IconTextBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 reserves local field ids 0 and 1 for the two watched fields.
    super(bindingComponent, root, 2
      , (ImageView) bindings[1]
      , (TextView) bindings[2]
      );
    this.icon.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.messageText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 8 is 0x8, which belongs to both masks 0xd and 0xe, so the first pass sets both the text
      // and the icon.
      mDirtyFlags = 8;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 24 is accepted; other ids return false.
    if (24 == variableId) {
      setItem((ErrorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(ErrorViewModel IconViewModel) {
    this.item = IconViewModel;
    synchronized(this) {
      // 0x4 belongs to both 0xd and 0xe, so replacing the item refreshes both views.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }



  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 marks 0x1 (the text) and slot 1 marks 0x2 (the icon); any other slot reports no
    // change.
    switch (localFieldId) {
      case 0 :
        return onChangeIconViewModelIconTitle((ObservableField<Integer>) object, fieldId);
      case 1 :
        return onChangeIconViewModelIconColor((ObservableField<Integer>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeIconViewModelIconTitle(ObservableField<Integer> IconViewModelIconTitle, int fieldId) {
    // Only a whole-value change (fieldId 0) marks the field dirty.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeIconViewModelIconColor(ObservableField<Integer> IconViewModelIconColor, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared under the lock, so changes that arrive during the pass
      // schedule a new one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Integer iconViewModelIconTitleGet = null;
    ErrorViewModel iconViewModel = item;
    Integer iconViewModelIconColorGet = null;
    ObservableField<java.lang.Integer> iconViewModelIconTitle = null;
    ObservableField<java.lang.Integer> iconViewModelIconColor = null;
    int androidxDatabindingViewDataBindingSafeUnboxIconViewModelIconTitleGet = 0;

    if ((dirtyFlags & 0xfL) != 0) {

        // 0xd is 0x1 | 0x4 | 0x8: the message changed, the item was replaced, or a full refresh is
        // running.
        if ((dirtyFlags & 0xdL) != 0) {

                if (iconViewModel != null) {
                  // read IconViewModel.iconTitle
                  iconViewModelIconTitle = iconViewModel.messageRes;
                }
                // Re-registering moves the change listener to the current field, or drops it when
                // the item or the field is null.
                updateRegistration(0, iconViewModelIconTitle);


                if (iconViewModelIconTitle != null) {
                  // read IconViewModel.iconTitle.get()
                  iconViewModelIconTitleGet = iconViewModelIconTitle.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(IconViewModel.iconTitle.get())
                androidxDatabindingViewDataBindingSafeUnboxIconViewModelIconTitleGet = androidx.databinding.ViewDataBinding.safeUnbox(iconViewModelIconTitleGet);
        }

        // 0xe is 0x2 | 0x4 | 0x8, the same rule applied to the icon.
        if ((dirtyFlags & 0xeL) != 0) {


                if (iconViewModel != null) {
                  // read IconViewModel.iconColor
                  iconViewModelIconColor = iconViewModel.iconRes;
                }
                updateRegistration(1, iconViewModelIconColor);


                if (iconViewModelIconColor != null) {
                  // read IconViewModel.iconColor.get()
                  iconViewModelIconColorGet = iconViewModelIconColor.get();
                }
        }
    }
    // The icon value is used as a drawable resource id, resolved in the image view's own context.
    if ((dirtyFlags & 0xeL) != 0) {
        ImageView icon = this.icon;
        icon.setImageDrawable(ContextCompat.getDrawable(icon.getContext(), iconViewModelIconColorGet));
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // The unboxed message value goes to TextView.setText(int), which treats it as a string
        // resource id.
        this.messageText.setText(androidxDatabindingViewDataBindingSafeUnboxIconViewModelIconTitleGet);
    }
  }
}
