/*
 * Declares the binding type for the brand loading placeholder layout. It exposes the shimmer
 * container as a field, and its static inflate lets the data binding library build the concrete
 * binding for that layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daldavik.stylieapp.R;

public abstract class BrandItemLoadingBinding extends ViewDataBinding {
  public final ShimmerFrameLayout shimmerLayout;

  public BrandItemLoadingBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final ImageView brandBgImage, final ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLayout = shimmerLayout;
  }

  public static BrandItemLoadingBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    // Uses the default binding component, so any component set globally through DataBindingUtil
    // applies here. attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.brand_item_loading, root, attachToRoot, androidx.databinding.DataBindingUtil
        .getDefaultComponent());
  }
}
