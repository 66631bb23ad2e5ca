/*
 * Adapter for the product list in the collection bottom sheet. Both view holder factories inflate
 * the same collection dialog item layout. createNormalViewHolder wraps it in an EmptyViewHolder
 * whose bind does nothing. createLoadingViewHolder attaches size and colour spinner adapters and
 * wraps it in ItemViewHolder. On bind, each item gets a CollectionItemViewModel whose selectedId
 * event is observed with fragment as lifecycle owner; an event closes the dialog and opens product
 * details.
 */
package f.h.a.j.e.u.collection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.ui.product_details.ProductDetailsActivity;

import app.bag.model.Product2;
import app.databinding2.CollectionDialogItemBinding;
import app.bag.ui.ColorAdapter;
import app.bag.ui.SizeAdapter;
import app.ui.base.BaseListAdapter;
import app.ui.base.BaseViewHolder;

import java.util.List;

public class CollectionAdapter extends BaseListAdapter<Product2> {

    /**
     * Set by CollectionBottomSheet.initViews before the list is submitted; used as the lifecycle
     * owner and cast to DialogFragment on selection.
     */
    public Fragment fragment;
    public CollectionAdapter(List<Product2> tasks) {
        super(tasks);
    }

    @Override
    public BaseViewHolder createNormalViewHolder(ViewGroup parent) {
        CollectionDialogItemBinding binding = CollectionDialogItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new EmptyViewHolder(binding.getRoot());
    }

    @Override
    public BaseViewHolder createLoadingViewHolder(ViewGroup parent) {
        CollectionDialogItemBinding binding = CollectionDialogItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        // The spinner adapters are set once per inflated row, not per bind, so recycled rows reuse
        // them.
        binding.typeSpinner.setAdapter(new SizeAdapter(parent.getContext(), R.layout.support_simple_spinner_dropdown_item));
        binding.collectionSpinner.setAdapter(new ColorAdapter(parent.getContext(), R.layout.layout_color));
        return new ItemViewHolder(binding);
    }

    public class ItemViewHolder extends BaseViewHolder {
        public CollectionDialogItemBinding binding;
        public CollectionItemViewModel viewModel;

        public ItemViewHolder(CollectionDialogItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int pos) {
            final Product2 item = items.get(pos);
            viewModel = new CollectionItemViewModel(item);
            // Each bind creates a new view model, so the observer below is attached to a fresh
            // selectedId event.
            this.binding.setViewModel(viewModel);

            // fragment must be set before binding and must be a DialogFragment, or this cast throws.
            // dismissAllowingStateLoss() runs before the details screen starts.
            viewModel.selectedId.observe(fragment, (id) -> {
                ((androidx.fragment.app.DialogFragment) fragment).dismissAllowingStateLoss();
                // id is the product id delivered by selectedId and is handed to
                // ProductDetailsActivity.createIntent with the view holder's context.
                context.startActivity(ProductDetailsActivity.createIntent(context, id));
            });
            binding.executePendingBindings();
        }
    }

    public class EmptyViewHolder extends BaseViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
        @Override
        public void bind(int pos) {

        }
    }
}
