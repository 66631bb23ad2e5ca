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

/**
 * Holds the views of a product detail layout with an image pager, thumbnails, tabs and reviews,
 * plus its bindable ProductDetailViewModel. Subclasses perform the binding.
 */
public abstract class ViewPagerTabsBindingBase extends ViewDataBinding {
  @NonNull
  public final MaterialButton addToBag;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView thumbnailsRecyclerView;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final AppCompatImageButton back_btn;

  @NonNull
  public final ImageButton fav_btn;

  @NonNull
  public final ViewPagerPauseAble imageViewPager;

  @NonNull
  public final TextView tabText;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final RecyclerView reviewsRecyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @Bindable
  public ProductDetailViewModel mViewModel;

  /**
   * Each stored view stays fixed for the life of the binding. The argument order must match the
   * subclass call.
   */
  public ViewPagerTabsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addToBag, TextView title, RecyclerView thumbnailsRecyclerView,
      AppCompatTextView textView2, TextView descriptionTextView, AppCompatImageButton back_btn,
      Guideline guideline, Guideline guideline2, ImageButton fav_btn,
      ViewPagerPauseAble imageViewPager, TextView tabText, NestedScrollView scrollView,
      AppCompatTextView textView3, AppCompatTextView textView4, RecyclerView reviewsRecyclerView,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToBag = addToBag;
    this.title = title;
    this.thumbnailsRecyclerView = thumbnailsRecyclerView;
    this.textView2 = textView2;
    this.descriptionTextView = descriptionTextView;
    this.back_btn = back_btn;
    this.fav_btn = fav_btn;
    this.imageViewPager = imageViewPager;
    this.tabText = tabText;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.reviewsRecyclerView = reviewsRecyclerView;
    this.tabLayout = tabLayout;
  }
}
