package app.home.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import app.bag.model.Collection;
import app.bag.model.CollectionImage;
import app.bag.model.HomeData;
import app.bag.model.Product2;
import app.data.repo.CartManager;
import app.databinding2.CollectionHolderBindingBase;
import app.databinding2.CollectionLoadingBinding;
import app.ui.base.BaseListAdapter;
import app.ui.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SectionListAdapter extends BaseListAdapter<HomeData> {
    /**
     * This is a creation counter, not an adapter position. Each createLoadingViewHolder reads
     * items at this index and then advances it, wrapping to 0 past the end. bind replaces the
     * inner adapter and span count when they do not match the bound item.
     */
    public int position;
    public CartManager cartManager;

    public SectionListener listener;

    public SectionListAdapter(List<HomeData> items, CartManager cartManager) {
        super(items);
        this.cartManager = cartManager;
    }

    @Override
    public BaseViewHolder createNormalViewHolder(ViewGroup parent) {
        CollectionLoadingBinding binding = CollectionLoadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HeaderHolder(binding);
    }

    @Override
    public BaseViewHolder createLoadingViewHolder(ViewGroup parent) {
        CollectionHolderBindingBase binding = CollectionHolderBindingBase.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        if (position >= items.size()) position = 0;
        HomeData homeData = items.get(position);
        List<CollectionImage> sections = homeData.sections;
        // Sections with no images get a DetailAdapter over products. Otherwise a TextAdapter over
        // the section images. bind replaces it when a recycled holder gets an item of the other kind.
        BaseListAdapter adapter = sections == null || sections.isEmpty() ? new DetailAdapter(new ArrayList<>()) : new TextAdapter(new ArrayList<>());
        // One column when there is exactly one section image or exactly one product, else two. For
        // example, 3 sections and 1 product gives 1. A null products list counts as not one product.
        int spanCount = spanCountFor(homeData);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(parent.getContext(), spanCount));
        binding.recyclerView.setAdapter(adapter);
        position++;
        return new SectionHolder(binding);
    }

    private int spanCountFor(HomeData homeData) {
        List<CollectionImage> sections = homeData.sections;
        return (sections != null && sections.size() == 1) || (homeData.products != null && homeData.products.size() == 1) ? 1 : 2;
    }

    public interface SectionListener {
        void onItemSelected(Collection item);

        void onItemToggled(Collection item, boolean expanded);

        void onSectionSelected(HomeData source);

    }

    public class SectionHolder extends BaseViewHolder implements ItemViewModel.ItemListener {
        public CollectionHolderBindingBase binding;
        public ItemViewModel viewModel;

        public SectionHolder(CollectionHolderBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            HomeData data = items.get(position);
            viewModel = new ItemViewModel(data, this, cartManager);
            binding.setViewModel(viewModel);
            List<CollectionImage> itemSections = data.sections;
            boolean useDetail = itemSections == null || itemSections.isEmpty();
            if (useDetail != (binding.recyclerView.getAdapter() instanceof DetailAdapter)) {
                binding.recyclerView.setAdapter(useDetail ? new DetailAdapter(new ArrayList<>()) : new TextAdapter(new ArrayList<>()));
            }
            ((GridLayoutManager) binding.recyclerView.getLayoutManager()).setSpanCount(spanCountFor(data));
            // Fills the inner adapter that matches the item. computeTotal runs only
            // after a non-empty submit, and it always sums data.products, also in the sections
            // branch.
            if (binding.recyclerView.getAdapter() instanceof DetailAdapter) {
                List<Product2> products = data.products;
                if (products != null && !products.isEmpty()) {
                    ((DetailAdapter) binding.recyclerView.getAdapter()).submitList(data.products, loadStatus, true);
                    viewModel.computeTotal();
                }
            } else if (binding.recyclerView.getAdapter() instanceof TextAdapter) {
                List<CollectionImage> sections = data.sections;
                if (sections != null && !sections.isEmpty()) {
                    ((TextAdapter) binding.recyclerView.getAdapter()).submitList(data.sections, loadStatus, true);
                    viewModel.computeTotal();
                }
            }
            binding.executePendingBindings();
        }

        /**
         * The three callbacks forward to the adapter's listener. It must be set before the user
         * can click.
         */
        @Override
        public void onItemSelected(Collection item) {
            listener.onItemSelected(item);
        }

        @Override
        public void onItemToggled(Collection item, boolean expanded) {
            listener.onItemToggled(item, expanded);
        }

        @Override
        public void onSectionSelected(HomeData source) {
            listener.onSectionSelected(source);
        }
    }

    public class HeaderHolder extends BaseViewHolder {
        public CollectionLoadingBinding binding;

        public HeaderHolder(CollectionLoadingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The placeholder has no data, so bindings are executed once here and bind does
            // nothing.
            this.binding.executePendingBindings();
        }

        @Override
        public void bind(int position) {

        }
    }

}
