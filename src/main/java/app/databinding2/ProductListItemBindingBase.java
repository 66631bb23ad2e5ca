/*
 * Base binding for a product list row inside a card, showing brand, name, image, prices, stock and
 * a badge, with a favorite button and an add-to-bag button. The constructor keeps the views it is
 * handed as final fields. inflate builds R.layout.prodcut_list_item_new_design with the default
 * binding component. setViewModel is supplied by the concrete binding, which reads a
 * ProductItemViewModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.daldavik.stylieapp.R;

import app.products.list.ProductItemViewModel;

public abstract class ProductListItemBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView brandText;

  @NonNull
  public final AppCompatImageButton favoriteButton;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final FloatingActionButton add_to_bag;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView oldPriceText;

  @NonNull
  public final AppCompatTextView stockText;

  @NonNull
  public final AppCompatTextView soldOutBadge;

  @NonNull
  public final CardView cardView;

  @Bindable
  public ProductItemViewModel mViewModel;

  /**
   * Arguments are matched by position, not by name. Their order differs from the order of the
   * fields above, so subclasses must follow this parameter list.
   */
  public ProductListItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView brandText, ImageView productImage, CardView cardView,
      AppCompatImageButton favoriteButton, AppCompatTextView nameText,
      FloatingActionButton add_to_bag, AppCompatTextView priceText,
      AppCompatTextView oldPriceText, AppCompatTextView stockText, RecyclerView colorsList,
      AppCompatTextView ratingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandText = brandText;
    this.productImage = productImage;
    this.favoriteButton = favoriteButton;
    this.nameText = nameText;
    this.add_to_bag = add_to_bag;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.stockText = stockText;
    // soldOutBadge is filled from the argument named ratingText, so a subclass passes the badge
    // view in that position.
    this.soldOutBadge = ratingText;
    this.cardView = cardView;
  }

  public abstract void setViewModel(@Nullable ProductItemViewModel viewModel);

  @NonNull
  public static ProductListItemBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the row is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<ProductListItemBindingBase>inflateInternal(inflater, R.layout.prodcut_list_item_new_design, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
