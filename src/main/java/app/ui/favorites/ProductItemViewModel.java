/*
 * Per-row view model for a favourite product, holding the product and a favourite flag that starts
 * true. Its click handlers reach the fragment by casting the owner to the product item holder,
 * taking that holder's adapter and casting its listener to FavoritesFragment, so an owner has to
 * be set before any click.
 */
package app.ui.favorites;

import androidx.databinding.ObservableField;

import app.bag.model.ProductSummary;
import app.ui.base.BaseViewModel;

public class ProductItemViewModel extends BaseViewModel<FavoriteItemView> {
    public ProductItemViewModel(ProductSummary item) {
        this.product = new ObservableField<>(item);
    }

    public ObservableField<Boolean> favoriteState = new ObservableField<>(true);
    public ObservableField<ProductSummary> product;

    public void onFavoriteToggled(){
        favoriteState.set(!favoriteState.get());
        FavoritesFragment fragment = (FavoritesFragment)FavoritesAdapter.getListener(((FavoritesAdapter.ProductItemViewHolder)getOwner()).getAdapter());
        // Asks the fragment's view model to fetch this product's collections, then registers the
        // fragment's observers again to follow the new stream.
        fragment.viewModel.loadCollection(product.get());
        fragment.observeData();

    }

    public void onDetailsClicked(){
        ((FavoritesFragment)FavoritesAdapter.getListener(((FavoritesAdapter.ProductItemViewHolder)getOwner()).getAdapter())).
                openProductDetails(product.get().getProductId());
    }
}
