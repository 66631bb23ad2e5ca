/*
 * Wraps one Product as observable fields for a list cell's data binding and sends the cell's taps
 * back to the fragment. Every field is computed once in the constructor, so later product changes
 * reach the cell only through a new instance or an explicit set, as ProductViewHolder.bind does
 * for isFavorite. The tap handlers cast the ItemCallback to ProductViewHolder and its adapter's
 * clickListener to ProductsFragment, so both must be those concrete types.
 */
package app.products.list;

import com.daldavik.stylieapp.StylieApp;

import androidx.lifecycle.ViewModel;

import androidx.databinding.ObservableField;

import app.bag.model.Product;

public class ProductItemViewModel extends ViewModel {

    public final Product product;
    public final ItemCallback listener;

    public final ObservableField<String> title;
    public final ObservableField<String> brand;
    public final ObservableField<String> category;
    public final ObservableField<String> price;
    public final ObservableField<String> stockText;
    public final ObservableField<String> quantityText;


    public final ObservableField<Boolean> hasDiscount;
    public final ObservableField<Boolean> isFavorite;
    public ObservableField<Boolean> isSelected;
    public final ObservableField<Boolean> isLoggedIn;

    public ProductItemViewModel(Product product, ItemCallback listener) {

        this.product = product;
        this.listener = listener;

        this.title = new ObservableField<>(product.getThumbnail());
        this.brand = new ObservableField<>(product.getPrice());
        this.category = new ObservableField<>(product.getBrand().getName());
        this.price = new ObservableField<>(product.getName());

        // Any positive favorite value counts as favorited. hasDiscount is true when the discount
        // percent or the offer id is nonzero; for example, 0 percent with offer id 3 gives true.
        this.isFavorite = new ObservableField<>(product.getFavorite() > 0);
        this.hasDiscount = new ObservableField<>(product.getDiscountPercent() != 0 || product.getOfferId() != 0);
        this.isSelected = new ObservableField<>(false);

        // isSelected follows soldOut: a nonzero value gives true and zero gives false.
        if(product.getSoldOut() != 0){
            this.isSelected.set(true);
            }else {
            this.isSelected.set(false);
        }

        this.stockText = new ObservableField<>(String.valueOf(product.getOldPrice()));
        this.quantityText = new ObservableField<>(String.valueOf(product.getDiscountPercent()));
        product.getSizes();

        // Login state is read once from the app singleton when the model is built.
        this.isLoggedIn = new ObservableField<>(StylieApp.instance.isSessionActive());

    }

    public void openProductDetails() {
        ProductAdapter.ProductClickListener clickListener = ((ProductAdapter.ProductViewHolder) listener).adapter.clickListener;
        long productId = product.getId();
        ((ProductsFragment) clickListener).openProductDetails(productId);
    }

    public void onFavoriteClick() {
        ProductAdapter.ProductViewHolder holder = (ProductAdapter.ProductViewHolder) listener;
        ProductAdapter.ProductClickListener clickListener = holder.adapter.clickListener;
        // The position is read at tap time so it matches the row's current place. The favorite
        // observers later index adapter items with it.
        int position = holder.getAdapterPosition();
        ((ProductsFragment) clickListener).onItemFavoriteClick(product, position);
    }

    public void clear() {
    }

    public interface ItemCallback {
    }
}
