/*
 * Backs the product detail screen. setProductId swaps in the details stream from
 * ProductRepository. Once that stream has a value, loadProductDetails copies it into bindable
 * fields and lists and restores any preselected size and colour ids. selectColor and selectSize
 * record the user's picks and save them on a disk executor, and toggleFavorite loads a list of
 * product summaries and signals it through loadTrigger. addToBag checks stock and picks, adds a
 * CartItem, and then closes the owner shortly after.
 */
package app.product;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.StylieApp;

import androidx.lifecycle.MutableLiveData;

import androidx.databinding.ObservableField;

import app.bag.model.CartItem;
import app.bag.model.ColorOption;
import app.bag.model.Product;
import app.bag.model.ProductDetails;
import app.bag.model.ProductImage;
import app.bag.model.ProductSize;
import app.bag.model.ProductSummary;
import app.data.repo.CartManager;
import app.data.repo.EventStore;
import app.data.repo.LogStore;
import app.data.repo.ProductRepository;
import app.data.repository.Resource;
import app.livedata.SingleLiveEvent;
import app.products.list.ProductsView;
import app.ui.base.BaseViewModel;

import java.util.List;

public class ProductDetailViewModel extends BaseViewModel<ProductsView> {

    public LiveData<Resource<ProductDetails>> productDetails = new MutableLiveData<>();
    public ProductRepository productRepository;
    public EventStore eventStore;
    public LogStore logStore;
    public CartManager cartManager;
    /**
     * Used only to show the toast messages in addToBag.
     */
    public Context context;
    public long productId;
    /**
     * Zero means no size chosen; addToBag relies on that value to demand a pick.
     */
    public long selectedSizeId = 0;
    public long selectedColorId = 0;
    public LiveData<Resource<List<ProductSummary>>> similarProducts = new MutableLiveData<>();
    public SingleLiveEvent<Void> loadTrigger = new SingleLiveEvent<>();


    public ObservableField<String> price, oldPrice;
    public ObservableField<String> name;
    public ObservableField<String> description;
    public ObservableField<Boolean> hasOffer;
    public ObservableField<Boolean> favorite, inCart;

    public ObservableField<String> cartItemCount;
    public androidx.databinding.ObservableList<ProductSize> sizes;
    public androidx.databinding.ObservableList<ColorOption> colors;
    public androidx.databinding.ObservableList<ProductImage> productImages;
    public ObservableField<String> brandName;
    public ObservableField<Boolean> loggedIn;

    public ProductDetailViewModel(ProductRepository productRepository,
                                  EventStore eventStore,
                                  LogStore logStore,
                                  CartManager cartManager,
                                  Context context) {
        this.context = context;
        this.productRepository = productRepository;
        this.eventStore = eventStore;
        this.logStore = logStore;
        this.cartManager = cartManager;
        this.price = new ObservableField<>();
        this.oldPrice = new ObservableField<>();
        this.hasOffer = new ObservableField<>();
        this.name = new ObservableField<>();
        this.description = new ObservableField<>();
        this.favorite = new ObservableField<>(false);
        this.inCart = new ObservableField<>(false);
        this.sizes = new androidx.databinding.ObservableArrayList<>();
        this.colors = new androidx.databinding.ObservableArrayList<>();
        this.productImages = new androidx.databinding.ObservableArrayList<>();
        this.cartItemCount = new ObservableField<>("");
        this.brandName = new ObservableField<>();
        // Session state is read once here and is not refreshed later.
        this.loggedIn = new ObservableField<>(StylieApp.instance.isSessionActive());

    }

    public void selectColor(ColorOption colorOption) {
        this.selectedColorId = colorOption.getColorId();
        // Saving is queued on the log store's disk executor rather than run inline, and the id
        // above is already set, so addToBag can use it before the save finishes.
        logStore.executors.diskIO.execute(() -> logStore.saveEntry(colorOption));
    }

    public void selectSize(ProductSize productSize) {
        this.selectedSizeId = productSize.getSizeId();
        eventStore.executors.diskIO.execute(() -> eventStore.saveEntry(productSize));
    }

