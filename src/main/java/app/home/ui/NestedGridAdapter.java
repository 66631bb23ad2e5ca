/*
 * Lists product sections, each as a two-column grid of product variants held by a nested
 * PriceListAdapter, plus a loading placeholder holder. Each grid holder gets its inner adapter
 * once at creation, and bind only replaces the inner list, passing this adapter's loadStatus down.
 * Taps on a variant travel from the inner adapter's listener to this adapter's onSelect and then
 * to the listener field, which must be a HomeFragment for the cast to succeed.
 */
package app.home.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import app.bag.model.SectionProducts;
import app.databinding2.LoadingSectionBinding;
import app.databinding2.SectionBinding;
import app.ui.base.BaseListAdapter;
import app.ui.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NestedGridAdapter extends BaseListAdapter<SectionProducts> implements PriceListAdapter.SelectionListener {

    /**
     * Assigned from outside after construction; read only by onSelect.
     */
    public GridSelectionListener listener;

    public NestedGridAdapter(List<SectionProducts> items) {
        super(items);
    }

    @Override
    public BaseViewHolder createNormalViewHolder(ViewGroup parent) {
        LoadingSectionBinding binding = LoadingSectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemHolder(binding);
    }

    @Override
    public BaseViewHolder createLoadingViewHolder(ViewGroup parent) {
        SectionBinding binding = SectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The inner adapter starts empty and is made once per holder, so a recycled holder reuses
        // it and only receives new lists in bind.
        PriceListAdapter adapter = new PriceListAdapter(new ArrayList<>());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(parent.getContext(), 2));
        binding.recyclerView.setAdapter(adapter);
        // The anonymous listener hands the selected value to the outer onSelect, so every inner
        // grid reports through the same path.
        adapter.listener = new PriceListAdapter.SelectionListener() {
            @Override
            public void onSelect(long position) {
                NestedGridAdapter.this.onSelect(position);
            }
        };
        return new GridHolder(binding);

    }

    @Override
    public void onSelect(long position) {
        ((HomeFragment) listener).openProductDetails(position);
    }

    public interface GridSelectionListener {
    }

    public class ItemHolder extends BaseViewHolder {
        public LoadingSectionBinding binding;

        public ItemHolder(LoadingSectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            binding.executePendingBindings();
        }
    }

    public class GridHolder extends BaseViewHolder implements SectionViewModel.Listener {
        public SectionBinding binding;
        public SectionViewModel viewModel;

        public GridHolder(SectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            SectionProducts sectionProducts = items.get(position);
            // A new SectionViewModel on each bind keeps a recycled holder from showing the
            // previous section.
            viewModel = new SectionViewModel(sectionProducts, this);
            binding.setViewModel(viewModel);
            // Null product lists are submitted empty, so submitList never receives null. loadStatus is
            // passed on from this outer adapter.
            if (binding.recyclerView.getAdapter() instanceof PriceListAdapter) {
                if (sectionProducts.getProducts() != null) {
                    ((PriceListAdapter) binding.recyclerView.getAdapter()).submitList(sectionProducts.getProducts(), loadStatus, true);
                } else {
                    ((PriceListAdapter) binding.recyclerView.getAdapter()).submitList(new ArrayList<>(), loadStatus, true);
                }
            }
            binding.executePendingBindings();
        }
    }


}
