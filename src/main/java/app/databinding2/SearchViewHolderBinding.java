/*
 * Abstract binding for the search result view holder layout. It keeps the title, thumbnail,
 * subtitle, action button and three detail text views as fields and holds a SearchItemViewModel
 * variable set through setSearch. The static inflate creates the matching layout through the
 * default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

import app.ui.search.SearchItemViewModel;

public abstract class SearchViewHolderBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final ImageView thumbnail;

  public final AppCompatTextView subtitleText;

  public final AppCompatImageButton actionButton;

  public final AppCompatTextView priceText;

  public final AppCompatTextView ratingText;

  public final AppCompatTextView countText;

  public SearchItemViewModel search;

  /**
   * The container card is taken but not stored, so it can be reached only through the root view.
   */
  public SearchViewHolderBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final AppCompatTextView titleText, final ImageView thumbnail,
      final CardView container, final AppCompatTextView subtitleText,
      final AppCompatImageButton actionButton, final AppCompatTextView priceText,
      final AppCompatTextView ratingText, final AppCompatTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.thumbnail = thumbnail;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.countText = countText;
  }

  /**
   * Concrete subclasses decide which fields the model updates and when the rebind runs.
   */
  public abstract void setSearch(final SearchItemViewModel search);

  public static SearchViewHolderBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view itself, as a RecyclerView adapter must.
    return ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_search, root, attachToRoot, androidx.databinding.DataBindingUtil
        .getDefaultComponent());
  }
}
