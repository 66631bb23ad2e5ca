/*
 * RecyclerView adapter for bag rows: each row binds one ProductDetails through a fresh
 * BagItemViewModel and fills two spinners, with the size list in colorSpinner and the colour list
 * in spinner. The item list is shared with BagFragment, which replaces or extends it when new bag
 * data arrives. Spinner changes and row actions reach the fragment's BagViewModel through the
 * listener field, which must hold the BagFragment.
 */
package app.bag.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.daldavik.stylieapp.R;

import app.bag.model.ColorOption;
import app.bag.model.ProductDetails;
import app.bag.model.ProductSize;
import app.databinding2.BagListItemBinding;
import app.ui.base.BaseViewHolder;

import java.util.Iterator;
import java.util.List;

public class BagAdapter extends RecyclerView.Adapter {
    /**
     * Backing list, also changed directly by BagFragment; it must not be null once rows are
     * requested, since getItemCount reads its size.
     */
    public List<ProductDetails> items;
    /**
     * Set by BagFragment.setupToolbar; row code casts it to BagFragment to reach the view model,
     * so any other implementation breaks those casts.
     */
    public BagItemListener listener;

    /**
     * Treats the incoming list as the whole bag whose first entries are already shown, and appends
     * only the tail: with 3 shown and 5 incoming, entries 3 and 4 are added, and with none shown
     * all are added. The incoming list must be at least as long as the current one or subList
     * throws; nothing happens if either list is null.
     */
    public void appendItems(List<ProductDetails> items){
        if (this.items != null && items != null){
            if (this.items.size() > 0){
                // Only the entries past the ones already shown are added
                items = items.subList(this.items.size(), items.size());
            }
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }
    }

    public BagAdapter(List<ProductDetails> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        BagListItemBinding binding = BagListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Each row gets its own spinner adapters once, at creation; bind reuses them through
        // getAdapter, which is why bind checks they are non-null.
        binding.colorSpinner.setAdapter(new SizeAdapter(parent.getContext(), R.layout.support_simple_spinner_dropdown_item));
        binding.spinner.setAdapter(new ColorAdapter(parent.getContext(), R.layout.layout_color));
        return new BagViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder)holder).bind(position);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface BagItemListener {

    }

    /**
     * Holder that builds a new BagItemViewModel on every bind, so the row always reflects the item
     * at the position it is bound to.
     */
    public class BagViewHolder extends BaseViewHolder implements BagItemViewModel.ItemActionListener{
        public BagListItemBinding binding;
        public BagItemViewModel itemViewModel;

        public BagViewHolder(BagListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int index) {
            ProductDetails item = BagAdapter.this.items.get(index);
            this.itemViewModel = new BagItemViewModel(item, this);
            this.binding.setItem(this.itemViewModel);
            // The size spinner and its card are shown only when the item has at least one size;
            // otherwise the card is hidden.
            if (binding.colorSpinner.getAdapter() != null && itemViewModel.sizes != null && itemViewModel.sizes.size() != 0){
                binding.colorCard.setVisibility(View.VISIBLE);
                ((SizeAdapter)this.binding.colorSpinner.getAdapter()).setItems(this.itemViewModel.sizes);
                    Spinner spinner = this.binding.colorSpinner;
                    SizeAdapter spinnerAdapter = (SizeAdapter) spinner.getAdapter();
                    long selectedId = itemViewModel.selectedSizeId;
                    int index1 = 0;
                    int counter = 0;

                    // Finds the position whose size id equals the cart item's chosen size: with
                    // ids 7, 9 and 12 and a chosen id of 9, index 1 is selected. If none matches,
                    // position 0 is selected, and if several match, the last one wins.
                    Iterator<ProductSize> iterator = spinnerAdapter.items.iterator();

                    while(iterator.hasNext()) {
                        ProductSize aBundle = iterator.next();
                        if (aBundle.getSizeId() == selectedId) {
                            index1 = counter;
                        }

                        ++counter;
                    }
                    spinner.setSelection(index1);
                    this.binding.colorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            ((BagFragment) BagViewHolder.this.outerAdapter().listener).viewModel.removeItem(BagViewHolder.this.itemViewModel.itemId, l);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                        }
                    });
            } else {
                binding.colorCard.setVisibility(View.GONE);
            }

            // The colour spinner and its card are shown only when the item has at least one colour
            // option.
            if (this.binding.spinner.getAdapter() != null && itemViewModel.colors != null && itemViewModel.colors.size() != 0) {
                binding.card.setVisibility(View.VISIBLE);
                ((ColorAdapter)this.binding.spinner.getAdapter()).setItems(this.itemViewModel.colors);
                    Spinner spinner = this.binding.spinner;
                    ColorAdapter spinnerAdapter = (ColorAdapter)spinner.getAdapter();
                    long selectedId = itemViewModel.selectedColorId;
                    int index1 = 0;
                    int counter = 0;

                    // Same search by colour id, defaulting to position 0 when no option matches.
                    Iterator<ColorOption> iterator = spinnerAdapter.items.iterator();

                    while(iterator.hasNext()) {
                        ColorOption aBundle = iterator.next();
                        if (aBundle.getColorId() == selectedId) {
                            index1 = counter;
                        }

                        ++counter;
                    }

                    spinner.setSelection(index1);
                    this.binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            ((BagFragment) BagViewHolder.this.outerAdapter().listener).viewModel.updateQuantity(BagViewHolder.this.itemViewModel.itemId, l);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                        }
                    });
            } else {
                binding.card.setVisibility(View.GONE);
            }

            // Applies the new binding values now rather than on the next frame, so a recycled row
            // doesn't briefly show the previous item.
            this.binding.executePendingBindings();
        }

        /**
         * Gives the nested listeners and BagItemViewModel access to the adapter, and from there to
         * the fragment held in listener.
         */
        final BagAdapter outerAdapter() {
            return BagAdapter.this;
        }
    }
}
