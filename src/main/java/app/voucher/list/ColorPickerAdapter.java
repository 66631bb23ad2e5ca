/*
 * Adapter for a voucher list with two holder kinds. The normal one inflates a constraint layout
 * that shows no item data. The loading one binds one Voucher per row through a ColorItemViewModel.
 * A selection flows from that view model to its owning ColorHolder and on to the adapter's
 * listener.
 */
package app.voucher.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.bag.model.Voucher;
import app.databinding2.BaseVoucherItemBinding;
import app.databinding2.ConstraintItemBindingBase;
import app.ui.base.BaseListAdapter;
import app.ui.base.BaseViewHolder;

import java.util.List;

public class ColorPickerAdapter extends BaseListAdapter {

    /**
     * Optional; selections are dropped while it is null.
     */
    public ColorSelectListener listener;

    public ColorPickerAdapter(List vouchers) {
        super(vouchers);
    }

    @Override
    public BaseViewHolder createNormalViewHolder(ViewGroup parent) {
        ConstraintItemBindingBase binding = ConstraintItemBindingBase.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HeaderHolder(binding);
    }

    @Override
    public BaseViewHolder createLoadingViewHolder(ViewGroup parent) {
        BaseVoucherItemBinding ui = BaseVoucherItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ColorPickerAdapter.ColorHolder(ui);
    }

    public class ColorHolder extends BaseViewHolder implements ColorSelectListener {

        public BaseVoucherItemBinding binding;

        public ColorHolder(BaseVoucherItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onColorSelected(Voucher colorOption) {
            if (listener != null) listener.onColorSelected(colorOption);
        }

        @Override
        public void bind(int position) {
            // Items must be Voucher instances, or this cast throws ClassCastException.
            Voucher voucher = (Voucher) items.get(position);
            ColorItemViewModel viewModel = new ColorItemViewModel(voucher);
            // The holder becomes the owner, so the item view model's selectColor reaches
            // onColorSelected above.
            viewModel.setOwner(this);
            this.binding.setViewModel(viewModel);
            this.binding.executePendingBindings();
        }
    }

    public class HeaderHolder extends BaseViewHolder {

        public ConstraintItemBindingBase binding;

        public HeaderHolder(ConstraintItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            // Only flushes pending bindings; no item data is bound.
            binding.executePendingBindings();
        }
    }
}
