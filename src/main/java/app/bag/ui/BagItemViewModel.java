/*
 * Row view model built by BagViewHolder.bind from one ProductDetails, deriving the texts, the size
 * and colour lists and the chosen ids from the product and its cart item. Click handlers reach the
 * fragment's BagViewModel through the holder, its adapter and that adapter's listener. The
 * listener must therefore be a BagViewHolder whose adapter listener is a BagFragment.
 */
package app.bag.ui;

import android.content.Intent;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.daldavik.stylieapp.ui.product_details.ProductDetailsActivity;

import app.bag.model.Brand;
import app.bag.model.CartItem;
import app.bag.model.ColorOption;
import app.bag.model.Product;
import app.bag.model.ProductDetails;
import app.bag.model.ProductSize;

import java.util.List;

public class BagItemViewModel extends ViewModel {
    public final ObservableField<String> nameText;
    public final ObservableField<String> priceText;
    public final ObservableField<String> descriptionText;
    public final ObservableField<String> imageUrl;
    public final ProductDetails item;
    public List<ProductSize> sizes;
    public List<ColorOption> colors;
    public long itemId;
    /**
     * Must be a BagViewHolder; the click handlers cast it.
     */
    public final ItemActionListener listener;
    public long selectedColorId;
    public long selectedSizeId;

    /**
     * Adds this row's cart item again; BagViewModel.addToBag saves a copy rather than this
     * instance.
     */
    public void onAddClick() {
        CartItem cartItem = this.item.cartItem;
        ((BagFragment) ((BagAdapter.BagViewHolder) this.listener).outerAdapter().listener).viewModel.addToBag(cartItem);
    }

    /**
     * Opens the product details screen with the product id as the product-id extra; does nothing
     * if the fragment has no activity.
     */
    public void onProductClick() {
        Product product = this.item.product;
        BagAdapter.BagItemListener host = ((BagAdapter.BagViewHolder) this.listener).outerAdapter().listener;
        long productId = product.getId();
        Fragment fragment = (BagFragment) host;
        if (fragment.getActivity() != null) {
            Intent intent = new Intent(fragment.getActivity(), ProductDetailsActivity.class);
            intent.putExtra("product-id", productId);
            fragment.getActivity().startActivity(intent);
        }
    }

    /**
     * Deletes this row's cart item through the repository.
     */
    public void onRemoveClick() {
        CartItem cartItem = this.item.cartItem;
        ((BagFragment) ((BagAdapter.BagViewHolder) this.listener).outerAdapter().listener).viewModel.removeFromBag(cartItem);
    }

    public BagItemViewModel(ProductDetails item, ItemActionListener listener) {
        this.item = item;
        this.listener = listener;
        this.imageUrl = new ObservableField<>(item.product.getThumbnail());
        this.priceText = new ObservableField<>(item.product.getPrice());
        this.descriptionText = new ObservableField<>(item.product.getName());
        Boolean.valueOf(item.product.getFavorite() > 0);
        // Sizes come from ProductDetails already sorted; colours are used as stored.
        this.sizes = item.getSortedSizes();
        this.colors = item.colors;
        // The cart item's local id identifies this row in the repository calls made from the
        // spinners.
        this.itemId = item.cartItem.getLocalId();
        List<Brand> brands = item.brands;
        // The name shows the first brand, or an empty string when there is none.
        if (brands != null && brands.size() > 0) {
            this.nameText = new ObservableField<>(item.brands.get(0).getName());
        } else {
            this.nameText = new ObservableField<>("");
        }

        // The chosen colour and size ids set the initial spinner positions in bind.
        this.selectedColorId = item.cartItem.getColorId();
        this.selectedSizeId = item.cartItem.getSizeId();
    }

    public interface ItemActionListener {

    }
}
