/*
 * Abstract base that holds typed references to the main screen's views: toolbar parts, title and
 * logo, tab strip, bottom navigation and a badge. It also has a MainViewModel field for a subclass
 * to fill.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.daldavik.stylieapp.ui.custom.CircularTextView;

import app.ui.home.MainViewModel;

public abstract class MainScreenBinding extends ViewDataBinding {
  public final CircularTextView badge;

  public final BottomNavigationView bottomNavigation;

  public final CoordinatorLayout coordinatorLayout;

  public final ImageButton leftButton;

  public final ImageView logoImage;

  public final ImageButton rightButton;

  public final TextView titleText;

  public final Toolbar toolbar;

  public final TabLayout tabLayout;

  /**
   * Not final and not set by the constructor, so it stays null until assigned.
   */
  public MainViewModel mPresenter;

  /**
   * The parameter order differs from the field order. A subclass must pass each view in the
   * position listed here, because the types do not tell some of them apart: leftButton and
   * rightButton are both ImageButton.
   */
  public MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularTextView badge, BottomNavigationView bottomNavigation, TextView titleText,
      CoordinatorLayout coordinatorLayout, TabLayout tabLayout, ImageButton leftButton,
      ImageButton rightButton, ImageView logoImage, Toolbar toolbar) {
    // The local field count goes to the superclass, which sizes its change-registration slots from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.bottomNavigation = bottomNavigation;
    this.titleText = titleText;
    this.coordinatorLayout = coordinatorLayout;
    this.tabLayout = tabLayout;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.logoImage = logoImage;
    this.toolbar = toolbar;
  }
}
