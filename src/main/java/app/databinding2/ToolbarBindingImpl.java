/*
 * Concrete toolbar binding that shows a view model's message as HTML text in the title view and
 * routes icon clicks to that view model. Setting the model, a change in its observed message
 * field, or invalidateAll each set a bit in dirtyFlags and request a rebind. executeBindings then
 * reads and clears those bits in one locked step and updates only the views the bits cover. Clicks
 * go through an ItemClickListener created with this binding as its callback, and onItemClick calls
 * complete on the current model when one is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

import app.ui.click.ItemClickListener;
import app.ui.splash.StartViewModel;

public class ToolbarBindingImpl extends ToolbarLayoutBinding implements ItemClickListener.ItemClickCallback {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the toolbar is found by id, into slot 3; slots 0 to 2 hold the root, icon and title
    // views, which are found by their binding tags.
    sViewsWithIds.put(R.id.my_toolbar, 3);
  }

  public final ConstraintLayout rootLayout;

  public final View.OnClickListener clickCallback;

  /**
   * Bit 0x1 means the message field changed, 0x2 means the view model was replaced and 0x4 means a
   * full invalidation; the starting value of -1 sets all of them.
   */
  public long dirtyFlags = -1;

  public ToolbarBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ToolbarBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // A local field count of 1 matches the single observable, the message field, which
    // executeBindings registers at index 0.
    super(bindingComponent, root, 1, (TextView) bindings[2], (ImageView) bindings[1], (Toolbar)
        bindings[3]);
    this.titleText.setTag(null);
    this.icon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    clickCallback = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x4 is set, but executeBindings treats it as covering both the text and the click
      // listener, so one invalidation refreshes everything.
      dirtyFlags = 4;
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
    if (24 == variableId) {
      setViewModel((StartViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(final StartViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // On the next pass executeBindings sees 0x2, which refreshes the title text but not the
      // listener, since 0x2 & 0x4 is 0.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String viewModelMessageGet = null;
    final StartViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.ObservableField viewModelMessage = null;

      if (viewModel != null) {
        // read viewModel.message
        viewModelMessage = viewModel.message;
      }
      // Registering again on every pass moves the observation to the current model's field, and
      // passing null drops it when the model or the field is null.
      updateRegistration(0, viewModelMessage);

      if (viewModelMessage != null) {
        viewModelMessageGet = (java.lang.String) viewModelMessage.get();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {
      // Receives null when no model or no message field is set.
      core.util.CollectionUtils.setHtmlText(this.titleText, viewModelMessageGet);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.icon.setOnClickListener(clickCallback);
    }
  }
  // Listener Stub Implementations

  @Override
  public final void onItemClick(final int callbackArg_0, final View callbackArg_1) {
    // localize variables for thread safety
    // viewModel
    final StartViewModel viewModel = mViewModel;
    // viewModel != null
    final boolean viewModelJavaLangObjectNull = viewModel != null;
    // viewModel != null
    if (viewModelJavaLangObjectNull) {
      // viewModel.complete()
      viewModel.complete();
    }
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final
      int fieldId) {
    switch (localFieldId) {
      case 0 :
        final androidx.databinding.ObservableField title = (androidx.databinding.ObservableField) object;
        return onChangeTitle(fieldId);
    }
    return false;
  }

  public final boolean onChangeTitle(final int fieldId) {
    // Only fieldId 0 marks the message dirty; any other id returns false, so this path requests no
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
