/*
 * Wraps one OrderProduct for a product row, exposing the product and its image string as bindable
 * fields.
 */
package app.order;

import androidx.databinding.ObservableField;

import app.bag.model.OrderProduct;
import app.ui.base.BaseViewModel;

public class OrderItemViewModel extends BaseViewModel {


    public ObservableField<OrderProduct> orderProduct;
    public ObservableField<String> imageUrl;

    public OrderItemViewModel(OrderProduct orderProduct) {
        this.orderProduct = new ObservableField<>(orderProduct);
        // The image is read once at construction, so later changes to the product's image are not
        // reflected.
        this.imageUrl = new ObservableField<>(orderProduct.getImage());
    }

}
