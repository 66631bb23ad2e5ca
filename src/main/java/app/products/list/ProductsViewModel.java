/*
 * Fetches product pages and favorite changes from ProductRepository and exposes each as LiveData.
 * Every load or favorite call replaces the matching field with a new LiveData from the repository,
 * so observers registered before keep watching the old one. Callers must therefore observe again
 * after each call, as ProductsFragment does. The constructor starts each field as an empty
 * MutableLiveData, so observing before any load is allowed.
 */
package app.products.list;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import app.bag.model.Product;
import app.bag.model.ProductSummary;
import app.data.repository.Resource;
import app.data.repo.ProductRepository;
import app.ui.base.BaseViewModel;

import java.util.List;

public class ProductsViewModel extends BaseViewModel<ProductsView> {

     public ProductRepository repository;
     public LiveData<Resource<List<ProductSummary>>> summaries;
     public LiveData<Resource<List<Product>>> products;
     public LiveData<Resource<Object>> favoriteResult;
     public LiveData<Resource<Object>> unfavoriteResult;

    public ProductsViewModel(ProductRepository repository) {
        summaries = new MutableLiveData<>();
        favoriteResult = new MutableLiveData<>();
        unfavoriteResult = new MutableLiveData<>();
        this.repository = repository;
        products = new MutableLiveData<>();
    }

    public void loadByBrand(long requestId, int page, long genderId) {
        products = repository.refreshBrandProducts(requestId, page,genderId);
    }

    public void loadByCategory(long requestId, int page,long genderId) {
        products = repository.loadCategoryProducts(requestId, page,genderId);
    }

    public void loadByGender(long requestId, int page,long genderId) {
        products = repository.loadProductPage(requestId, page,genderId);
    }

    /**
     * summaries is never reassigned in this class, so from here it stays the empty LiveData made
     * in the constructor.
     */
    public LiveData<Resource<List<ProductSummary>>> getSummaries() {
        return summaries;
    }

    public void favorite(Product product){
        favoriteResult = repository.addFavorite(product.getId());
    }

    public void unfavorite(Product product){
        unfavoriteResult = repository.removeFavorite(product.getId());
    }

}
