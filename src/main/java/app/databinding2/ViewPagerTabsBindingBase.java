/*
 * Base binding for a product detail screen with an image pager and a tab layout. It also has size
 * and color lists, text views for brand, title, subtitle, description and prices, and favorite,
 * back and add-to-bag buttons. The constructor stores the views it receives as final fields, and
 * viewModel is the @Bindable ProductDetailViewModel for the layout. There is no inflate method
 * here, so a concrete subclass builds it from views already found.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.daldavik.stylieapp.ui.custom.ViewPagerPauseAble;

import app.product.ProductDetailViewModel;

public abstract class ViewPagerTabsBindingBase extends ViewDataBinding {
  @NonNull
  public final MaterialButton addToBagButton;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final RecyclerView colorsList;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final AppCompatImageButton favoriteButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ViewPagerPauseAble imagePager;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView oldPriceText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final RecyclerView sizesList;

  @NonNull
  public final TabLayout tabLayout;

  @Bindable
  public ProductDetailViewModel viewModel;

  public ViewPagerTabsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addToBag, TextView title, RecyclerView thumbnailsRecyclerView,
      AppCompatTextView textView2, TextView descriptionTextView, AppCompatImageButton back_btn,
      Guideline guideline, Guideline guideline2, ImageButton fav_btn,
      ViewPagerPauseAble imageViewPager, TextView tabText, NestedScrollView scrollView,
      AppCompatTextView textView3, AppCompatTextView textView4, RecyclerView reviewsRecyclerView,
      TabLayout tabLayout) {
    // Fields are filled by parameter position, and most parameter names differ from the field they
    // fill. For example, title goes to brandText, tabText to titleText, reviewsRecyclerView to
    // sizesList, back_btn to favoriteButton and fav_btn to backButton, so a subclass must pass
    // views in exactly this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.addToBagButton = addToBag;
    this.brandText = title;
    this.colorsList = thumbnailsRecyclerView;
    this.subtitleText = textView2;
    this.descriptionText = descriptionTextView;
    this.favoriteButton = back_btn;
    this.backButton = fav_btn;
    this.imagePager = imageViewPager;
    this.titleText = tabText;
    this.oldPriceText = textView3;
    this.priceText = textView4;
    this.sizesList = reviewsRecyclerView;
    this.tabLayout = tabLayout;
  }
}
