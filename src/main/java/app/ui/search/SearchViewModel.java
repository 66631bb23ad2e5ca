/*
 * Backs the search screen. It loads vouchers into items at construction and replaces results on
 * each loadResults call. It also sends favorite changes through FavoriteRepository and emits
 * refresh signals through a single-shot event.
 */
package app.ui.search;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import app.bag.model.ProductItem2;
import app.bag.model.SearchQuery;
import app.data.repo.FavoriteRepository;
import app.data.repo.VoucherRepository3;
import app.data.repository.Resource;
import app.livedata.SingleLiveEvent;
import app.ui.base.BaseViewModel;

import java.util.List;

public class SearchViewModel extends BaseViewModel<SearchViewCallback> {
    /**
     * Starts as an empty LiveData that never emits; loadResults replaces the reference.
     */
    public LiveData<Resource<List<ProductItem2>>> results = new MutableLiveData<>();

    public LiveData<Resource<List<SearchQuery>>> items;

    public SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    public VoucherRepository3 repository;
    public FavoriteRepository preferences;

    public SearchViewModel(VoucherRepository3 repository, FavoriteRepository preferences) {
        this.repository = repository;
        this.preferences = preferences;
        this.items = repository.loadVouchers();
        Boolean.valueOf(false);
    }

    public SingleLiveEvent<Void> getRefreshEvent() {
        return refreshEvent;
    }

    public void refresh() {
        // setValue must be called on the main thread, as with any LiveData.
        refreshEvent.setValue(null);
    }

    public LiveData<?> updateItemSelection(ProductItem2 item, boolean selected) {
        // Forwards the item id and the new selected state unchanged; the request runs once observed.
        return preferences.fetchItem(item.getId(), selected);
    }

    public void loadResults(String optional, int cnt) {
        // Replacing the field leaves earlier observers attached to the old LiveData, so the owner
        // must observe results again after onResultsUpdated. The owner must also be set before
        // this call.
        results = repository.loadVouchersByCode(optional, cnt);

        getOwner().onResultsUpdated();
    }
}
