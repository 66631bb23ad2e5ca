/*
 * Shows ProductItem2 search results. One holder only flushes the bindings of its layout. The other
 * builds a SearchItemViewModel on each bind, sets itself as that model's owner and hands clicks to
 * the adapter's listener. The adapter also supplies the no-data icon and message.
 */
package app.ui.search;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daldavik.stylieapp.R;

import app.bag.model.ProductItem2;
import app.databinding2.LoadingSearchBinding;
import app.databinding2.SearchViewHolderBinding;
import app.ui.base.BaseListAdapter;
import app.ui.base.BaseViewHolder;

import java.util.List;

public class SearchResultAdapter extends BaseListAdapter<ProductItem2> {

    public interface SearchResultListener {
        void onSelectClicked(long itemId);
        void onToggleClicked(ProductItem2 item, boolean selected);
    }

    public class EmptyStateViewHolder extends BaseViewHolder {
        public LoadingSearchBinding binding;
        public EmptyStateViewHolder(LoadingSearchBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        @Override
        public void bind(int position) {
            binding.executePendingBindings();
        }
    }

    public class SearchItemViewHolder extends BaseViewHolder implements SearchItemCallback{
        public SearchViewHolderBinding binding;
        public SearchItemViewModel viewModel;

        public SearchItemViewHolder(SearchViewHolderBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        @Override
        public void bind(int position) {
            // A fresh view model is made on each bind. The owner is set here because the view
            // model's click methods cast getOwner() to this holder.
            viewModel = new SearchItemViewModel(items.get(position));
            viewModel.setOwner(this);

            // ORing the flag keeps any other paint flags, and repeating it on a recycled view
            // changes nothing.
            binding.subtitleText.setPaintFlags(binding.subtitleText.getPaintFlags() |Paint.STRIKE_THRU_TEXT_FLAG);

            binding.setSearch(viewModel);
            binding.executePendingBindings();
        }

        /**
         * The listener is read at click time, so the adapter's listener must be set before any
         * click; the callers do no null check.
         */
        public SearchResultListener getListener() {
            return SearchResultAdapter.this.listener;
        }
    }

    public SearchResultAdapter(List items) {
        super(items);
    }

    @Override
    public int getNoDataIconRes() {
        return R.drawable.ic_no_search;
    }

    @Override
    public int getNoDataMessageRes() {
        return R.string.no_result_search;
    }

    @Override
    public BaseViewHolder createNormalViewHolder(ViewGroup parent) {
        return new EmptyStateViewHolder(LoadingSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public BaseViewHolder createLoadingViewHolder(ViewGroup parent) {
        return new SearchItemViewHolder(SearchViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public SearchResultListener listener;
}
