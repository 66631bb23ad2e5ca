/*
 * Item view model for one offer row: it exposes the offer's image value as an observable title and
 * sends clicks back to the fragment's main view.
 */
package f.h.a.j.e.offers;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import app.bag.model.ProductItem;

public class OfferItemViewModel extends ViewModel {

    public final ObservableField<String> title;
    public final Listener listener;
    public final ProductItem offer;

    public OfferItemViewModel(ProductItem offer, Listener listener) {
        this.offer = offer;
        this.listener = listener;
        title = new ObservableField<>(offer.getImage());
    }


    public interface Listener {}

    /**
     * Works only when listener is an OfferViewHolder whose adapter's callback is an OffersFragment
     * with a non-null listener; otherwise a cast or the call throws.
     */
    public void onClick() {
        ((OffersFragment) ((OffersAdapter.OfferViewHolder) listener).getAdapter().callback).listener.showBanner(offer);
    }
}
