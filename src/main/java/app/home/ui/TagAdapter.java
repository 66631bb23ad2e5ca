/*
 * Shows brands as chips, with a circular loading placeholder holder that only flushes its
 * bindings. Each chip bind wraps one brand in a TagViewModel whose click comes back to the
 * holder's onSelect. That method passes the brand to the listener field, cast to HomeFragment, as
 * a category click.
 */
package app.home.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.bag.model.Brand;
import app.databinding2.BrandItemBinding;
import app.databinding2.CircularItemLoadingBinding;
import app.ui.base.BaseListAdapter;
import app.ui.base.BaseViewHolder;

import java.util.List;

public class TagAdapter extends BaseListAdapter<Brand> {

    /**
     * Assigned from outside after construction; it must be a HomeFragment when a chip is tapped,
     * or the cast in onSelect fails.
     */
    public ChipListener listener;

    @Override
    public BaseViewHolder createNormalViewHolder(ViewGroup parent) {
        CircularItemLoadingBinding binding = CircularItemLoadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TitleHolder(binding);
    }

    @Override
    public BaseViewHolder createLoadingViewHolder(ViewGroup parent) {
        BrandItemBinding binding = BrandItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ChipHolder(binding);
    }

    public interface ChipListener extends ListItem {
    }

    public TagAdapter(List<Brand> items) {
        super(items);
    }

    public class TitleHolder extends BaseViewHolder {

        public CircularItemLoadingBinding binding;

        public TitleHolder(CircularItemLoadingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            binding.executePendingBindings();
        }
    }


    public class ChipHolder extends BaseViewHolder implements TagViewModel.TagListener {
        public BrandItemBinding binding;
        public TagViewModel viewModel;

        public ChipHolder(BrandItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            Brand brand = items.get(position);
            // A new view model per bind ties the click to the brand at this position, not to one a
            // recycled holder showed before.
            viewModel = new TagViewModel(brand, this);
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }

        @Override
        public void onSelect(Brand item) {
            ((HomeFragment) listener).onCategoryClick(item);
        }
    }

}
