/*
 * Holds the offers LiveData fetched from OffersRepository for one gender id, plus a loading flag
 * for the list. Each load replaces the offers field, so observers attached earlier stay on the
 * previous LiveData.
 */
package f.h.a.j.e.offers;

import androidx.lifecycle.LiveData;

import androidx.databinding.ObservableField;

import app.bag.model.ProductItem;
import app.data.repository.Resource;
import app.data.repo.OffersRepository;
import app.ui.base.BaseViewModel;

import java.util.List;

public class OffersViewModel extends BaseViewModel<OffersView> {
    public ObservableField<Boolean> loading;

    public LiveData<Resource<List<ProductItem>>> offers;
    public OffersRepository repository;
    public long genderId = 0L;

    public OffersViewModel(OffersRepository repository) {
        this.repository = repository;

        loading = new ObservableField<>();
    }

    public void loadOffers(long gender, boolean reloadFromNetwork) {
        genderId = gender;
        // Forces a network fetch only when reloadFromNetwork is true; the fragment's first load
        // passes false.
        offers = repository.fetchOffers(reloadFromNetwork, gender);
    }

    /**
     * Handles refresh
     */
    public void refresh() {
        // Set before the reload; an offers observer sets it back to false on its next emission.
        loading.set(true);
        getHost().onDone();
        loadOffers(genderId, true);
    }
}
