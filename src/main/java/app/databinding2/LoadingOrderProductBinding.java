/*
 * Binding for the loading placeholder of an order product row. The constructor receives the
 * layout's views but keeps no field for any of them, so callers reach the layout through the
 * binding's root. inflate builds R.layout.viewholder_loading_order_product with the default
 * binding component and returns the binding created for that layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.ui.custom.CircularImageView;

public abstract class LoadingOrderProductBinding extends ViewDataBinding {
  public LoadingOrderProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, Guideline guideline, ImageView image, CircularImageView circularImageView,
      TextView textView, TextView textView2, TextView textView3, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LoadingOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LoadingOrderProductBinding>inflateInternal(inflater, R.layout.viewholder_loading_order_product, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
