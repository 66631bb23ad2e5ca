/*
 * Wraps a cart DAO for the UI layer. Writes (insert, delete, quantity and status updates) run on
 * the disk executor from AppExecutors.createDefault(). Reads come back as LiveData<Resource> built
 * from NetworkBoundResource subclasses whose loadFromDb queries the DAO. The two update methods
 * cast the DAO to HighlightDao2Impl and run its prepared statements themselves inside a database
 * transaction. The stored Context is used for the confirmation toast after an insert.
 */
package app.data.repo;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.bag.model.CartItem;
import app.bag.model.Product;
import app.bag.model.ProductDetails;
import app.core.executor.AppExecutors;
import app.data.dao.HighlightDao2;
import app.data.dao.HighlightDao2Impl;
import app.data.repository.NetworkBoundResource;
import app.data.repository.Resource;
import app.model.response.ApiListResponse;
import app.model.response.ApiStatus;

import com.daldavik.stylieapp.R;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.List;

public class CartManager {
    /**
     * Declared volatile. The two update methods need the concrete HighlightDao2Impl behind this
     * interface, because they cast it and read its database and statement fields.
     */
    public volatile HighlightDao2 cartDao;
    public Context context;

    public CartManager(HighlightDao2 cartDao,Context context) {
        this.cartDao = cartDao;
        this.context = context;
    }

    /**
     * The insert runs on the disk executor. The toast is then handed to the main-thread executor,
     * because a Toast must be shown from the UI thread, so it appears only after the insert call
     * has returned.
     */
    public void addToCart(final CartItem entity) {
        AppExecutors.createDefault().diskExecutor.execute(() -> {
            cartDao.insert(entity);
            AppExecutors.createDefault().mainThreadExecutor.execute(()->{
                Toast.makeText(context,context.getString(R.string.add_item_to_bag),Toast.LENGTH_SHORT).show();
            });
        });
    }

/**
 * Binds quantity to the first placeholder and localId to the second; for example, localId 7 with
 * quantity 2 binds 2, then 7. The statement is acquired before the transaction begins and released
 * in finally, so it goes back to the shared statement even when the update throws.
 */
public void updateCartItemStatus(long localId, long quantity) {
    AppExecutors.createDefault().diskExecutor.execute(() -> {
        // Run the prepared status update inside a transaction
        HighlightDao2Impl dao = (HighlightDao2Impl) cartDao;
        dao.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = dao.updateStatusStatement.acquire();
        statement.bindLong(1, quantity);
        statement.bindLong(2, localId);
        dao.database.beginTransaction();
        FrameworkSQLiteStatement frameworkStatement = (FrameworkSQLiteStatement) statement;
        try {
            frameworkStatement.executeUpdateDelete();
            // Success is marked only after executeUpdateDelete returns. If it throws, the
            // transaction stays unmarked and endTransaction rolls it back.
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            androidx.room.SharedSQLiteStatement updateStatement = dao.updateStatusStatement;
            if (statement != null) {
                updateStatement.release(statement);
            }
        }
    });
}

    /**
     * Same sequence as updateCartItemStatus, but on the quantity statement: quantity binds to
     * placeholder 1 and localId to placeholder 2.
     */
    public void updateCartQuantity(long localId, long quantity) {
        AppExecutors.createDefault().diskExecutor.execute(() -> {
            // Run the prepared quantity update inside a transaction
            HighlightDao2Impl dao = (HighlightDao2Impl) cartDao;
            dao.database.assertNotSuspendingTransaction();
            SupportSQLiteStatement statement = dao.updateQuantityStatement.acquire();
            statement.bindLong(1, quantity);
            statement.bindLong(2, localId);
            dao.database.beginTransaction();
            FrameworkSQLiteStatement frameworkStatement = (FrameworkSQLiteStatement) statement;
            try {
                frameworkStatement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
                androidx.room.SharedSQLiteStatement updateStatement = dao.updateQuantityStatement;
                if (statement != null) {
                    updateStatement.release(statement);
                }
            }
        });
    }

    /**
     * The local source is cartDao.countBagProducts(). shouldFetch answers true, createCall returns
     * null and saveCallResult stores nothing, so the count comes from the DAO's LiveData.
     */
    public LiveData<Resource<Integer>> countCartItems() {
        NetworkBoundResource<Integer, ApiStatus> resource = new NetworkBoundResource<Integer, ApiStatus>(AppExecutors.createDefault()) {
            @Override
            public boolean shouldFetch() {
                return true;
            }
            @Override
            public LiveData<Integer> loadFromDb() {
                return cartDao.countBagProducts();
            }
            @Override
            @NonNull
            public retrofit2.Call<ApiStatus> createCall() {
                return null;
            }

            @Override
            public void saveCallResult(@Nullable ApiStatus response) {

            }

        };

        return resource.resultLiveData;
    }

    /**
     * Same shape as countCartItems, with cartDao.getBagItems() as the source of the ProductDetails
     * list.
     */
    public LiveData<Resource<List<ProductDetails>>> getCartItems() {
        NetworkBoundResource<List<ProductDetails>, ApiListResponse<Product>> resource = new NetworkBoundResource<List<ProductDetails>, ApiListResponse<Product>>(AppExecutors.createDefault()) {

            @Override
            public boolean shouldFetch() {
                return true;
            }

            @NonNull
            @Override
            public LiveData<List<ProductDetails>> loadFromDb() {
                return cartDao.getBagItems();
            }

            @Override
            @NonNull
            public retrofit2.Call<ApiListResponse<Product>> createCall() {
                return null;
            }

            @Override
            public void saveCallResult(@Nullable ApiListResponse<Product> response) {

            }

        };

        return resource.resultLiveData;
    }

    /**
     * Deletes on the disk executor. Unlike addToCart, it shows no toast, and the caller gets no
     * signal when the delete finishes.
     */
    public void deleteFromCart(final CartItem product) {
        AppExecutors.createDefault().diskExecutor.execute(() -> cartDao.delete(product));
    }

}
