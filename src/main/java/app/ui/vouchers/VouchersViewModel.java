/*
 * Holds the vouchers LiveData, the last requested gender id and a loading flag. refresh reloads
 * that id, then asks the host to re-observe the new LiveData.
 */
package app.ui.vouchers;

import androidx.lifecycle.LiveData;

import androidx.databinding.ObservableField;

import app.bag.model.Category;
import app.data.repository.Resource;
import app.data.repo.VoucherFetcher;
import app.ui.base.BaseViewModel;

import java.util.List;

public class VouchersViewModel extends BaseViewModel<VouchersView> {
  public LiveData<Resource<List<Category>>> vouchers;
  public long genderId = 0;
  public ObservableField<Boolean> loading = new ObservableField<>();
  public VoucherFetcher repository;

  public VouchersViewModel(VoucherFetcher repository) {
    this.repository = repository;
  }

  public void loadVouchers(long genderId, boolean refresh) {
    // The id is kept so refresh reloads the same gender; it starts at 0.
    this.genderId = genderId;
    vouchers = repository.fetchVoucher(genderId);
  }

  public void refresh() {
    loading.set(true);
    // The host must be set through setHost before refresh runs.
    loadVouchers(genderId, true);
    getHost().onDone();

  }
}
