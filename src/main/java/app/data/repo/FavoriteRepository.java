package app.data.repo;

import androidx.lifecycle.LiveData;

import app.bag.model.ProductSummary;
import app.core.executor.AppExecutors;
import app.data.dao.FavoriteProductDaoBase;
import app.data.dao.FavoriteProductDaoImpl;
import app.data.dao.ProductDaoBase;
import app.data.dao.ProductDaoImpl;
import app.data.dao.SearchProductDao;
import app.data.dao.SearchProductDaoImpl;
import app.data.repository.ApiService;
import app.data.repository.NetworkBoundResource;
import app.data.repository.Resource;
import app.model.response.ApiListResponse;
import app.model.response.ApiObjectResponse;
import app.model.response.ApiStatus;

import d.x.a.g.f_2;

import q.d_2;

import java.util.List;

/**
 * Holds three DAOs and the API; both fetch methods cast the DAOs to their Impl classes, so other
 * implementations throw ClassCastException there.
 */
public class FavoriteRepository {
    public volatile FavoriteProductDaoBase daoOne;
    public volatile ProductDaoBase daoTwo;
    public volatile SearchProductDao daoThree;

    public ApiService api;

    public FavoriteRepository(FavoriteProductDaoBase daoOne, ProductDaoBase daoTwo, SearchProductDao daoThree, ApiService api) {
        this.daoOne = daoOne;
        this.daoTwo = daoTwo;
        this.daoThree = daoThree;
        this.api = api;
    }

    /**
     * With refresh false, shouldFetch is false and only the stored favorites are emitted; true
     * also replaces them from the network.
     */
    public LiveData<Resource<List<ProductSummary>>> fetchItems(boolean refresh) {
        NetworkBoundResource<List<ProductSummary>, ApiListResponse<ProductSummary>> resource = new NetworkBoundResource<List<ProductSummary>, ApiListResponse<ProductSummary>>(AppExecutors.createDefault()) {
            @Override
            public void saveCallResult(ApiStatus responseType) {
                ApiListResponse<ProductSummary> response = (ApiListResponse<ProductSummary>) responseType;
                // A null response or null data clears every stored favorite rather than keeping
                // the old list.
                if (response != null && response.getData() != null) {
                    daoOne.replaceProducts(response.getData());
                } else {
                    // This branch needs daoOne to be a FavoriteProductDaoImpl.
                    FavoriteProductDaoImpl favoriteDao = (FavoriteProductDaoImpl) daoOne;
                    favoriteDao.database.b();
                    d.x.a.f_2 statement = favoriteDao.deleteAllStatement.a();
                    favoriteDao.database.c();
                    f_2 frameworkStatement = (f_2) statement;
                    // On failure, f() runs and the statement is handed back through a(statement)
                    // before the error is rethrown; on success, f() runs after n().
                    try {
                        frameworkStatement.b();
                        favoriteDao.database.n();
                    } catch (Throwable e) {
                        favoriteDao.database.f();
                        favoriteDao.deleteAllStatement.a(statement);
                        throw e;
                    }
                    favoriteDao.database.f();
                    // release the shared statement
                    d.v.n_2 sharedStatement = favoriteDao.deleteAllStatement;
                    if (frameworkStatement == sharedStatement.c) {
                        sharedStatement.a.set(false);
                    }
                }
            }

            @Override
            public d_2<ApiListResponse<ProductSummary>> createCall() {
                return api.getFavoriteList();
            }

            @Override
            public boolean shouldFetch() {
                return refresh;
            }

            @Override
            public LiveData<List<ProductSummary>> loadFromDb() {
                return daoOne.getFavoriteProducts();
            }
        };
        LiveData<Resource<List<ProductSummary>>> result = resource.resultLiveData;
        return result;
    }

