/*
 * Screen view model that passes bag actions to CartManager and holds the bag LiveData, the total
 * price text and an empty-state flag. bagResource starts as an empty MutableLiveData and is
 * replaced by loadBag. updateTotal reads its current value, so it has nothing to sum until loadBag
 * has run and a result has arrived.
 */
package app.bag.ui;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bag.model.CartItem;
import app.bag.model.ProductDetails;
import app.data.repo.CartManager;
import app.data.repo.ProductRepository;
import app.data.repository.Resource;
import app.ui.base.BaseViewModel;

import java.util.List;

public class BagViewModel extends BaseViewModel<BagView> {

    public LiveData<Resource<List<ProductDetails>>> bagResource;

    public CartManager repository;

    public void updateQuantity(long itemId, long quantity){
        this.repository.updateCartQuantity(itemId, quantity);
    }

    public void addToBag(CartItem item){
        // Saves a copy with local id 0 instead of the given item, so the new entry doesn't carry
        // the existing entry's id.
        CartItem newItem = new CartItem(item);
        newItem.setLocalId(0);
        this.repository.addToCart(newItem);
    }

    public void removeItem(long itemId, long sizeId){
        this.repository.updateCartItemStatus(itemId, sizeId);
    }

    public void loadBag(){
        this.bagResource = this.repository.getCartItems();
    }

    public void removeFromBag(CartItem item){
        this.repository.deleteFromCart(item);
    }

    public void updateTotal(){
        // Does nothing until a value with data has arrived.
        if (bagResource.getValue() != null){
            if (bagResource.getValue().data != null){
                boolean isEmpty  = bagResource.getValue().data.size() == 0;
                if (isEmpty != emptyState.get()){
                    emptyState.set(isEmpty);
                }
                // Prices are stored as text, so each one is parsed before summing
                Float total = 0f;
                // For prices "10.5" and "4" the total text becomes "14.5"; a price that is not a
                // number makes Float.valueOf throw NumberFormatException.
                for (ProductDetails item : bagResource.getValue().data){
                    total = Float.valueOf(item.product.getPrice()) + total;
                }
                totalPrice.set(total.toString());
            }
        }
    }

    public final ObservableField<String> totalPrice;
    public final ObservableBoolean emptyState;

    public BagViewModel(ProductRepository session, CartManager repository) {
        this.repository = repository;
        bagResource = new MutableLiveData<>();
        // The total starts as "0" and the bag counts as empty until the first result.
        totalPrice = new ObservableField<>("0");
        emptyState = new ObservableBoolean(true);
    }

}
