package app.ui.vouchers;

import java.util.ArrayList;

/** Supplies the vouchers screen's adapter, starting with an empty list. */
public class VouchersModule {

  /**
   * Each call builds a separate adapter with its own empty list.
   */
  public VouchersAdapter provideVouchersAdapter() {
    return new VouchersAdapter(new ArrayList<>());
  }
}