    public void setProductId(long productId) {
        this.productId = productId;
        // Assigns a new LiveData, so anything observing the previous productDetails must observe
        // the new one; call this before loadProductDetails or addToBag, which read its value.
        this.productDetails = productRepository.loadProduct(productId);
    }

    public void toggleFavorite() {

        // The current favorite flag picks the second argument: a favorite product loads with false
        // and any other with true.
        similarProducts = favorite != null && favorite.get()
                ? productRepository.loadItems(productId, false)
                : productRepository.loadItems(productId, true);

        // Fires the event exposed by colorsFlag so observers can read the newly assigned stream
        // from productState().
        loadTrigger.setValue(null);
    }

    public SingleLiveEvent<Void> colorsFlag() {
        return loadTrigger;
    }


    public LiveData<Resource<List<ProductSummary>>> productState() {
        return similarProducts;
    }

    public void addToBag() {
        // Requires productDetails to already hold a value with data; before loading, this throws
        // NullPointerException.
        Product product = productDetails.getValue().data.product;
        if (product.getSoldOut() == 1) {
            Toast.makeText(context, R.string.item_out_stock, Toast.LENGTH_SHORT).show();
            return;
        }
        // A colour is demanded only when the product has colours: with an empty list and id 0 the
        // check passes, and the item is added with colour id 0.
        if (selectedColorId == 0 && !colors.isEmpty()) {
            Toast.makeText(context, R.string.pls_select_color, Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectedSizeId == 0 && !sizes.isEmpty()) {
            Toast.makeText(context, R.string.pls_select_size, Toast.LENGTH_SHORT).show();
            return;
        }
        CartItem cartItem = new CartItem();
        cartItem.setProductId(productId);
        cartItem.setColorId(selectedColorId);
        cartItem.setSizeId(selectedSizeId);
        cartManager.addToCart(cartItem);
        // Closing is posted 256 ms later on the main looper and is skipped if the owner has
        // detached by then.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            if (getOwner() == null) return;
            getOwner().close();
        }, 256);
    }

    public void loadProductDetails() {

        Product product = productDetails.getValue().data.product;
        ProductDetails details = productDetails.getValue().data;
        Boolean inStock = product.getSoldOut() == 0;

        this.price.set(product.getPrice());
        this.oldPrice.set(product.getOldPrice());
        // Any non-zero offer id counts as an offer, and in the same way favorite is any positive
        // value.
        this.hasOffer.set(product.getOfferId() != 0);
        this.name.set(product.getName());
        this.description.set(product.getDescription());
        this.favorite.set(product.getFavorite() > 0);
        // The product counts as in the cart only when a cart item exists and has a non-zero local
        // id.
        this.inCart.set(details.cartItem != null && details.cartItem.getLocalId() != 0);

        // Only the first brand's name is shown, and with no brands the previous brand name stays.
        if (details.brands.size() > 0)
            this.brandName.set(details.brands.get(0).getName());

        // Each list is cleared and refilled only when the new data is non-null, so a null section
        // keeps the earlier contents.
        if (details.getSortedSizes() != null) {
            this.sizes.clear();
            this.sizes.addAll(details.getSortedSizes());
        }

        if (details.colors != null) {
            this.colors.clear();
            this.colors.addAll(details.colors);
        }

        if (details.productImages != null) {
            this.productImages.clear();
            this.productImages.addAll(details.productImages);
        }

        if (details.cartItems != null) {
            this.cartItemCount.set(String.valueOf(details.cartItems.size()));
        }

        // Restores preselected ids: when several entries are marked selected the last one wins,
        // and when none is, the earlier id is kept, so 0 stays 0.
        for (ProductSize size : this.sizes) {
            if (size.isSelected()) selectedSizeId = size.getSizeId();
        }
        for (ColorOption color : this.colors) {
            if (color.isSelected()) selectedColorId = color.getColorId();
        }
    }
}
