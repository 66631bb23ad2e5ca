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

import d.x.a.d_2;
import d.x.a.g.f_2;

import java.util.List;

/**
 * A local-only cart store. Every write runs on the disk executor, never on the caller's thread.
 */
public class CartManager {
    public volatile HighlightDao2 cartDao;
    public Context context;

    public CartManager(HighlightDao2 cartDao,Context context) {
        this.cartDao = cartDao;
        this.context = context;
    }

    public void addToCart(final CartItem entity) {
        AppExecutors.createDefault().diskExecutor.execute(() -> {
            cartDao.insert(entity);
            // The toast is posted to the main thread only after insert returns, so a throwing
            // insert shows none.
            AppExecutors.createDefault().mainThreadExecutor.execute(()->{
                Toast.makeText(context,context.getString(R.string.add_item_to_bag),Toast.LENGTH_SHORT).show();
            });
        });
    }

public void updateCartItemStatus(long localId, long quantity) {
    AppExecutors.createDefault().diskExecutor.execute(() -> {
        // Run the prepared status update inside a transaction
        HighlightDao2Impl dao = (HighlightDao2Impl) cartDao;
        dao.database.b();
        d_2 statement = dao.updateStatusStatement.a();
        // The argument order is fixed: quantity at index 1, localId at index 2.
        statement.a(1, quantity);
        statement.a(2, localId);
        dao.database.c();
        f_2 frameworkStatement = (f_2) statement;
        try {
            // The finally block runs f() and the flag reset even if this throws.
            frameworkStatement.b();
            dao.database.n();
        } finally {
            dao.database.f();
            d.v.n_2 updateStatement = dao.updateStatusStatement;
            // The flag is reset only when the statement is the one held in c.
            if (statement == updateStatement.c) {
                updateStatement.a.set(false);
            }
        }
    });
}

    public void updateCartQuantity(long localId, long quantity) {
        AppExecutors.createDefault().diskExecutor.execute(() -> {
            // Run the prepared quantity update inside a transaction
            HighlightDao2Impl dao = (HighlightDao2Impl) cartDao;
            dao.database.b();
            d_2 statement = dao.updateQuantityStatement.a();
            // The argument order is fixed: quantity at index 1, localId at index 2.
            statement.a(1, quantity);
            statement.a(2, localId);
            dao.database.c();
            f_2 frameworkStatement = (f_2) statement;
            try {
                // The finally block runs f() and the flag reset even if this throws.
                frameworkStatement.b();
                dao.database.n();
            } finally {
                dao.database.f();
                d.v.n_2 updateStatement = dao.updateQuantityStatement;
                if (statement == updateStatement.c) {
                    updateStatement.a.set(false);
                }
            }
        });
    }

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
            public q.d_2<ApiStatus> createCall() {
                return null;
            }

            @Override
            public void saveCallResult(@Nullable ApiStatus response) {

            }

        };

        return resource.resultLiveData;
    }

    public LiveData<Resource<List<ProductDetails>>> getCartItems() {
        NetworkBoundResource<List<ProductDetails>, ApiListResponse<Product>> resource = new NetworkBoundResource<List<ProductDetails>, ApiListResponse<Product>>(AppExecutors.createDefault()) {

            @Override
            public boolean shouldFetch() {
                // As with the count, items come only from getBagItems, and nothing is fetched or
                // saved.
                return true;
            }

            @NonNull
            @Override
            public LiveData<List<ProductDetails>> loadFromDb() {
                return cartDao.getBagItems();
            }

            @Override
            @NonNull
            public q.d_2<ApiListResponse<Product>> createCall() {
                return null;
            }

            @Override
            public void saveCallResult(@Nullable ApiStatus response) {

            }

        };

        return resource.resultLiveData;
    }

    public void deleteFromCart(final CartItem product) {
        // The delete runs off the caller's thread, and callers get no completion signal.
        AppExecutors.createDefault().diskExecutor.execute(() -> cartDao.delete(product));
    }

}