    /**
     * Sends the add or remove call every time, then writes the new state locally in three tables.
     */
    public LiveData<Resource<List<ProductSummary>>> fetchItem(long productId, boolean addFav) {
        NetworkBoundResource<List<ProductSummary>, ApiObjectResponse<Object>> resource = new NetworkBoundResource<List<ProductSummary>, ApiObjectResponse<Object>>(AppExecutors.createDefault()) {
            @Override
            public void saveCallResult(ApiStatus responseType) {
                // The response body is not read; the local writes depend only on addFav and
                // productId.
                ApiObjectResponse<Object> response = (ApiObjectResponse<Object>) responseType;
                if (addFav) {
                    // The inserted row carries only the product id; other fields stay at their
                    // defaults.
                    ProductSummary product = new ProductSummary();
                    product.setProductId(productId);
                    ((FavoriteProductDaoImpl) daoOne).insertProduct(product);
                } else {
                    FavoriteProductDaoImpl favoriteDao = (FavoriteProductDaoImpl) daoOne;
                    favoriteDao.database.b();
                    d.x.a.d_2 deleteStatement = favoriteDao.deleteStatement.a();
                    deleteStatement.a(1, productId);
                    favoriteDao.database.c();
                    f_2 frameworkStatement = (f_2) deleteStatement;
                    // The finally block runs f() and the release check even when the delete
                    // throws.
                    try {
                        frameworkStatement.b();
                        favoriteDao.database.n();
                    } finally {
                        favoriteDao.database.f();
                        d.v.n_2 sharedStatement = favoriteDao.deleteStatement;
                        if (deleteStatement == sharedStatement.c) {
                            sharedStatement.a.set(false);
                        }
                    }
                }

                // store the new favorite flag for the product in both DAOs
                int favoriteFlag = addFav ? 1 : 0;

                ProductDaoImpl productDao = (ProductDaoImpl) daoTwo;
                productDao.database.b();
                d.x.a.d_2 productStatement = productDao.updateFavoriteStatement.a();
                productStatement.a(1, favoriteFlag);
                productStatement.a(2, productId);
                productDao.database.c();
                f_2 productFrameworkStatement = (f_2) productStatement;
                // Same finally pattern as the delete: f() and the release check run on every path.
                try {
                    productFrameworkStatement.b();
                    productDao.database.n();
                } finally {
                    productDao.database.f();
                    d.v.n_2 sharedProductStatement = productDao.updateFavoriteStatement;
                    if (productStatement == sharedProductStatement.c) {
                        sharedProductStatement.a.set(false);
                    }
                }

                // Each of the three blocks has its own try, so a failure here leaves the earlier
                // delete or insert and product update in place.
                SearchProductDaoImpl searchDao = (SearchProductDaoImpl) daoThree;
                searchDao.database.b();
                d.x.a.d_2 searchStatement = searchDao.updateFavoriteStatement.a();
                searchStatement.a(1, favoriteFlag);
                searchStatement.a(2, productId);
                searchDao.database.c();
                f_2 searchFrameworkStatement = (f_2) searchStatement;
                try {
                    searchFrameworkStatement.b();
                    searchDao.database.n();
                } finally {
                    searchDao.database.f();
                    d.v.n_2 sharedSearchStatement = searchDao.updateFavoriteStatement;
                    if (searchStatement == sharedSearchStatement.c) {
                        sharedSearchStatement.a.set(false);
                    }
                }

            }

            @Override
            public d_2<ApiObjectResponse<Object>> createCall() {
                // Chooses the endpoint by addFav; the same flag decides the local insert or
                // delete.
                return addFav ? api.addFavoriteItem(productId) : api.removeFavoriteItem(productId);
            }

            @Override
            public boolean shouldFetch() {
                return true;
            }

            @Override
            public LiveData<List<ProductSummary>> loadFromDb() {
                // Emits the full favorites list, not just the changed product.
                return daoOne.getFavoriteProducts();
            }
        };
        LiveData<Resource<List<ProductSummary>>> result = resource.resultLiveData;
        return result;
    }


}
