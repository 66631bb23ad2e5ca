/*
 * Abstract binding base for a pull-to-refresh list. It stores the RecyclerView and
 * SwipeRefreshLayout passed in and exposes a bindable OffersViewModel for a subclass to assign and
 * observe.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import f.h.a.j.e.offers.OffersViewModel;

public abstract class SwipeRefreshListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @Bindable
    public OffersViewModel viewModel;

    /**
     * Keeps both views as fields for direct access by callers.
     */
    public SwipeRefreshListBinding(Object object, View view, int n, RecyclerView recyclerView,
                                   SwipeRefreshLayout swipeRefreshLayout) {
        super(object, view, n);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
