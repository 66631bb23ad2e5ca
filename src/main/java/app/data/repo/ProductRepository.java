/*
 * Loads products for list screens and for a detail screen through NetworkBoundResource subclasses.
 * The category, brand and offer-page loaders keep results in a per-call in-memory list:
 * saveCallResult refills it and loadFromDb wraps it in a ValueLiveData. loadProduct instead writes
 * the product and its sizes, colors and images through separate DAOs and reads back through
 * productDao. Each list loader stores genderId in a shared field that its createCall reads when
 * the request is built. Favorite listing is passed on to FavoriteRepository, while adding and
 * removing favorites use standalone Retrofit calls reported through a callback and a
 * MutableLiveData.
 */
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

import retrofit2.Call;

public class ProductRepository {
    public volatile ProductDaoBase productDao;
    public volatile FavoriteCollectionItemDaoBase attributeDao;
    public volatile ColorDaoBase variantDao;
    public  FavoriteRepository localRepository;
    public volatile ProductImageDaoBase tagDao;
    /**
     * Written by each list loader and read inside createCall through ProductRepository.this. A
     * request therefore carries whichever gender was stored last before createCall runs.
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
    /**
     * The products list is local to this call and captured by the anonymous resource. loadFromDb
     * wraps it and saveCallResult refills it, so the results live only in memory and never reach a
     * DAO.
     */
    public LiveData<Resource<List<Product>>> loadCategoryProducts(long brandId, int pageNumber, long genderId) {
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
            public Call<ApiListResponse<Product>> createCall() {
                return api.getProductsByCategory(brandId, pageNumber,ProductRepository.this.genderId);
            }

            @Override
            public void saveCallResult(@Nullable ApiListResponse<Product> response) {

                // A null response leaves the list as it was. A non-null one replaces the whole
                // contents with getData() rather than appending to them.
                if (response != null) {
                    products.clear();
                    products.addAll(((ApiListResponse<Product>) response).getData());
                }
            }
        };

