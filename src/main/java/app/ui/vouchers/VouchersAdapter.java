/*
 * Fills the vouchers list with Category rows from the base adapter's items, using a placeholder
 * layout and a category row layout. Each VoucherViewHolder binds a fresh VoucherSelectionViewModel
 * with itself as the callback and passes taps on to the adapter's listener.
 */
package app.ui.vouchers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding2.LoadingCategoryBinding;
import app.databinding2.CategoryItemBinding;
import app.bag.model.Category;
import app.ui.base.BaseListAdapter;
import app.ui.base.BaseViewHolder;

import java.util.List;

public class VouchersAdapter extends BaseListAdapter<Category> {
  /**
   * VouchersFragment.setupToolbar sets this, and taps are forwarded to it.
   */
  public VoucherListener listener;

  public VouchersAdapter(List<Category> orders) {
    super(orders);
  }

  @Override
  public BaseViewHolder createNormalViewHolder(ViewGroup parent) {
    LoadingCategoryBinding binding =
        LoadingCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new PlaceholderViewHolder(binding);
  }

  @Override
  public BaseViewHolder createLoadingViewHolder(ViewGroup parent) {
    CategoryItemBinding binding =
        CategoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new VoucherViewHolder(binding);
  }

  public interface VoucherListener {
    void onVoucherSelected(Category item);
  }

  public class VoucherViewHolder extends BaseViewHolder implements VoucherListener {
    public CategoryItemBinding binding;

    public VoucherViewHolder(CategoryItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    @Override
    public void bind(int position) {
      // Binding a new view model each time keeps a recycled holder from reporting its previous
      // category.
      VoucherSelectionViewModel categoryViewModel =
          new VoucherSelectionViewModel(items.get(position), this);

      binding.setCategory(categoryViewModel);
      binding.executePendingBindings();
    }

    @Override
    public void onVoucherSelected(Category item) {
      listener.onVoucherSelected(item);
    }
  }

  public class PlaceholderViewHolder extends BaseViewHolder {
    public LoadingCategoryBinding binding;

    public PlaceholderViewHolder(LoadingCategoryBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    @Override
    public void bind(int position) {
      binding.executePendingBindings();
    }
  }
}
