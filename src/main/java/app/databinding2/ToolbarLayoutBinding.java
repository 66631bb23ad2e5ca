/*
 * Abstract toolbar binding that keeps the title and icon views and the current StartViewModel. The
 * toolbar view passed to the constructor is not stored, and the subclass reads mViewModel when it
 * binds and when it handles clicks.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.ui.splash.StartViewModel;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageView icon;

  public StartViewModel mViewModel;

  public ToolbarLayoutBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final TextView titleText, final ImageView icon, final Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.icon = icon;
  }
}
