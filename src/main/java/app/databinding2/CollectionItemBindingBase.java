/*
 * Base for the collection item binding. It keeps the title TextView handed to its constructor and
 * the @Bindable CollectionViewModel that CollectionItemBinding sets and reads when it rebinds the
 * title.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import f.h.a.j.e.u.collection.CollectionViewModel;

public abstract class CollectionItemBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView titleTextView;

  @Bindable
  public CollectionViewModel mViewModel;

  public CollectionItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView collectionItemsRecyclerview, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
  }
}
