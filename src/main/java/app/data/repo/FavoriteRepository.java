/*
 * Keeps the local favorites in step with the server through NetworkBoundResource. fetchItems loads
 * the stored favorites and can also ask the server for the list, while fetchItem sends one add or
 * remove call and then mirrors that change locally. Local writes touch three DAOs: the favorites
 * table, a product table and a search product table, and the last two each take a favorite flag.
 * Several writes cast the DAO fields to concrete classes and run their shared prepared statements
 * directly, so the fields must hold FavoriteProductDaoImpl, ProductDao and SearchProductDaoImpl
 * instances or a ClassCastException follows.
 */
package app.data.repo;

import androidx.lifecycle.LiveData;

import app.bag.model.ProductSummary;
import app.core.executor.AppExecutors;
import app.data.dao.FavoriteProductDaoBase;
import app.data.dao.FavoriteProductDaoImpl;
import app.data.dao.ProductDaoBase;
import app.data.dao.ProductDao;
import app.data.dao.SearchProductDao;
import app.data.dao.SearchProductDaoImpl;
import app.data.repository.ApiService;
import app.data.repository.NetworkBoundResource;
import app.data.repository.Resource;
import app.model.response.ApiListResponse;
import app.model.response.ApiObjectResponse;
import app.model.response.ApiStatus;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import retrofit2.Call;

