/*
 * Abstract data-binding holder for a search toolbar with a results list. It keeps the back button,
 * the results RecyclerView and the SearchView, and a subclass implements setViewModel for the
 * SearchViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.search.SearchViewModel;

public abstract class SearchToolbarBinding extends ViewDataBinding
{
   public abstract void setViewModel(final SearchViewModel viewModel);

   /**
    * The AppBarLayout argument is not stored; o, root and n go to ViewDataBinding and the other
    * views to the fields.
    */
   public SearchToolbarBinding(final Object o, final View root, final int n, final AppBarLayout titleContainer, final ImageButton backButton, final RecyclerView resultsList, final SearchView searchView)
   {
      super(o, root, n);
      this.backButton = backButton;
      this.resultsList = resultsList;
      this.searchView = searchView;
   }

   public final ImageButton backButton;

   public final RecyclerView resultsList;

   public final SearchView searchView;

   public SearchViewModel viewModel;
}
