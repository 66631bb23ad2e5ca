/*
 * Exposes one product variant's fields as observable strings for a list row and forwards clicks
 * with the variant id.
 */
package app.home.ui;

import android.util.Log;

import androidx.databinding.ObservableField;

import app.bag.model.ProductVariant;

public class SectionItemViewModel extends androidx.lifecycle.ViewModel {

    public interface Listener {
    }

    public final ProductVariant item;
    public final Listener listener;

    public final ObservableField<String> idText;
    public final ObservableField<String> labelText;
    public final ObservableField<String> descriptionText;
    public final ObservableField<String> subtitleText;
    public final ObservableField<String> titleText;
    public final ObservableField<String> countText;
    public final ObservableField<Boolean> hasImage;

    /**
     * listener must be a PriceListAdapter.ItemHolder, or the cast throws ClassCastException; the
     * click goes to the listener of that holder's outer adapter.
     */
    public void onClick() {
        ((PriceListAdapter.ItemHolder) listener).outer.listener.onSelect(item.getVariantId());
    }

    public SectionItemViewModel(ProductVariant productVariant, Listener listener) {

        this.item = productVariant;
        this.listener = listener;

        // True when the variant has a discount or an offer; e.g. discount 0 with offer id 5 gives
        // true, and both 0 gives false.
        this.hasImage = new ObservableField<>(productVariant.getDiscountPercent() != 0 || productVariant.getOfferId() != 0);
        // Despite the names, idText shows the discount percent, titleText the thumbnail,
        // subtitleText the price and countText the old price.
        this.idText = new ObservableField<>(String.valueOf(productVariant.getDiscountPercent()));
        this.titleText = new ObservableField<>(productVariant.getThumbnail());
        Boolean isSelected = productVariant.isSelected();
        this.subtitleText = new ObservableField<>(productVariant.getPrice());
        this.labelText = new ObservableField<>(productVariant.getBrandName());
        this.descriptionText = new ObservableField<>(productVariant.getName());
        this.countText = new ObservableField<>(String.valueOf(productVariant.getOldPrice()));
        Log.d("imagesize", " section adapter url " + productVariant.getThumbnail());
    }
}