        return resource.resultLiveData;
    }

    /**
     * Same in-memory flow as loadCategoryProducts, but the request is by brand, and createCall
     * logs the brand id, page and gender before building the call.
     */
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
            public Call<ApiListResponse<Product>> createCall() {

                Log.d("rehhh","createCall: brand id  "+brandId);
                Log.d("rehhh","createCall: pagenumber  "+pageNumber);
                Log.d("rehhh","createCall: getGender Id  "+ProductRepository.this.genderId);
                return api.getProductsByBrand(brandId, pageNumber,ProductRepository.this.genderId);
            }

            @Override
            public void saveCallResult(@Nullable ApiListResponse<Product> response) {

                if (response != null) {

                    // Before the list is replaced, the colors, sizes and image lists of each
                    // product it already holds are emptied, so those Product objects keep no child
                    // data after they leave the list.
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
     * Unlike the list loaders, this reads through productDao.getProductById and writes every part
     * of the fetched product to the database, so the detail view is served from the cache.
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
            public Call<ApiObjectResponse<Product>> createCall() {
                return api.getProduct(itemId);
            }

            @Override
            public void saveCallResult(@Nullable ApiObjectResponse<Product> response) {

                if (response != null) {
                    Product product = ((ApiObjectResponse<Product>) response).getData();

                    // The product row is upserted before any size, color or image rows are written
                    // for its id.
                    productDao.upsertProduct(product);
                    if(!core.util.CollectionUtils.isEmpty(product.sizes)){
                        for (int i = 0; i < product.sizes.size(); i++) {

                            // Product id, quantity and inner id must be copied from the pivot before
                            // replaceCollectionItems writes these rows.
                            product.sizes.get(i).setStock(product.getId());
                            product.sizes.get(i).setOrder(product.sizes.get(i).pivot.getQuantity());
                            product.sizes.get(i).setReserved(product.sizes.get(i).pivot.getId());
                        }
                    }

                    if (!core.util.CollectionUtils.isEmpty(product.colors)) {
                        for (int i = 0; i < product.colors.size(); i++) {
                            // Each color is stamped with the product id through setQuantity before
                            // variantDao replaces that product's colors.
                            product.colors.get(i).setQuantity(product.getId());
                        }
                    }

                    if (!core.util.CollectionUtils.isEmpty(product.productImages)) {
                        // Each replace call runs only for a non-empty list, so when the server
                        // sends an empty list the stored rows of that kind for this product stay
                        // as they were.
                        tagDao.replaceByProductId(product.productImages, product.getId());
                    }

                    if (!core.util.CollectionUtils.isEmpty(product.sizes)) {
                        attributeDao.replaceCollectionItems(product.sizes, product.getId());
                    }

                    if (!core.util.CollectionUtils.isEmpty(product.colors)) {
                        variantDao.replaceByProductId(product.colors, product.getId());
                    }

                }else{
                    // No product returned: delete the cached row for this id in its own transaction
                    ProductDao dao = (ProductDao) productDao;
                    dao.__db.assertNotSuspendingTransaction();
                    // itemId binds to the single placeholder of the delete-by-id statement. The
                    // statement is released in finally, so it is returned even if the delete
                    // throws.
                    androidx.sqlite.db.SupportSQLiteStatement statement = dao.__preparedStmtOfDeleteById.acquire();
                    statement.bindLong(1, itemId);
                    dao.__db.beginTransaction();
                    androidx.sqlite.db.framework.FrameworkSQLiteStatement frameworkStatement = (androidx.sqlite.db.framework.FrameworkSQLiteStatement) statement;
                    try {
                        frameworkStatement.executeUpdateDelete();
                        dao.__db.setTransactionSuccessful();
                    } finally {
                        dao.__db.endTransaction();
                        androidx.room.SharedSQLiteStatement deleteStatement = dao.__preparedStmtOfDeleteById;
                        if (statement != null) {
                            deleteStatement.release(statement);
                        }
                    }
                }
            }
        };

        return resource.resultLiveData;
    }

    /**
     * Requests one page of products for an offer (itemId) and gender. On a response it first
     * passes the returned list, the gender and the offer id to productDao.deleteProducts, then
     * mirrors the list in memory like the other list loaders.
     */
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
            public Call<ApiListResponse<Product>> createCall() {
                return api.getProductsByOffer(itemId, pageNumber,ProductRepository.this.genderId);
            }

            @Override
            public void saveCallResult(@Nullable ApiListResponse<Product> response) {
                if (response != null) {

                    productDao.deleteProducts(((ApiListResponse<Product>) response).getData(),ProductRepository.this.genderId,itemId);

                    products.clear();
                    products.addAll(((ApiListResponse<Product>) response).getData());
                }
            }
        };

        return resource.resultLiveData;
    }


    /**
     * Forwards favoriteId and refresh unchanged to FavoriteRepository.fetchItem.
     */
    public final LiveData<Resource<List<ProductSummary>>> loadItems(long favoriteId, boolean refresh) {
        return localRepository.fetchItem(favoriteId, refresh);
    }


    /**
     * Posts LOADING at once, then enqueues the add request on a service built by ApiClientFactory
     * rather than on the api field. VoucherFetchCallback later replaces the holder's single
     * Resource with SUCCESS or ERROR and posts it.
     */
    public androidx.lifecycle.MutableLiveData addFavorite(long id) {
        final Resource[] resultHolder = new Resource[]{new Resource<Boolean>(Status.LOADING, null, "sucess")};
        final androidx.lifecycle.MutableLiveData resultLiveData = new androidx.lifecycle.MutableLiveData();
        resultLiveData.postValue(resultHolder[0]);
        ApiService webServices = ApiClientFactory.createRetrofit().create(ApiService.class);
        Call<ApiObjectResponse<Object>> apiCall = webServices.addFavoriteItem(id);
        apiCall.enqueue(new VoucherFetchCallback(this, resultHolder, resultLiveData));
        return resultLiveData;

    }

    public androidx.lifecycle.MutableLiveData removeFavorite(long id) {
        // Same sequence as addFavorite, but for the remove request and finished by
        // VoucherLoadCallback. The initial Resource carries no data.
        final Resource[] resultHolder = new Resource[]{new Resource<ProductDetails>(Status.LOADING, null, "sucess")};
        final androidx.lifecycle.MutableLiveData resultLiveData = new androidx.lifecycle.MutableLiveData();
        resultLiveData.postValue(resultHolder[0]);
        ApiService webServices = ApiClientFactory.createRetrofit().create(ApiService.class);
        Call<ApiObjectResponse<Object>> apiCall = webServices.removeFavoriteItem(id);
        apiCall.enqueue(new VoucherLoadCallback(this, resultHolder, resultLiveData));
        return resultLiveData;
    }

}
