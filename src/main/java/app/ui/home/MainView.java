/*
 * Screen contract that MainViewModel drives through getOwner() for navigation, loading states and
 * reload.
 */
package app.ui.home;

import app.bag.model.Brand;
import app.bag.model.Category;
import app.bag.model.ProductItem;
import app.ui.base.Marker;

public interface MainView extends Marker {

    void showBrands();

    void showBanner(ProductItem product);

    void showNotifications(Category category);

    void showOrders(Brand brand);

    void showSearch();

    void showHomeTab();

    /**
     * MainViewModel.selectTab passes the brand id of the list entry at the tab's position.
     */
    void showBrand(long brandId);

    void reload();

    void showLoading();

    void showCategories();

    void showProfile();

    void showContent();

    void showCart();

    void showOffers();

    void showEmpty();

}