import java.util.List;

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
     * The refresh flag is captured and returned by shouldFetch; the call, save and load hooks are
     * the same whatever its value.
     */
    public LiveData<Resource<List<ProductSummary>>> fetchItems(boolean refresh) {
        NetworkBoundResource<List<ProductSummary>, ApiListResponse<ProductSummary>> resource = new NetworkBoundResource<List<ProductSummary>, ApiListResponse<ProductSummary>>(AppExecutors.createDefault()) {
            @Override
            public void saveCallResult(ApiListResponse<ProductSummary> responseType) {
                ApiListResponse<ProductSummary> response = (ApiListResponse<ProductSummary>) responseType;
                // A non-null data list, even an empty one, goes to replaceProducts; a null
                // response or null data takes the delete-all path below.
                if (response != null && response.getData() != null) {
                    daoOne.replaceProducts(response.getData());
                } else {
                    // The delete-all path runs the DAO's shared prepared statement directly:
                    // acquire it, execute it inside a transaction, then end the transaction and
                    // hand the statement back with release.
                    FavoriteProductDaoImpl favoriteDao = (FavoriteProductDaoImpl) daoOne;
                    favoriteDao.__db.assertNotSuspendingTransaction();
                    androidx.sqlite.db.SupportSQLiteStatement statement = favoriteDao.__preparedStmtOfDeleteAll.acquire();
                    favoriteDao.__db.beginTransaction();
                    FrameworkSQLiteStatement frameworkStatement = (FrameworkSQLiteStatement) statement;
                    try {
                        frameworkStatement.executeUpdateDelete();
                        favoriteDao.__db.setTransactionSuccessful();
                    } catch (Throwable e) {
                        favoriteDao.__db.endTransaction();
                        favoriteDao.__preparedStmtOfDeleteAll.release(statement);
                        throw e;
                    }
                    favoriteDao.__db.endTransaction();
                    // release the shared statement
                    androidx.room.SharedSQLiteStatement sharedStatement = favoriteDao.__preparedStmtOfDeleteAll;
                    if (frameworkStatement != null) {
                        sharedStatement.release(frameworkStatement);
                    }
                }
            }

            @Override
            public Call<ApiListResponse<ProductSummary>> createCall() {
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
     * Sends an add call when addFav is true and a remove call otherwise; saveCallResult then
     * updates the favorites, product and search tables for productId.
     */
    public LiveData<Resource<List<ProductSummary>>> fetchItem(long productId, boolean addFav) {
        NetworkBoundResource<List<ProductSummary>, ApiObjectResponse<Object>> resource = new NetworkBoundResource<List<ProductSummary>, ApiObjectResponse<Object>>(AppExecutors.createDefault()) {
            @Override
            public void saveCallResult(ApiObjectResponse<Object> responseType) {
                ApiObjectResponse<Object> response = (ApiObjectResponse<Object>) responseType;
                // The server's reply is not inspected, so what gets written depends only on
                // productId and addFav.
                if (addFav) {
                    // Adding inserts a ProductSummary that carries only the product id; its other
                    // fields keep the values a new object starts with.
                    ProductSummary product = new ProductSummary();
                    product.setProductId(productId);
                    ((FavoriteProductDaoImpl) daoOne).insertProduct(product);
                } else {
                    // Removing binds productId to the delete statement's single placeholder and
                    // runs it in a transaction; the finally block ends the transaction and
                    // releases the statement even when the delete throws.
                    FavoriteProductDaoImpl favoriteDao = (FavoriteProductDaoImpl) daoOne;
                    favoriteDao.__db.assertNotSuspendingTransaction();
                    androidx.sqlite.db.SupportSQLiteStatement deleteStatement = favoriteDao.__preparedStmtOfDeleteProduct.acquire();
                    deleteStatement.bindLong(1, productId);
                    favoriteDao.__db.beginTransaction();
                    FrameworkSQLiteStatement frameworkStatement = (FrameworkSQLiteStatement) deleteStatement;
                    try {
                        frameworkStatement.executeUpdateDelete();
                        favoriteDao.__db.setTransactionSuccessful();
                    } finally {
                        favoriteDao.__db.endTransaction();
                        androidx.room.SharedSQLiteStatement sharedStatement = favoriteDao.__preparedStmtOfDeleteProduct;
                        if (deleteStatement != null) {
                            sharedStatement.release(deleteStatement);
                        }
                    }
                }

                // store the new favorite flag for the product in both DAOs
                int favoriteFlag = addFav ? 1 : 0;

                // Placeholder 1 takes the flag and placeholder 2 the id: adding product 42 binds 1
                // and 42, and removing it binds 0 and 42.
                ProductDao productDao = (ProductDao) daoTwo;
                productDao.__db.assertNotSuspendingTransaction();
                androidx.sqlite.db.SupportSQLiteStatement productStatement = productDao.__preparedStmtOfUpdateFavorite.acquire();
                productStatement.bindLong(1, favoriteFlag);
                productStatement.bindLong(2, productId);
                productDao.__db.beginTransaction();
                FrameworkSQLiteStatement productFrameworkStatement = (FrameworkSQLiteStatement) productStatement;
                try {
                    productFrameworkStatement.executeUpdateDelete();
                    productDao.__db.setTransactionSuccessful();
                } finally {
                    productDao.__db.endTransaction();
                    androidx.room.SharedSQLiteStatement sharedProductStatement = productDao.__preparedStmtOfUpdateFavorite;
                    if (productStatement != null) {
                        sharedProductStatement.release(productStatement);
                    }
                }

                // The search table's update uses the same two bindings. Each of the three writes
                // commits in its own transaction, so if this one throws, the favorites and product
                // changes already made stay committed.
                SearchProductDaoImpl searchDao = (SearchProductDaoImpl) daoThree;
                searchDao.database.assertNotSuspendingTransaction();
                androidx.sqlite.db.SupportSQLiteStatement searchStatement = searchDao.updateFavoriteStatement.acquire();
                searchStatement.bindLong(1, favoriteFlag);
                searchStatement.bindLong(2, productId);
                searchDao.database.beginTransaction();
                FrameworkSQLiteStatement searchFrameworkStatement = (FrameworkSQLiteStatement) searchStatement;
                try {
                    searchFrameworkStatement.executeUpdateDelete();
                    searchDao.database.setTransactionSuccessful();
                } finally {
                    searchDao.database.endTransaction();
                    androidx.room.SharedSQLiteStatement sharedSearchStatement = searchDao.updateFavoriteStatement;
                    if (searchStatement != null) {
                        sharedSearchStatement.release(searchStatement);
                    }
                }

            }

            @Override
            public Call<ApiObjectResponse<Object>> createCall() {
                // Only the endpoint differs between adding and removing; both carry productId.
                return addFav ? api.addFavoriteItem(productId) : api.removeFavoriteItem(productId);
            }

            @Override
            public boolean shouldFetch() {
                // Fixed at true, unlike fetchItems, where the caller decides.
                return true;
            }

            @Override
            public LiveData<List<ProductSummary>> loadFromDb() {
                // Emits the whole favorites list rather than the one product that changed.
                return daoOne.getFavoriteProducts();
            }
        };
        LiveData<Resource<List<ProductSummary>>> result = resource.resultLiveData;
        return result;
    }


}
