/*
 * Shows a product list as image cards inside a nested grid, with a header holder that has nothing
 * to bind. Each item bind wraps one product in a TextViewModel that exposes only its image string.
 * SectionListAdapter's holders create and fill instances of this adapter for sections without
 * images.
 */
package app.home.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.bag.model.Product2;
import app.databinding2.BaseProductImageBinding;
import app.databinding2.CollectionProductBinding;
import app.ui.base.BaseListAdapter;
import app.ui.base.BaseViewHolder;

import core.util.CollectionUtils;

import java.util.List;

public class DetailAdapter extends BaseListAdapter<Product2> {
    public DetailAdapter(List<Product2> items) {
        super(items);
    }

    @Override
    public BaseViewHolder createNormalViewHolder(ViewGroup parent) {
        BaseProductImageBinding binding = BaseProductImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HeaderHolder(binding);
    }

    @Override
    public BaseViewHolder createLoadingViewHolder(ViewGroup parent) {
        CollectionProductBinding binding = CollectionProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The item count is read when the holder is created, so a list of exactly one item gets a
        // card of full width and 0.4 of the screen width high, e.g. a 1080 px wide screen gives
        // 432 px; holders created while more items are present keep the layout's own size.
        if (getItemCount() == 1) {
            binding.rootLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.rootLayout.getLayoutParams().height = (int) (CollectionUtils.getScreenWidth(parent.getContext()) * 0.4);
        }
        return new ItemHolder(binding);
    }

    public class HeaderHolder extends BaseViewHolder {
        public BaseProductImageBinding binding;

        public HeaderHolder(BaseProductImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Bindings are flushed once here because bind does nothing.
            this.binding.executePendingBindings();
        }

        @Override
        public void bind(int position) {

        }
    }

    public class ItemHolder extends BaseViewHolder {
        public CollectionProductBinding binding;
        public TextViewModel viewModel;

        public ItemHolder(CollectionProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            Product2 item = items.get(position);
            // A new model per bind keeps a recycled holder from showing the previous product's
            // image.
            viewModel = new TextViewModel();
            viewModel.setText(item);
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }
    }

}
