/*
 * Fills the brands list from the items the base adapter holds, using a placeholder row layout and
 * a brand row layout. Each BrandViewHolder binds a fresh BrandItemViewModel and acts as its
 * selection callback. A tap goes through the adapter's listener, which must be a BrandsFragment,
 * to that fragment's host.
 */
package app.ui.brands;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daldavik.stylieapp.R;

import app.bag.model.Brand;
import app.databinding2.BrandItemLoadingBinding;
import app.databinding2.BrandItemBinding2;
import app.ui.base.BaseListAdapter;
import app.ui.base.BaseViewHolder;

import java.util.List;

public class BrandsAdapter extends BaseListAdapter<Brand> {
  /**
   * BrandsFragment.setupToolbar sets this to the fragment itself, and the cast in onSelected
   * depends on that.
   */
  public BrandListener listener;

  public BrandsAdapter(List<Brand> orders) {
    super(orders);
  }

  @Override
  public int getNoDataIconRes() {
    return R.drawable.brand;
  }

  @Override
  public int getNoDataMessageRes() {
    return R.string.no_ava_brands;
  }

  /**
   * Returns a PlaceholderViewHolder over the loading layout, which only flushes its bindings.
   */
  @Override
  public BaseViewHolder createNormalViewHolder(ViewGroup parent) {
    BrandItemLoadingBinding binding =
        BrandItemLoadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new PlaceholderViewHolder(binding);
  }

  /**
   * Returns the BrandViewHolder that shows real brand data.
   */
  @Override
  public BaseViewHolder createLoadingViewHolder(ViewGroup parent) {
    BrandItemBinding2 binding =
        BrandItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new BrandViewHolder(binding);
  }

  public interface BrandListener {}

  public class BrandViewHolder extends BaseViewHolder
      implements BrandItemViewModel.SelectionListener {
    public BrandItemBinding2 binding;
    public BrandItemViewModel itemViewModel;

    public BrandViewHolder(BrandItemBinding2 binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    /**
     * Binding a new view model each time keeps a recycled holder from reporting the brand it
     * showed before.
     */
    @Override
    public void bind(int position) {
      Brand item = items.get(position);
      itemViewModel = new BrandItemViewModel(item, this);
      binding.setViewModel(itemViewModel);
      binding.executePendingBindings();
    }

    @Override
    public void onSelected(Brand order) {
      // The adapter's listener is the brands screen, which hands the brand to its host.
      ((BrandsFragment) listener).host.showOrders(order);
    }
  }

  public class PlaceholderViewHolder extends BaseViewHolder {
    public BrandItemLoadingBinding binding;

    public PlaceholderViewHolder(BrandItemLoadingBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    @Override
    public void bind(int position) {
      binding.executePendingBindings();
    }
  }
}
