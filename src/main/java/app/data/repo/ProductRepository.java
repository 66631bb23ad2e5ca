package app.data.repo;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.bag.model.Product;
import app.bag.model.ProductDetails;
import app.bag.model.ProductSummary;
import app.core.executor.AppExecutors;
import app.data.dao.ColorDaoBase;
import app.data.dao.FavoriteCollectionItemDaoBase;
import app.data.dao.GenderDaoBase;
import app.data.dao.ProductDao;
import app.data.dao.ProductDaoBase;
import app.data.dao.ProductImageDaoBase;
import app.data.repository.ApiClientFactory;
import app.data.repository.ApiService;
import app.data.repository.NetworkBoundResource;
import app.data.repository.Resource;
import app.data.repository.Status;
import app.livedata.ValueLiveData;
import app.model.response.ApiListResponse;
import app.model.response.ApiObjectResponse;
import app.model.response.ApiStatus;

import java.util.ArrayList;
import java.util.List;

import q.d_2;

/**
 * The list loaders keep results only in memory; loadProduct writes the product and its child rows
 * through the DAOs.
 */
public class ProductRepository {
    public volatile ProductDaoBase productDao;
    public volatile FavoriteCollectionItemDaoBase attributeDao;
    public volatile ColorDaoBase variantDao;
    public  FavoriteRepository localRepository;
    public volatile ProductImageDaoBase tagDao;
    /**
     * Shared by every loader here. Each load overwrites it, and createCall reads the field, not
     * the parameter, so the latest value wins.
     */
    public  long genderId;


    public final ApiService api;

    public ProductRepository(ProductDaoBase productDao,
                             FavoriteCollectionItemDaoBase attributeDao,
                             ColorDaoBase variantDao,
                             ApiService api,
                             GenderDaoBase genderDao,
                             ProductImageDaoBase tagDao,
                             FavoriteRepository localRepository
    ) {
        this.productDao = productDao;
        this.attributeDao = attributeDao;
        this.variantDao = variantDao;
        this.api = api;
        this.tagDao = tagDao;
        this.localRepository = localRepository;
    }
    public LiveData<Resource<List<Product>>> loadBrandProducts(long brandId, int pageNumber, long genderId) {
        // Starts empty. loadFromDb wraps this list and saveCallResult refills the same object.
        ArrayList<Product> products = new ArrayList<>();
        this.genderId = genderId;
        NetworkBoundResource<List<Product>, ApiListResponse<Product>> resource = new NetworkBoundResource<List<Product>, ApiListResponse<Product>>(AppExecutors.createDefault()) {
            @Override
            public LiveData<List<Product>> loadFromDb() {
                return new ValueLiveData<>(products);
            }

            @Override
            public boolean shouldFetch() {
                // Always true, so every load asks the network.
                return true;
            }

            @NonNull
            @Override
            public d_2<ApiListResponse<Product>> createCall() {
                return api.getBrandProductsPage(brandId, pageNumber,ProductRepository.this.genderId);
            }

            @Override
            public void saveCallResult(@Nullable ApiStatus response) {

                // A null response leaves the previous list untouched.
                if (response != null) {
                    products.clear();
                    products.addAll(((ApiListResponse<Product>) response).getData());
                }
            }
        };

        return resource.resultLiveData;
    }

    public LiveData<Resource<List<Product>>> refreshBrandProducts(long brandId, int pageNumber, long genderId) {
        ArrayList<Product> products = new ArrayList<>();
        this.genderId = genderId;
        NetworkBoundResource<List<Product>, ApiListResponse<Product>> resource = new NetworkBoundResource<List<Product>, ApiListResponse<Product>>(AppExecutors.createDefault()) {
            @Override
            public LiveData<List<Product>> loadFromDb() {
                return new ValueLiveData<>(products);
            }

            @Override
            public boolean shouldFetch() {
                return true;
            }

            @NonNull
            @Override
            public d_2<ApiListResponse<Product>> createCall() {

                Log.d("rehhh","createCall: brand id  "+brandId);
                Log.d("rehhh","createCall: pagenumber  "+pageNumber);
                Log.d("rehhh","createCall: getGender Id  "+ProductRepository.this.genderId);
                return api.getProductsByBrand(brandId, pageNumber,ProductRepository.this.genderId);
            }

            @Override
            public void saveCallResult(@Nullable ApiStatus response) {

                if (response != null) {

                    // Old Product objects are emptied in place, so anyone still holding them sees
                    // empty colors, sizes and images.
                    for(Product product : products){
                        product.getColors().clear();
                        product.getSizes().clear();
                        product.getProductImages().clear();
                    }


                    products.clear();
                    products.addAll(((ApiListResponse<Product>) response).getData());
                }
            }
        };

        return resource.resultLiveData;
    }

