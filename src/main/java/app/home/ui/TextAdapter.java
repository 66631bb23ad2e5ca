/*
 * Shows collection images as cards in a nested grid, with a holder over the base product image
 * layout that binds nothing. Each item bind gives its card a new TextViewModel carrying the image
 * string. It mirrors DetailAdapter but holds CollectionImage items, and SectionListAdapter uses it
 * for sections that have images.
 */
package app.home.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.bag.model.CollectionImage;
import app.databinding2.BaseProductImageBinding;
import app.databinding2.CollectionProductBinding;
import app.ui.base.BaseListAdapter;
import app.ui.base.BaseViewHolder;

import core.util.CollectionUtils;

import java.util.List;

public class TextAdapter extends BaseListAdapter<CollectionImage> {

    @Override
    public BaseViewHolder createNormalViewHolder(ViewGroup parent) {
        BaseProductImageBinding binding = BaseProductImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TextHolder(binding);
    }

    @Override
    public BaseViewHolder createLoadingViewHolder(ViewGroup parent) {
        CollectionProductBinding binding = CollectionProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Sizing depends on the item count when the holder is created: with one item the card
        // spans the width and is 0.4 of the screen width high, e.g. 1000 px gives 400.
        if (getItemCount() == 1) {
            binding.rootLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.rootLayout.getLayoutParams().height = (int) (CollectionUtils.getScreenWidth(parent.getContext()) * 0.4);
        }
        return new ItemHolder(binding);
    }

    public TextAdapter(List<CollectionImage> items) {
        super(items);
    }

    public class TextHolder extends BaseViewHolder {

        /**
         * The binding is not stored, since bind has nothing to update.
         */
        public TextHolder(BaseProductImageBinding binding) {
            super(binding.getRoot());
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
            CollectionImage item = items.get(position);
            viewModel = new TextViewModel();
            viewModel.setText(item);
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }
    }
}
