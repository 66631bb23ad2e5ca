/*
 * Holds the home screen's four lists, their coordinator and the pull-to-refresh layout for a
 * generated subclass. The subclass fills the views through the constructor and stores the model
 * through setCollectionViewModel. The static inflate builds the binding from the fragment_home
 * layout using the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daldavik.stylieapp.R;

import app.home.ui.HomeViewModel;

/**
 * Views of the home screen: the brands, collections, sections and highlights lists inside a
 * pull-to-refresh layout, with the home view model.
 */
public abstract class BaseCollectionBinding extends ViewDataBinding {
    /** Top brands. */
    public final RecyclerView productsRecyclerView;
    /** Collections. */
    public final RecyclerView itemsRecyclerView;
    /**
     * Parent layout of the lists; it is only stored here.
     */
    public final CoordinatorLayout coordinatorLayout;
    /** Sections with their products. */
    public final RecyclerView sectionRecyclerView;
    /** Highlights. */
    public final RecyclerView categoryAvatars;
    /**
     * The pull-to-refresh layout around the lists, which callers drive directly.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Written only by the subclass's setCollectionViewModel and returned by
     * getCollectionViewModel.
     */
    public HomeViewModel mCollectionViewModel;

    /**
     * Views arrive already found by the subclass, and each is stored once because every field is
     * final.
     */
    public BaseCollectionBinding(Object bindingComponent, View root, int localFieldCount,
                                 RecyclerView productsRecyclerView, RecyclerView itemsRecyclerView,
                                 CoordinatorLayout coordinatorLayout, RecyclerView sectionRecyclerView,
                                 RecyclerView categoryAvatars, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.productsRecyclerView = productsRecyclerView;
        this.itemsRecyclerView = itemsRecyclerView;
        this.coordinatorLayout = coordinatorLayout;
        this.sectionRecyclerView = sectionRecyclerView;
        this.categoryAvatars = categoryAvatars;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public HomeViewModel getCollectionViewModel() {
        return mCollectionViewModel;
    }

    /**
     * The model is stored under the collection name, so the home screen sets it by this setter
     * rather than setViewModel.
     */
    public abstract void setCollectionViewModel(HomeViewModel collectionViewModel);

    /**
     * The cast holds only if the mapper yields a subclass of this type for fragment_home.
     */
    public static BaseCollectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (BaseCollectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
