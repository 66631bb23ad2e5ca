/*
 * Holds the brands LiveData for a gender id. Each loadBrands call replaces it with a new
 * repository query, so it is null until the first load.
 */
package app.ui.brands;

import androidx.lifecycle.LiveData;

import app.bag.model.Brand;
import app.data.repository.Resource;
import app.data.repo.LocationRepository;
import app.ui.base.BaseViewModel;

import java.util.List;

public class BrandsViewModel extends BaseViewModel<BrandsView> {
  public LiveData<Resource<List<Brand>>> brands;
  public LocationRepository repository;

  public BrandsViewModel(LocationRepository repository) {
    this.repository = repository;
  }

  public void loadBrands(long genderId) {
    brands = repository.loadLocation(genderId);
  }
}
