/*
 * Abstract binding for the highlight view holder layout. It exposes the avatar, badge and caption
 * views and a DetailViewModel variable that subclasses bind through setHighlight. The static
 * inflate builds the concrete binding for that layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.ui.custom.CircularImageView;

import app.home.ui.DetailViewModel;

public abstract class HighlightViewHolderBinding extends ViewDataBinding {
  public final CircularImageView avatar;

  public final ImageView badge;

  public final TextView caption;

  public DetailViewModel highlight;

  public HighlightViewHolderBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final CircularImageView avatar, final ImageView badge,
      final CardView container, final TextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.badge = badge;
    this.caption = caption;
  }

  /**
   * Abstract, so the concrete binding decides how the model is stored and which of the three views
   * it refreshes.
   */
  public abstract void setHighlight(final DetailViewModel highlight);

  public static HighlightViewHolderBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_highlight, root, attachToRoot, androidx.databinding.DataBindingUtil
        .getDefaultComponent());
  }
}
