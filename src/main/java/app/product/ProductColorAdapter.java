/*
 * Adapter for a product's colour options with two holder kinds. The loading holder kind binds one
 * ColorOption per row through ProductColorItemViewModel and draws a stroke around the card when
 * that option is marked selected. The normal holder kind inflates a colour-code layout with no
 * item data. A click goes from the item view model to its ColorHolder and then to the adapter's
 * listener, which the owner must assign before any click.
 */
package app.product;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daldavik.stylieapp.R;

import app.bag.model.ColorOption;
import app.core.executor.AppExecutors;
import app.databinding2.AbstractColorItemBinding;
import app.databinding2.BaseColorCodeBinding;
import app.ui.base.BaseListAdapter;
import app.ui.base.BaseViewHolder;

import java.util.List;

public class ProductColorAdapter extends BaseListAdapter {

    public AppExecutors appExecutors;

    public interface ColorSelectListener {
        void onColorSelected(ColorOption product);
    }

    /**
     * Not set by the constructor; onColorClicked calls it without a null check.
     */
    public ColorSelectListener listener;

    public ProductColorAdapter(List<ColorOption> colorOptions, AppExecutors appExecutors) {
        super(colorOptions);
        this.appExecutors = appExecutors;
    }


    @Override
    public BaseViewHolder createNormalViewHolder(ViewGroup parent) {
        BaseColorCodeBinding binding = BaseColorCodeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ColorCodeHolder(binding);
    }

    @Override
    public BaseViewHolder createLoadingViewHolder(ViewGroup parent) {
        AbstractColorItemBinding binding = AbstractColorItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ProductColorAdapter.ColorHolder(binding);
    }

    public class ColorHolder extends BaseViewHolder implements ProductColorItemViewModel.ColorClickCallback {

        public AbstractColorItemBinding binding;

        public ColorHolder(AbstractColorItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            ColorOption colorOption = (ColorOption) items.get(position);
            // The holder passes itself as the click callback, so item clicks are routed back
            // through this holder.
            ProductColorItemViewModel viewModel = new ProductColorItemViewModel(colorOption, this);
            binding.setViewModel(viewModel);
            binding.cardView.setStrokeColor(Color.parseColor("#ff6a6a"));
            // Selected options get stroke width 5 and all others 0, so only the selected colour
            // shows the fixed outline colour set above.
            binding.cardView.setStrokeWidth(viewModel.selected ? 5 : 0);

            appExecutors.mainThread.execute(() -> {
            });
            binding.executePendingBindings();
        }

        @Override
        public void onColorClicked(ColorOption colorOption) {
            listener.onColorSelected(colorOption);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The cast assumes every holder this adapter creates is a BaseViewHolder, which holds for
        // both holder kinds here.
        super.onViewRecycled((BaseViewHolder) holder);
    }

    @Override
    public int getNoDataMessageRes() {
        return R.string.no_colors;
    }

    public class ColorCodeHolder extends BaseViewHolder {

        public BaseColorCodeBinding binding;

        public ColorCodeHolder(BaseColorCodeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            binding.executePendingBindings();
        }

    }

}
