/*
 * Wraps one Category as a bindable row value. select() passes the field's current value, read at
 * tap time, to the listener given at construction.
 */
package app.ui.vouchers;

import androidx.databinding.ObservableField;

import androidx.lifecycle.ViewModel;

import app.bag.model.Category;

public class VoucherSelectionViewModel extends ViewModel {
  public ObservableField<Category> voucher;
  public VouchersAdapter.VoucherListener listener;

  public void select() {
    listener.onVoucherSelected(voucher.get());
  }


  public VoucherSelectionViewModel(Category category, VouchersAdapter.VoucherListener listener) {
    voucher = new ObservableField<>(category);
    this.listener = listener;
  }

}
