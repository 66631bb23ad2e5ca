/*
 * Holds the favourites screen's data streams and loading flags, filled from a favourites
 * repository and a collections repository. Each load method replaces a LiveData field with a fresh
 * repository stream instead of posting into the existing one, so callers have to observe the new
 * field afterwards. loadFavorites does this through its owner, and refreshFavorites through the
 * host's onDone. The constructor starts the first product load before any owner is set, so that
 * first call only fetches.
 */
package app.ui.favorites;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bag.model.Collection;
import app.bag.model.HomeData;
import app.bag.model.ProductSummary;
import app.data.repo.CollectionRepository;
import app.data.repo.FavoriteRepository;
import app.data.repository.Resource;
import app.ui.base.BaseViewModel;

import java.util.List;

public class FavoritesViewModel extends BaseViewModel<FavoritesView> {

    public FavoriteRepository favoritesRepository;
    public LiveData<Resource<List<ProductSummary>>> products = new MutableLiveData<>();
    public CollectionRepository itemsRepository;
    public LiveData<Resource<List<HomeData>>> favoriteItems = new MutableLiveData<>();
    public LiveData<Resource<List<ProductSummary>>> collections = new MutableLiveData<>();
    public LiveData<Resource<HomeData>> itemDetails = new MutableLiveData<>();

    public ObservableField<Boolean> loading = new ObservableField<>(false);
    public ObservableField<Boolean> refreshing = new ObservableField<>(true);

    public ObservableField<Boolean> empty = new ObservableField<>(false);
    public FavoritesViewModel(FavoriteRepository repository, CollectionRepository itemsRepository) {
        favoritesRepository = repository;
        this.itemsRepository = itemsRepository;
        loadFavorites();
    }


    public void loadFavorites(){

        refreshing.set(true);
        empty.set(false);
        products = favoritesRepository.fetchItems(true);
        // With no owner yet, nothing is observed here; the fragment's observeData picks up
        // products later.
        if(getOwner() == null){
            return;
        }

        ((FavoritesFragment)getOwner()).observeProductList();

    }

    public void refreshFavorites(){
        loading.set(true);
        // Both streams are replaced, and onDone then observes whichever one matches the adapter's
        // current type.
        products = favoritesRepository.fetchItems(true);
        favoriteItems = itemsRepository.loadCollections();

        if (getHost()!=null){
            getHost().onDone();
        }
    }

    public void onFavoritesLoaded(){
        empty.set(true);
        refreshing.set(false);
        favoriteItems = itemsRepository.loadCollections();

        if(getOwner() == null){
            return;
        }
        FavoritesFragment view = (FavoritesFragment)getOwner();

        ((FavoritesViewModel)view.viewModel).favoriteItems.observe(view, resource -> {
            view.showProducts(resource);

        });

    }

    public void setFavorite(Collection item, boolean isFavorite){
        itemDetails = itemsRepository.fetchRecords(item.getId(), isFavorite);

    }

    public void loadCollection(ProductSummary product){
        collections = favoritesRepository.fetchItem(product.getProductId(), false);

    }

    public LiveData<Resource<HomeData>> getItemDetails() {
        return itemDetails;
    }


    public LiveData<Resource<List<ProductSummary>>> getCollections() {
        return collections;
    }
}
