/*
 * Base binding for a collection view holder with a header icon button, a title, a description, a
 * floating action button and a nested RecyclerView. The constructor stores the views it is handed
 * as final fields. inflate builds the layout through ViewDataBinding and returns the binding.
 * setViewModel is left to the concrete binding, which fills these views from an ItemViewModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.daldavik.stylieapp.R;

import app.home.ui.ItemViewModel;

public abstract class CollectionHolderBindingBase extends ViewDataBinding {
  @NonNull
  public final MaterialButton headerButtonIcon;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final FloatingActionButton actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public ItemViewModel mViewModel;

  public CollectionHolderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton headerButtonIcon, TextView titleTextView, TextView descriptionTextView,
      FloatingActionButton actionButton, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerButtonIcon = headerButtonIcon;
    this.titleTextView = titleTextView;
    this.descriptionTextView = descriptionTextView;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable ItemViewModel viewModel);

  @NonNull
  public static CollectionHolderBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.viewholder_collection with the default binding component. root supplies
    // layout parameters, and the row is added to it only when attachToRoot is true.
    return ViewDataBinding.<CollectionHolderBindingBase>inflateInternal(inflater, R.layout.viewholder_collection, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