    /**
     * A response replaces the product and its child rows. A null response deletes the cached
     * product for itemId.
     */
    public LiveData<Resource<ProductDetails>> loadProduct(long itemId) {
        NetworkBoundResource<ProductDetails, ApiObjectResponse<Product>> resource = new NetworkBoundResource<ProductDetails, ApiObjectResponse<Product>>(
                AppExecutors.createDefault()) {

            @Override
            public LiveData<ProductDetails> loadFromDb() {
                return productDao.getProductById(itemId);
            }
            @Override
            public boolean shouldFetch() {
                return true;
            }

            @NonNull
            @Override
            public d_2<ApiObjectResponse<Product>> createCall() {
                return api.getProduct(itemId);
            }

            @Override
            public void saveCallResult(@Nullable ApiStatus response) {

                if (response != null) {
                    Product product = ((ApiObjectResponse<Product>) response).getData();

                    // The product row is written first; the child lists below carry its id.
                    productDao.upsertProduct(product);
                    // Each child list is skipped when f.e.a.b.y.v.a returns true for it, so those
                    // stored rows stay as they were.
                    if(!f.e.a.b.y.v.a(product.sizes)){
                        for (int i = 0; i < product.sizes.size(); i++) {

                            // Product id, color and size must be copied from sizeInfo before
                            // replaceCollectionItems writes these rows.
                            product.sizes.get(i).setProductId(product.getId());
                            product.sizes.get(i).setColor(product.sizes.get(i).sizeInfo.getColor());
                            product.sizes.get(i).setSize(product.sizes.get(i).sizeInfo.getSize());
                        }
                    }

                    if (!f.e.a.b.y.v.a(product.colors)) {
                        for (int i = 0; i < product.colors.size(); i++) {
                            // Colors need the product id set before variantDao stores them.
                            product.colors.get(i).setProductId(product.getId());
                        }
                    }

                    if (!f.e.a.b.y.v.a(product.productImages)) {
                        tagDao.replaceByProductId(product.productImages, product.getId());
                    }

                    if (!f.e.a.b.y.v.a(product.sizes)) {
                        attributeDao.replaceCollectionItems(product.sizes, product.getId());
                    }

                    if (!f.e.a.b.y.v.a(product.colors)) {
                        variantDao.replaceByProductId(product.colors, product.getId());
                    }

                }else{
                    // No product returned: delete the cached row for this id in its own transaction
                    ProductDao dao = (ProductDao) productDao;
                    dao.database.b();
                    d.x.a.d_2 statement = dao.deleteByIdStatement.a();
                    statement.a(1, itemId);
                    dao.database.c();
                    d.x.a.g.f_2 frameworkStatement = (d.x.a.g.f_2) statement;
                    try {
                        // The finally block runs even if this throws, so f() and the flag reset
                        // are never skipped.
                        frameworkStatement.b();
                        dao.database.n();
                    } finally {
                        dao.database.f();
                        d.v.n_2 deleteStatement = dao.deleteByIdStatement;
                        // The flag is reset only when this statement is the one held in c.
                        if (statement == deleteStatement.c) {
                            deleteStatement.a.set(false);
                        }
                    }
                }
            }
        };

        return resource.resultLiveData;
    }

    public LiveData<Resource<List<Product>>> loadProductPage(long itemId, int pageNumber, long genderId) {
        ArrayList<Product> products = new ArrayList<>();
        this.genderId = genderId;
        NetworkBoundResource<List<Product>, ApiListResponse<Product>> resource = new NetworkBoundResource<List<Product>, ApiListResponse<Product>>(
                AppExecutors.createDefault()) {
            @Override
            public LiveData<List<Product>> loadFromDb() {
                return new ValueLiveData<>(products);
            }
            @Override
            public boolean shouldFetch() {
                return true;
            }

            @NonNull
            @Override
            public d_2<ApiListResponse<Product>> createCall() {
                return api.getProductsByOffer(itemId, pageNumber,ProductRepository.this.genderId);
            }

            @Override
            public void saveCallResult(@Nullable ApiStatus response) {
                if (response != null) {

                    // The cache receives the fresh list with genderId and itemId before the
                    // in-memory list is swapped.
                    productDao.deleteProducts(((ApiListResponse<Product>) response).getData(),ProductRepository.this.genderId,itemId);

                    products.clear();
                    products.addAll(((ApiListResponse<Product>) response).getData());
                }
            }
        };

        return resource.resultLiveData;
    }


    public final LiveData<Resource<List<ProductSummary>>> loadItems(long favoriteId, boolean refresh) {
        return localRepository.fetchItem(favoriteId, refresh);
    }


    public d.p.q_2 removeFromCart(long id) {
        // A one-element array lets the callback replace the current Resource. It starts as
        // LOADING.
        final Resource[] resultHolder = new Resource[]{new Resource<Boolean>(Status.LOADING, null, "sucess")};
        final d.p.q_2 resultLiveData = new d.p.q_2();
        // LOADING is posted before the call starts, so observers see it first.
        resultLiveData.a(resultHolder[0]);
        // Goes through a service built by ApiClientFactory, not the api field.
        ApiService webServices = ApiClientFactory.createRetrofit().a(ApiService.class);
        d_2<ApiObjectResponse<Object>> apiCall = webServices.addFavoriteItem(id);
        apiCall.a(new VoucherFetchCallback(this, resultHolder, resultLiveData));
        return resultLiveData;

    }

    public d.p.q_2 getProductById(long id) {
        // Same pattern as above: a LOADING holder, then VoucherLoadCallback posts the outcome.
        final Resource[] resultHolder = new Resource[]{new Resource<ProductDetails>(Status.LOADING, null, "sucess")};
        final d.p.q_2 resultLiveData = new d.p.q_2();
        resultLiveData.a(resultHolder[0]);
        ApiService webServices = ApiClientFactory.createRetrofit().a(ApiService.class);
        d_2<ApiObjectResponse<Object>> apiCall = webServices.removeFavoriteItem(id);
        apiCall.a(new VoucherLoadCallback(this, resultHolder, resultLiveData));
        return resultLiveData;
    }

}
