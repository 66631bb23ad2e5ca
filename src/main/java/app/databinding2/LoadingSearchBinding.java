/*
 * Abstract data-binding holder for the loading placeholder shown during search. inflate builds
 * that layout through the data-binding framework, and the constructor keeps none of the layout's
 * views as fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

public abstract class LoadingSearchBinding extends ViewDataBinding
{
   /**
    * Only o, root and n are used, and they go to ViewDataBinding. The six view arguments are not
    * stored, so callers reach no views through this type.
    */
   public LoadingSearchBinding(final Object o, final View root, final int n, final ImageView emptyImage, final CardView titleContainer, final AppCompatTextView loadingShimmer, final AppCompatImageButton backButton, final AppCompatTextView categoryTitle, final AppCompatTextView productPrice)
   {
      super(o, root, n);
   }

   /**
    * The result is cast to this type, so R.layout.viewholder_loading_search must map to a binding
    * that extends it.
    */
   public static LoadingSearchBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot)
   {
      return (LoadingSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_loading_search, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
   }
}
