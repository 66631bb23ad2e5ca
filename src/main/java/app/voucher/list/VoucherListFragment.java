/*
 * Shows vouchers in a pull-to-refresh list. initListeners asks the view model to load, and
 * observeData feeds each result into the voucher adapter. A pull triggers a refresh followed by a
 * new observe, because refresh replaces the stream being observed.
 */
package app.voucher.list;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daldavik.stylieapp.R;

import app.data.repository.Status;
import app.databinding2.RefreshRecyclerBinding;
import app.ui.base.BaseMainFragment;

import java.util.ArrayList;

public class VoucherListFragment extends BaseMainFragment<RefreshRecyclerBinding, VoucherListViewModel>
        implements SwipeRefreshLayout.OnRefreshListener {


    public ColorPickerAdapter voucherAdapter;

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        // Assigns viewModel.vouchers; observeData dereferences that field, so this must have run
        // first.
        viewModel.loadVouchers();

    }

    @Override
    public int getBindingVariable() {
        return 24;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_vouchers;
    }

    @Override
    public String getTitle() {
        return getString(R.string.my_vouchers);
    }

    @Override
    public void loadDetails(long pid) {
    }

    @Override
    public Class<VoucherListViewModel> getViewModelClass() {
        return VoucherListViewModel.class;
    }

    @Override
    public void observeData() {
        viewModel.vouchers.observe(this, resource -> {
            // Each emission stops the refresh spinner, whatever its status.
            binding.refreshLayout.setRefreshing(false);

            switch (resource.status) {
                case SUCCESS:
                    if (resource.data == null) {
                        // A successful result with no data submits an empty list instead of
                        // passing null.
                        voucherAdapter.submitList(new ArrayList<>(), Status.SUCCESS, true);
                        return;
                    }
                    voucherAdapter.submitList(resource.data, Status.SUCCESS, true);
                    break;

                case ERROR:
                    // Any status other than SUCCESS and ERROR leaves the adapter untouched.
                    voucherAdapter.submitList(resource.data, Status.ERROR, true);
            }
        });


    }

    @Override
    public void setupToolbar() {

        binding.refreshLayout.setOnRefreshListener(this);

        final RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(voucherAdapter);

    }

    @Override
    public void onRefresh() {
        viewModel.refresh();
        // refresh() assigns a new LiveData, so observing again is needed to receive its results.
        observeData();
    }
}
