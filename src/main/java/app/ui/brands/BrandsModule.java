package app.ui.brands;

import java.util.ArrayList;

/** Supplies the brands screen's adapter, starting with an empty list. */
public class BrandsModule {

  /**
   * Each call returns a new adapter with its own empty list.
   */
  public BrandsAdapter provideBrandsAdapter() {
    return new BrandsAdapter(new ArrayList<>());
  }
}
