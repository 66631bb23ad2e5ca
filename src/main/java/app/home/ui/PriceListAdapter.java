/*
 * Shows product variants in a grid, with a loading placeholder holder and item holders built on
 * SectionItemViewModel. Item holders draw the old price struck through and show it only for
 * variants whose sold-out value is non-zero. NestedGridAdapter creates one instance per section
 * grid, sets its listener and fills it through submitList.
 */
package app.home.ui;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.bag.model.ProductVariant;
import app.databinding2.AbstractSectionProductBinding;
import app.databinding2.LoadingSectionBinding;
import app.ui.base.BaseListAdapter;
import app.ui.base.BaseViewHolder;

import java.util.List;

public class PriceListAdapter extends BaseListAdapter<ProductVariant> {
    /**
     * Set by NestedGridAdapter, which forwards selections to its own onSelect.
     */
    public SelectionListener listener;

    @Override
    public BaseViewHolder createNormalViewHolder(ViewGroup parent) {
        LoadingSectionBinding binding = LoadingSectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HeaderHolder(binding);
    }

    @Override
    public BaseViewHolder createLoadingViewHolder(ViewGroup parent) {
        AbstractSectionProductBinding binding = AbstractSectionProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemHolder(binding);
    }

    public PriceListAdapter(List<ProductVariant> items) {
        super(items);
    }

    public interface SelectionListener {
        void onSelect(long position);
    }

    public class HeaderHolder extends BaseViewHolder {

        public LoadingSectionBinding binding;

        public HeaderHolder(LoadingSectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {

            binding.executePendingBindings();
        }
    }

    public class ItemHolder extends BaseViewHolder implements SectionItemViewModel.Listener {
        public AbstractSectionProductBinding binding;
        // outer adapter, reached from the item view model
        final PriceListAdapter outer = PriceListAdapter.this;
        public SectionItemViewModel viewModel;

        public ItemHolder(AbstractSectionProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The strike-through flag is added once per view at creation; OR-ing keeps the view's
            // other paint flags, and recycled holders keep it without bind setting it again.
            this.binding.oldPriceView.setPaintFlags(binding.oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        @Override
        public void bind(int position) {
            ProductVariant variant = items.get(position);
            viewModel = new SectionItemViewModel(variant, this);
            binding.setViewModel(viewModel);
            // INVISIBLE rather than GONE keeps the old price's layout space; e.g. a getSoldOut()
            // of 0 hides it and 1 shows it.
            binding.oldPriceView.setVisibility(variant.getSoldOut() == 0 ? View.INVISIBLE : View.VISIBLE);
            binding.executePendingBindings();
        }
    }
}
