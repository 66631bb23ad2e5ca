/*
 * Order record parsed by Gson that also extends BaseObservable, so data-binding layouts can track
 * it. Address, location ids, voucher, shipping and requested-time ids, money amounts, notes,
 * status and cancel data are plain fields. The setters for delivery, voucher, discount, subtotal,
 * notes, tax, total price and requested date each call notifyPropertyChanged with a fixed id so
 * bound views refresh; the other setters only store the value. Line items arrive as OrderProduct
 * entries under "order_products", and CartItem entries are kept under "products".
 */
package app.bag.model;

import androidx.databinding.BaseObservable;
import app.ui.base.Displayable;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class Order extends BaseObservable implements Displayable {

    @SerializedName("id")
    public long id;
    @SerializedName("address")
    public String address;
    @SerializedName("address_details")
    public String addressDetails;
    @SerializedName("area_id")
    public long areaId;
    @SerializedName("city_id")
    public long cityId;
    @SerializedName("voucher_id")
    public long voucherId;
    /**
     * Holds the nested voucher object, separate from voucherId; setVoucher notifies bound views
     * but setVoucherId does not.
     */
    @SerializedName("voucher")
    public Voucher voucher;
    @SerializedName("type")
    public IdNameItem type;
    /**
     * Mapped from the key "shipping__method_id" with two underscores, and requestedTimeId below
     * from "requested__time_id"; the JSON must use those exact spellings.
     */
    @SerializedName("shipping__method_id")
    public long shippingMethodId;
    @SerializedName("requested__time_id")
    public long requestedTimeId;
    @SerializedName("requested_date")
    public String requestedDate;
    @SerializedName("order_time")
    public TimeRange orderTime;
    /**
     * The money amounts in this block are floats, so sums can carry binary rounding error; for
     * example, 0.1f plus 0.2f is not exactly 0.3f.
     */
    @SerializedName("discount")
    public float discount;
    @SerializedName("subtotal")
    public float subtotal;
    @SerializedName("total_price")
    public float totalPrice;
    @SerializedName("notes")
    public String notes;
    @SerializedName("delivery")
    public float delivery;


    @SerializedName("tax")
    public float tax;
    @SerializedName("status")
    public String status;
    @SerializedName("status_id")
    public long statusId;
    /**
     * Stored as an int read from "cancel", with no check on its range.
     */
    @SerializedName("cancel")
    public int cancel;
    @SerializedName("reason")
    public String reason;


    @SerializedName("order_products")
    public List<OrderProduct> orderProducts;

    /**
     * CartItem has no annotations on localId and quantity, so each entry here is written with
     * "localId" and "quantity" alongside its three annotated ids.
     */
    @SerializedName("products")
    public ArrayList<CartItem> products;


    public void setDelivery(float delivery) {
        this.delivery = delivery;
        // Fires a change event with a fixed binding id after the field is stored, so observers
        // that read getDelivery see the new value.
        notifyPropertyChanged(20);
    }

    /**
     * Stores the value without notifying, so views bound to the order time do not refresh by
     * themselves.
     */
    public void setOrderTime(TimeRange orderTime) {
        this.orderTime = orderTime;
    }

    public void setVoucher(Voucher voucher) {
        this.voucher = voucher;
        notifyPropertyChanged(4);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
        notifyPropertyChanged(3);
    }

    public void setAddressDetails(String addressDetails) {
        this.addressDetails = addressDetails;
    }

    public void setSubtotal(float subtotal) {
        this.subtotal = subtotal;
        notifyPropertyChanged(22);
    }

    public void setCancel(int cancel) {
        this.cancel = cancel;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public void setNotes(String notes) {
        this.notes = notes;
        notifyPropertyChanged(2);
    }

    public void setTax(float tax) {
        this.tax = tax;
        notifyPropertyChanged(17);
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAddress() {
        return address;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
        notifyPropertyChanged(3);
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRequestedDate(String requestedDate) {
        this.requestedDate = requestedDate;
        // Notifies bound views; setRequestedTimeId, by contrast, stores its id without notifying.
        notifyPropertyChanged(9);
    }

    public String getAddressDetails() {
        // Turns a missing value into an empty string so bound text never shows null; getAddress
        // has no such fallback.
        return addressDetails == null ? "" : addressDetails;
    }

    public void setRequestedTimeId(long requestedTimeId) {
        this.requestedTimeId = requestedTimeId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setShippingMethodId(long shippingMethodId) {
        this.shippingMethodId = shippingMethodId;
    }

    public int getCancel() {
        return cancel;
    }

    public void setStatusId(long statusId) {
        this.statusId = statusId;
    }

    public long getCityId() {
        return cityId;
    }

    public void setVoucherId(long voucherId) {
        this.voucherId = voucherId;
    }

    public float getDelivery() {
        return delivery;
    }

    public float getDiscount() {
        return discount;
    }

    public long getId() {
        return id;
    }

    public String getNotes() {
        return notes;
    }

    public List<OrderProduct> getOrderProducts() {
        return orderProducts;
    }

    public TimeRange getOrderTime() {
        return orderTime;
    }

    public String getReason() {
        return reason;
    }

    public String getRequestedDate() {
        return requestedDate;
    }

    public long getRequestedTimeId() {
        return requestedTimeId;
    }

    public long getShippingMethodId() {
        return shippingMethodId;
    }

    public String getStatus() {
        return status;
    }

    public long getStatusId() {
        return statusId;
    }

    public float getSubtotal() {
        return subtotal;
    }

    public float getTax() {
        return tax;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public Voucher getVoucher() {
        return voucher;
    }

    public IdNameItem getType() {
        return type;
    }

    public long getVoucherId() {
        return voucherId;
    }
}
