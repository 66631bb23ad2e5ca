/*
 * Adapts a list of Product items to a RecyclerView through BaseListAdapter and supplies two view
 * holder kinds, one on the product list item binding and one on the loading binding.
 * ProductViewHolder builds a new ProductItemViewModel on each bind. It keeps a reference to this
 * adapter so that view model can reach clickListener, which the fragment assigns. selectedItem is
 * overwritten on every bind, so it holds the model of the row bound most recently, not one the
 * user chose.
 */
package app.products.list;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.bag.model.Product;
import app.databinding2.ProductListItemBindingBase;
import app.databinding2.ProductListItemLoadingBinding;
import app.ui.base.BaseListAdapter;
import app.ui.base.BaseViewHolder;

import java.util.List;

public class ProductAdapter extends BaseListAdapter<Product> {
    public ProductClickListener clickListener;
    public ProductItemViewModel selectedItem;

    @Override
    public BaseViewHolder createNormalViewHolder(ViewGroup parent) {
        // Inflates without attaching to parent, because RecyclerView attaches item views itself.
        ProductListItemLoadingBinding binding = ProductListItemLoadingBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new HeaderViewHolder(binding);
    }

    @Override
    public BaseViewHolder createLoadingViewHolder(ViewGroup parent) {
        ProductListItemBindingBase binding = ProductListItemBindingBase.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new ProductViewHolder(binding);
    }

    /**
     * Implements ItemCallback so ProductItemViewModel can cast its listener back to this holder
     * and reach adapter.
     */
    public class ProductViewHolder extends BaseViewHolder implements ProductItemViewModel.ItemCallback {

        public ProductListItemBindingBase binding;
        // outer adapter, reached from the item view model
        ProductAdapter adapter;

        public ProductViewHolder(ProductListItemBindingBase binding) {
            super(binding.getRoot());
            adapter = ProductAdapter.this;
            this.binding = binding;
            // OR-ing in the strike-through flag keeps the existing paint flags while crossing out
            // the old price. This is done once per holder because the view is reused across binds.
            binding.oldPriceText.setPaintFlags(binding.oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        @Override
        public void bind(int position) {
            Product item = items.get(position);
            // Any nonzero soldOut value shows the badge. INVISIBLE rather than GONE keeps the
            // cell's layout size the same.
            if (item.getSoldOut() != 0) {
                binding.soldOutBadge.setVisibility(View.VISIBLE);
            } else {
                binding.soldOutBadge.setVisibility(View.INVISIBLE);
            }
            selectedItem = new ProductItemViewModel(item, this);
            binding.setViewModel(selectedItem);

            // Re-reads favorite from the item each bind. For example, 10 set by FavoriteObserver
            // gives true and 0 set by UnfavoriteObserver gives false.
            if (item.getFavorite() > 0) {
                selectedItem.isFavorite.set(true);
            } else {
                selectedItem.isFavorite.set(false);
            }

            // Applies the bindings at once so a recycled view shows this item's data before it is
            // drawn.
            binding.executePendingBindings();
        }
    }

    public class HeaderViewHolder extends BaseViewHolder {
        public ProductListItemLoadingBinding binding;

        public HeaderViewHolder(ProductListItemLoadingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            binding.executePendingBindings();
        }
    }

    public interface ProductClickListener {
    }

    public ProductAdapter(List<Product> items) {
        super(items);
    }
}
