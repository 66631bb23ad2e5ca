package f.h.a.j.e.offers;

import d.k.m_2;
import d.p.v;

import app.bag.model.ProductItem;

/**
 * One offer row; title holds the offer's image value.
 */
public class OfferItemViewModel extends v {

    public final m_2<String> title;
    public final Listener listener;
    public final ProductItem offer;

    public OfferItemViewModel(ProductItem offer, Listener listener) {
        this.offer = offer;
        this.listener = listener;
        title = new m_2<>(offer.getImage());
    }


    public interface Listener {}

    /**
     * Assumes listener is an OfferViewHolder whose adapter's callback is an OffersFragment;
     * otherwise the casts throw. Fails if the fragment's listener is null.
     */
    public void onClick() {
        ((OffersFragment) ((OffersAdapter.OfferViewHolder) listener).getAdapter().callback).listener.showBanner(offer);
    }
}
