package app.order;

import d.k.m_2;

import app.bag.model.OrderProduct;
import app.ui.base.BaseViewModel;

public class OrderItemViewModel extends BaseViewModel {


    public m_2<OrderProduct> orderProduct;
    public m_2<String> image;

    public OrderItemViewModel(OrderProduct orderProduct) {
        this.orderProduct = new m_2<>(orderProduct);
        // The image is read once here, and orderProduct must be non-null.
        this.image = new m_2<>(orderProduct.getImage());
    }

}
