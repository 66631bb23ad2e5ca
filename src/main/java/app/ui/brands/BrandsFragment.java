/*
 * Shows the brands for one gender id in a recycler list, and a brand tap reaches the host activity
 * through the adapter. The id comes from the fragment arguments. loadBrands replaces the view
 * model's LiveData, so observeData must run after each load to watch the new one.
 */
package app.ui.brands;

import com.daldavik.stylieapp.R;

import app.databinding2.ProductListBinding2;
import app.ui.base.BaseMainFragment;
import app.ui.home.MainView;
import javax.inject.Inject;

public class BrandsFragment extends BaseMainFragment<ProductListBinding2, BrandsViewModel>
    implements BrandsView, BrandsAdapter.BrandListener {
  @Inject
  public BrandsAdapter adapter;
  public MainView host;
  public long genderId = 0L;

  @Override
  public void initViews() {
    // The arguments must be set. If the key is missing, the id is 0.
    genderId = getArguments().getLong("SELECTED_GENDER_ID");
  }

  @Override
  public void setupToolbar() {
    viewModel.setOwner(this);
    adapter.listener = this;
    binding.recyclerView.setAdapter(adapter);
    // host stays null unless the activity is a MainView, and the adapter's tap handling reads it.
    if (getActivity() instanceof MainView) {
      host = (MainView) getActivity();
    }
  }

  @Override
  public void initListeners() {
    viewModel.loadBrands(genderId);
  }

  @Override
  public int getBindingVariable() {
    return 24;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_brands;
  }

  @Override
  public Class<BrandsViewModel> getViewModelClass() {
    return BrandsViewModel.class;
  }

  @Override
  public void observeData() {
    viewModel.brands.observe(
        this,
        result -> {
          // A result without data leaves the list unchanged, and the status cases below do nothing
          // further.
          if (result.data == null) return;
          adapter.submitList(result.data, result.status, true);
          switch (result.status) {
            case SUCCESS:
              break;
            case ERROR:
              break;
          }
        });
  }

  @Override
  public void loadDetails(long id) {
    // The id is stored back into the arguments so a recreated view reads it in initViews.
    getArguments().putLong("SELECTED_GENDER_ID", id);
    viewModel.loadBrands(id);
    observeData();
  }
}
