/*
 * Describes one size of a product, parsed by Gson. It has an id, a code, a queue value, an order
 * value and a CartLine pivot. Transient selection, stock and reserved values exist only on the
 * client. compareTo sorts sizes by queue.
 */
package app.bag.model;

import app.ui.base.Displayable;
import com.google.gson.annotations.SerializedName;

public class ProductSize implements Displayable, Comparable<ProductSize> {

    @SerializedName("id")
    public long sizeId;
    @SerializedName("code")
    public String code;
    @SerializedName("queue")
    public int queue;
    public int order;
    @SerializedName("pivot")
    public CartLine pivot;
    /**
     * These transient values are never read from or written to JSON. After parsing they are false,
     * 0 and 0 until set.
     */
    public transient boolean selected = false;
    public transient long stock;
    public transient long reserved;

    /**
     * Integer.compare avoids the overflow that subtracting two queue values could cause. For
     * example, queue 2 against 5 gives a negative result, so a sort places queue 2 first. Equal
     * queues compare as 0 whatever the ids, but equals is not overridden to match.
     */
    @Override
    public int compareTo(ProductSize o) {
        return Integer.compare(queue, o.queue);
    }

    public String getCode() {
        return code;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSizeId(long sizeId) {
        this.sizeId = sizeId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getSizeId() {
        return sizeId;
    }

    public void setQueue(int queue) {
        this.queue = queue;
    }

    public void setReserved(long reserved) {
        this.reserved = reserved;
    }

    public long getReserved() {
        return reserved;
    }

    public void setStock(long stock) {
        this.stock = stock;
    }

    public long getStock() {
        return stock;
    }

    public int getOrder() {
        return order;
    }

    public int getQueue() {
        return queue;
    }

    public boolean isSelected() {
        return selected;
    }
}
