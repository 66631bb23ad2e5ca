/*
 * Lists product sizes as circular labels. One holder draws a fixed red-outlined white circle. The
 * other binds a SizeViewModel for each row, outlines the selected size and greys out sizes whose
 * order is not positive. Clicks go from the view model back through that holder to the adapter's
 * selectionListener.
 */
package app.product;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daldavik.stylieapp.R;

import app.bag.model.ProductSize;
import app.databinding2.CircularLoadingItemBinding;
import app.databinding2.SizeItemBinding;
import app.ui.base.BaseListAdapter;
import app.ui.base.BaseViewHolder;

import java.util.List;

public class SizeAdapter extends BaseListAdapter<ProductSize> {

    public interface SizeListener {
        void select(ProductSize size);
        void unavailable();
    }

    public class SizeViewHolder extends BaseViewHolder {
        public CircularLoadingItemBinding binding;
        public SizeViewHolder(CircularLoadingItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        /**
         * Ignores position and item data: every row gets the same outline of width 2 in red on
         * white.
         */
        @Override
        public void bind(int position) {
            int margin = 2;

            binding.circularText.setStrokeColor("#ff6a6a");
            binding.circularText.setStrokeWidth(margin);
            binding.circularText.setSolidColor("#ffffff");

            binding.executePendingBindings();
        }
    }

    public class SelectableSizeViewHolder extends BaseViewHolder implements SizeViewModel.SizeViewModelListener {

        public SizeItemBinding binding;
        public SizeViewModel viewModel;
        public SelectableSizeViewHolder(SizeItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;

        }

        @Override
        public void bind(int position) {
            ProductSize size = items.get(position);
            // A new view model is made on each bind, so it holds the size's selected and order
            // values as they are at bind time.
            viewModel = new SizeViewModel(size, this);
            binding.setSizeItem(viewModel);

            binding.circularLabel.setStrokeColor("#ff6a6a");

            // Only the selected size gets a visible outline; others get width 0, so a recycled
            // view loses an outline left over from an earlier row.
            if (viewModel.selected)
                binding.circularLabel.setStrokeWidth(2);
            else
                binding.circularLabel.setStrokeWidth(0);


            binding.circularLabel.setSolidColor("#ffffff");


            // Uses the same rule SizeViewModel applies to clicks: order 2 shows the accent color
            // and selects, while order 0 shows light gray and reports unavailable.
            if (viewModel.order > 0 )
                binding.circularLabel.setTextColor(binding.circularLabel.getContext().getResources().getColor(R.color.colorAccent));
            else
                binding.circularLabel.setTextColor(binding.circularLabel.getContext().getResources().getColor(R.color.light_gray));

            binding.executePendingBindings();
        }

        /**
         * The listener is read at click time, so the adapter's listener may be set after binding.
         * It must be set before any click, because the caller does no null check.
         */
        public SizeListener getSelectionListener() {
            return SizeAdapter.this.selectionListener;
        }
    }



    public SizeAdapter(List items) {
        super(items);
    }



    @Override
    public BaseViewHolder createNormalViewHolder(ViewGroup parent) {
        return new SizeViewHolder(CircularLoadingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public BaseViewHolder createLoadingViewHolder(ViewGroup parent) {
        return  new SelectableSizeViewHolder(SizeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public SizeListener selectionListener;

    @Override
    public int getNoDataMessageRes() {
        return R.string.no_sizes;
    }
}
