/*
 * Dagger-style factory that creates a new HomeViewModel on each get() call. It takes one value
 * from each of the five providers at that moment and passes them in constructor order.
 */
package app.home.ui;

import app.data.repo.CollectionRepository;
import app.data.repo.ItemListRepository;
import app.data.repo.LocationRepository;
import app.data.repo.OfferRepository;
import app.data.repo.TicketRepository;

import g.c.c_2;

import k.a.a;

public final class HomeViewModel_Factory implements c_2 {
    public final a<LocationRepository> productRepositoryProvider;

    public final a<CollectionRepository> productRepositoryBProvider;

    /**
     * Supplies the ItemListRepository that the constructor takes as bannerRepository;
     * storyProvider supplies its OfferRepository, despite the names.
     */
    public final a<ItemListRepository> categoryProvider;

    public final a<OfferRepository> storyProvider;

    public final a<TicketRepository> genderProvider;

    public HomeViewModel_Factory(a<LocationRepository> productRepositoryProvider,
                                 a<CollectionRepository> productRepositoryBProvider,
                                 a<ItemListRepository> categoryProvider,
                                 a<OfferRepository> storyProvider,
                                 a<TicketRepository> genderProvider) {
        this.productRepositoryProvider = productRepositoryProvider;
        this.productRepositoryBProvider = productRepositoryBProvider;
        this.categoryProvider = categoryProvider;
        this.storyProvider = storyProvider;
        this.genderProvider = genderProvider;
    }

    @Override
    public Object get() {
        // Argument order must match the HomeViewModel constructor: location, collection, item
        // list, offer, then ticket repository.
        return new HomeViewModel(
                productRepositoryProvider.get(), productRepositoryBProvider.get(), categoryProvider.get(), storyProvider.get(), genderProvider.get());
    }
}
