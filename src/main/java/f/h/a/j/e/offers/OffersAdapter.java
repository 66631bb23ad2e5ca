/*
 * Adapter over product items with two row kinds built on BaseListAdapter. createNormalViewHolder
 * inflates the offer loading layout as a header row, and createLoadingViewHolder inflates the
 * offer item row. Each item row builds a fresh OfferItemViewModel on bind and passes itself as
 * listener, so the view model can reach callback through getAdapter(). The owning fragment sets
 * callback, and it must be set before any row is clicked.
 */
package f.h.a.j.e.offers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.bag.model.ProductItem;
import app.databinding2.OfferItemBinding;
import app.databinding2.OfferLoadingBinding;
import app.ui.base.BaseListAdapter;
import app.ui.base.BaseViewHolder;

import java.util.List;

public class OffersAdapter extends BaseListAdapter<ProductItem> {

    /**
     * Set by OffersFragment.setupToolbar and read by OfferItemViewModel.onClick, which casts it
     * back to OffersFragment.
     */
    public Callback callback;

    public OffersAdapter(List<ProductItem> offers) {
        super(offers);
    }

    @Override
    public BaseViewHolder createNormalViewHolder(ViewGroup parent) {
        final OfferLoadingBinding binding = OfferLoadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HeaderViewHolder(binding);
    }

    @Override
    public BaseViewHolder createLoadingViewHolder(ViewGroup parent) {
        OfferItemBinding binding = OfferItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new OfferViewHolder(binding);
    }

    public class OfferViewHolder extends BaseViewHolder implements OfferItemViewModel.Listener {
        public OfferItemBinding binding;
        public OfferItemViewModel viewModel;

        public OfferViewHolder(OfferItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int pos) {
            // A new view model per bind keeps a recycled row from acting on the previous offer.
            final ProductItem item = items.get(pos);
            viewModel = new OfferItemViewModel(item, this);
            this.binding.setViewModel(viewModel);
            // Applies the binding now rather than on the next frame, so the reused row shows the
            // new offer before it is drawn.
            this.binding.executePendingBindings();
        }

        // Lets the item view model reach the enclosing adapter.
        public OffersAdapter getAdapter() {
            return OffersAdapter.this;
        }
    }

    public class HeaderViewHolder extends BaseViewHolder {
        public OfferLoadingBinding binding;

        public HeaderViewHolder(OfferLoadingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int pos) {
            this.binding.executePendingBindings();
        }
    }

    public interface Callback {}
}
