/*
 * Holds the home screen's repositories, LiveData streams and empty flags. Each load method
 * replaces a LiveData field with the instance its repository returns instead of setting a value.
 * Anything still observing the previous instance sees nothing new, so the view must read and
 * observe the fields again after each load. Nothing in this class sets values on the initial
 * MutableLiveData instances.
 */
package app.home.ui;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;

import app.bag.model.Brand;
import app.bag.model.Collection;
import app.bag.model.Highlight;
import app.bag.model.HighlightWrapper;
import app.bag.model.HomeData;
import app.bag.model.SectionProducts;
import app.data.repo.CollectionRepository;
import app.data.repo.ItemListRepository;
import app.data.repo.LocationRepository;
import app.data.repo.OfferRepository;
import app.data.repo.TicketRepository;
import app.data.repository.Resource;
import app.livedata.SingleLiveEvent;
import app.ui.base.BaseViewModel;

import java.util.List;

import javax.inject.Inject;

public class HomeViewModel extends BaseViewModel<HomeView> {

    /**
     * Fired by triggerRefresh; HomeFragment reacts by reloading and observing again.
     */
    public SingleLiveEvent<Void> refreshEvent;
    public LocationRepository productRepository;
    public CollectionRepository sectionRepository;
    public LiveData<Resource<List<Brand>>> categories = new androidx.lifecycle.MutableLiveData<>();
    public LiveData<Resource<List<HighlightWrapper>>> stories = new androidx.lifecycle.MutableLiveData<>();
    public LiveData<Resource<List<SectionProducts>>> banners = new androidx.lifecycle.MutableLiveData<>();
    public LiveData<Resource<List<HomeData>>> products = new androidx.lifecycle.MutableLiveData<>();
    public LiveData<Resource<Highlight>> selectedItem = new androidx.lifecycle.MutableLiveData<>();
    public LiveData<Resource<HomeData>> itemDetail = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Names do not match use: storyRepository (OfferRepository) loads banners, and
     * bannerRepository (ItemListRepository) loads stories.
     */
    public OfferRepository storyRepository;
    public ItemListRepository bannerRepository;
    public TicketRepository genderRepository;

    /**
     * All start true; HomeFragment sets one false only after a successful empty load of its list.
     */
    public ObservableField<Boolean> categoriesEmpty;
    public ObservableField<Boolean> bannersEmpty;
    public ObservableField<Boolean> sectionsEmpty;
    public ObservableField<Boolean> productsEmpty;


    @Inject
    public HomeViewModel(LocationRepository productRepository, CollectionRepository sectionRepository
            , ItemListRepository bannerRepository, OfferRepository storyRepository, TicketRepository genderRepository) {
        this.productRepository = productRepository;
        this.sectionRepository = sectionRepository;
        this.storyRepository = storyRepository;
        this.bannerRepository = bannerRepository;
        this.genderRepository = genderRepository;
        categoriesEmpty = new ObservableField<>(true);
        bannersEmpty = new ObservableField<>(true);
        sectionsEmpty = new ObservableField<>(true);
        productsEmpty = new ObservableField<>(true);
        refreshEvent = new SingleLiveEvent<>();
    }

    public void loadSelectedItem(long selectedItem) {
        this.selectedItem = genderRepository.fetchTicket(selectedItem);
    }

    /**
     * Replaces categories, products and banners for the gender id; stories are fetched again only
     * when showLoading is true, so a gender change keeps the old stories.
     */
    public void loadHome(long genderId, boolean showLoading) {
        this.categories = productRepository.loadLocationCached(genderId, true);
        this.products = sectionRepository.loadCollection(genderId);
        this.banners = storyRepository.loadOffers(genderId, true);
        if (showLoading)
            this.stories = bannerRepository.fetchItemList();
    }

    public void loadItemDetail(Collection collection, boolean selected) {
        this.itemDetail = sectionRepository.fetchRecords(collection.getId(), selected);
    }

    /**
     * Returns the current instance, so it must be called after loadItemDetail to see the new one.
     */
    public LiveData<Resource<HomeData>> getItemDetail() {
        return itemDetail;
    }

    public SingleLiveEvent<Void> getRefreshEvent() {
        return refreshEvent;
    }

    public void triggerRefresh() {
        refreshEvent.setValue(null);
    }
}
