/*
 * Adapter for the favourites list whose holder layouts depend on its mutable type field, which
 * starts as products. The base list adapter asks it for normal and loading holders, and a switch
 * on type picks one of four binding-backed holders, so type must be set before holders are
 * created. The holders are inner, non-static classes, so they read the adapter's items and can
 * return the adapter itself, which item view models use to reach the listener.
 */
package app.ui.favorites;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.bag.model.ProductSummary;
import app.databinding2.FavoriteCollectionBinding;
import app.databinding2.FavoriteLoadingBinding;
import app.databinding2.FavoriteLoadingProductBinding;
import app.databinding2.FavoriteProductItemBinding;
import app.ui.base.BaseListAdapter;
import app.ui.base.BaseViewHolder;

import java.util.List;

public class FavoritesAdapter<T extends ProductSummary> extends BaseListAdapter<ProductSummary> {

    public interface  AdapterListener{
    }
    /**
     * Read on every holder creation, and by the fragment's onDone to decide which stream to
     * observe.
     */
    public FavoritesType type = FavoritesType.PRODUCTS;
    /**
     * Set by the fragment; item view models cast it back to FavoritesFragment, so it has to be
     * that fragment.
     */
    public AdapterListener listener;

    public FavoritesAdapter(List<ProductSummary> products) {
        super(products);
    }

    @Override
    public BaseViewHolder createNormalViewHolder(ViewGroup parent) {
        // Collections maps to the loading layout holder and products to the loading-product
        // holder.
        switch (type) {
            case COLLECTIONS:
                return new ProductHeaderViewHolder(FavoriteLoadingBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
            case PRODUCTS:
                return new ProductViewHolder(FavoriteLoadingProductBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
        }
        return null;
    }

    @Override
    public BaseViewHolder createLoadingViewHolder(ViewGroup parent) {
        // Here the full item layouts are used: collection rows for collections, and data-bound
        // product rows for products.
        switch (type){

            case COLLECTIONS:
                return new CollectionViewHolder(FavoriteCollectionBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
            case PRODUCTS:
                return new ProductItemViewHolder(FavoriteProductItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
        }
        return null;
    }

    /**
     * Static accessor used by product item view models, which hold only a raw adapter reference
     * taken from their holder.
     */
    public static AdapterListener getListener(FavoritesAdapter adapter) {
        return adapter.listener;
    }

    public class ProductViewHolder extends BaseGridViewHolder{

        public FavoriteLoadingProductBinding binding;
        public ProductViewHolder(FavoriteLoadingProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            // Only flushes pending bindings; this holder sets no variables, so the position is not
            // used.
            binding.executePendingBindings();
        }
    }


    public class ProductItemViewHolder extends BaseListViewHolder implements FavoriteItemView {

        public ProductItemViewModel viewModel;
        public FavoriteProductItemBinding binding;
        public ProductItemViewHolder(FavoriteProductItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            // A new view model is built from the item at this position on every bind, so a toggled
            // favourite state is reset to true on rebind.
            viewModel  = new ProductItemViewModel(items.get(position));
            // The holder becomes the owner so that the view model's click handlers can reach
            // getAdapter.
            viewModel.setOwner(this);

            binding.setViewModel(viewModel);
            binding.executePendingBindings();

        }

        // Gives the item view model access to the adapter that owns this holder.
        public FavoritesAdapter getAdapter() {
            return FavoritesAdapter.this;
        }
    }

    public class CollectionViewHolder extends BaseListViewHolder{

        public FavoriteCollectionBinding binding;
        public CollectionViewModel viewModel;
        public CollectionViewHolder(FavoriteCollectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            // A fresh, empty model on each bind; neither the position nor the items are read.
            viewModel = new CollectionViewModel();
            binding.setItem(viewModel);
            binding.executePendingBindings();
        }
    }

    public class ProductHeaderViewHolder extends BaseGridViewHolder{

        public FavoriteLoadingBinding binding;

        public ProductHeaderViewHolder(FavoriteLoadingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }



        @Override
        public void bind(int position) {
            binding.executePendingBindings();
        }
    }

    public enum FavoritesType{
        PRODUCTS,
        COLLECTIONS
    }
}
