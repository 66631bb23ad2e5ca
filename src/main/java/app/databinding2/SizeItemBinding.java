/*
 * Abstract binding for a circular size item layout with one CircularTextView and a SizeViewModel
 * variable. setSizeItem hands the model to the concrete binding, and inflate creates that binding
 * for the layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.ui.custom.CircularTextView;

import app.product.SizeViewModel;

public abstract class SizeItemBinding extends ViewDataBinding {
  public final CircularTextView circularLabel;

  /**
   * Public and mutable, so the current model can be read straight from the binding.
   */
  public SizeViewModel sizeItem;

  public SizeItemBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final CircularTextView circularLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularLabel = circularLabel;
  }

  public abstract void setSizeItem(final SizeViewModel sizeItem);

  public static SizeItemBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.size_item_circular, root, attachToRoot, androidx.databinding.DataBindingUtil
        .getDefaultComponent());
  }
}
