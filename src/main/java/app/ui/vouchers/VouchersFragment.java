/*
 * Shows the vouchers for one gender id in a refreshable list and forwards a tapped voucher to the
 * host activity's showNotifications. loadVouchers replaces the view model's LiveData, so
 * observeData runs again after every load. loadDetails does this on a gender change, and onDone
 * does it after the view model's refresh, which reaches this fragment through setHost.
 */
package app.ui.vouchers;

import android.util.Log;

import androidx.core.content.ContextCompat;

import com.daldavik.stylieapp.R;

import app.bag.model.Category;
import app.data.repository.Status;
import app.databinding2.CategoryListBinding;
import app.ui.base.BaseMainFragment;
import app.ui.common.ActionListener;
import app.ui.home.MainView;

import java.util.ArrayList;
import javax.inject.Inject;

public class VouchersFragment extends BaseMainFragment<CategoryListBinding, VouchersViewModel>
    implements VouchersAdapter.VoucherListener, ActionListener, VouchersView {
  public long genderId = 0L;
  @Inject
  public VouchersAdapter adapter;
  public MainView host;

  @Override
  public void initViews() {
    // The log runs before the read, so it prints the field's earlier value, which is 0 on first
    // creation.
    Log.d("vouchers", "empty intent  gender id   " + genderId);
    genderId = getArguments().getLong("SELECTED_GENDER_ID");
  }

  @Override
  public void setupToolbar() {
    binding.categoryList.setAdapter(adapter);
    adapter.listener = this;
    viewModel.setOwner(this);
    // Registers this fragment as the host whose onDone the view model's refresh calls.
    viewModel.setHost(this);
    if (getActivity() instanceof MainView) {
      host = (MainView) getActivity();
    }
    binding.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorPrimaryDark);
    binding.refreshLayout.setColorSchemeColors(
        ContextCompat.getColor(getActivity(), R.color.extra_light_gray));
  }

  @Override
  public void onVoucherSelected(Category item) {
    // host is null unless the activity is a MainView.
    host.showNotifications(item);
  }

  @Override
  public void initListeners() {
    viewModel.loadVouchers(genderId, false);
  }

  @Override
  public int getBindingVariable() {
    return 24;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_category;
  }

  @Override
  public Class<VouchersViewModel> getViewModelClass() {
    return VouchersViewModel.class;
  }

  @Override
  public void observeData() {
    viewModel.vouchers.observe(
        this,
        result -> {
          // SUCCESS without data shows an empty list, and ERROR passes on whatever data came back.
          // LOADING clears the rows and gives the base adapter the LOADING status.
          switch (result.status) {
            case SUCCESS:
              Log.d("vouchers", "view sucess ");
              if (result.data != null)
                adapter.submitList(result.data, Status.SUCCESS, true);
              else adapter.submitList(new ArrayList<>(), Status.SUCCESS, true);


              break;
            case ERROR:
              Log.d("vouchers", "view error ");
              adapter.submitList(result.data, Status.ERROR, true);
              break;
            case LOADING:
              Log.d("vouchers", "view loading  ");
              adapter.submitList(new ArrayList<>(), Status.LOADING, true);
              break;
          }
          // Clears the flag that refresh sets, whatever the status.
          viewModel.loading.set(false);

        });
  }

  @Override
  public void loadDetails(long id) {
    Log.d("vouchers", "on gender change " + id);
    // The id is saved into the arguments so a recreated view reads it.
    getArguments().putLong("SELECTED_GENDER_ID", id);
    viewModel.loadVouchers(id, true);
    observeData();
  }

  @Override
  public void onDone() {
    observeData();
  }
}
