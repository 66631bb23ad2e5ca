/*
 * Base binding for a card with two buttons. Its constructor takes views already found in the
 * inflated layout and keeps the left button, right button and card as final fields. mViewModel is
 * a @Bindable slot for the LogoutViewModel bound to this layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.profile.logout.LogoutViewModel;

public abstract class ButtonCardBindingBase extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonLeft;

  @NonNull
  public final MaterialButton buttonRight;

  @NonNull
  public final MaterialCardView cardView;

  @Bindable
  public LogoutViewModel mViewModel;

  public ButtonCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonLeft, MaterialButton buttonRight, MaterialCardView cardView,
      TextView cardViewText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.cardView = cardView;
  }
}
