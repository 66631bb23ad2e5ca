/*
 * Pairs an Order with a list of OrderProduct entries for one response shape; the list is read from
 * "order_products".
 */
package app.bag.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class OrderWrapper {


    /**
     * Has no annotation, so Gson maps it under its field name "order".
     */
    public Order order;

    @SerializedName("order_products")
    public List<OrderProduct> orderProducts;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setOrderProducts(List<OrderProduct> orderProducts) {
        this.orderProducts = orderProducts;
    }

    public List<OrderProduct> getOrderProducts() {
        return orderProducts;
    }
}
