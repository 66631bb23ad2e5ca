/*
 * Abstract data-binding holder for one item row of a collection dialog. inflate builds the row
 * layout through the data-binding framework and casts the result, the constructor keeps six of the
 * passed views as public fields, and a concrete subclass supplies setViewModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.daldavik.stylieapp.R;

import f.h.a.j.e.u.collection.CollectionItemViewModel;

public abstract class CollectionDialogItemBinding extends ViewDataBinding
{
   /**
    * The concrete binding implements this; the view model is what the layout's expressions read
    * from.
    */
   public abstract void setViewModel(final CollectionItemViewModel viewModel);

   /**
    * o, root and n go straight to ViewDataBinding, where n is the number of observable fields the
    * binding tracks.
    */
   public CollectionDialogItemBinding(final Object o, final View root, final int n, final AppCompatTextView titleText, final CardView cardContainer, final Spinner collectionSpinner, final MaterialCardView primaryContainer, final Button newCollectionButton, final ImageView checkIcon, final CardView cardView, final AppCompatTextView nameText, final AppCompatTextView countText, final Spinner typeSpinner, final MaterialCardView editContainer)
   {
      super(o, root, n);
      this.titleText = titleText;
      this.collectionSpinner = collectionSpinner;
      this.checkIcon = checkIcon;
      this.nameText = nameText;
      this.countText = countText;
      this.typeSpinner = typeSpinner;
   }

   public final AppCompatTextView titleText;

   public final Spinner collectionSpinner;

   public final ImageView checkIcon;

   public final AppCompatTextView nameText;

   public final AppCompatTextView countText;

   public final Spinner typeSpinner;

   /**
    * Not assigned in this class, so it stays null until something sets it.
    */
   public CollectionItemViewModel viewModel;

   /**
    * Passing true for attachToRoot adds the row to viewGroup at once. The cast holds only if the
    * layout's generated binding extends this type.
    */
   public static CollectionDialogItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot)
   {
      return (CollectionDialogItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_collection_dialog_item, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
   }
}
