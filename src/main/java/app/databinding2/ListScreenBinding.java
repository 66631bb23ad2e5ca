/*
 * Declares the views of a swipe-to-refresh list screen: title, subtitle, container, recycler view
 * and refresh layout, plus a field for a FavoritesViewModel. Subclasses pass the views to the
 * constructor, and the order of its parameters must match the order they use.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.favorites.FavoritesViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class ListScreenBinding extends ViewDataBinding {
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;
    public final RecyclerView recyclerView;
    public final ConstraintLayout container;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Model field for subclasses; this class never assigns it.
     */
    public FavoritesViewModel mListViewModel;

    public ListScreenBinding(Object bindingComponent, View root, int localFieldCount,
                             MaterialTextView titleView, MaterialTextView subtitleView, ConstraintLayout container, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
