/*
 * Abstract product DAO whose deleteProducts replaces the stored products of one offer, optionally
 * narrowed by gender, and then writes the given products back through insertAll. The deletes run
 * on the database and shared statements of ProductDao, reached by casting this. The list and
 * genderId together choose which of three deletes runs.
 */
package app.data.dao;

import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.bag.model.Product;
import app.bag.model.ProductDetails;

import androidx.sqlite.db.SupportSQLiteStatement;

import core.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class ProductDaoBase implements BaseDao<Product> {

    public abstract LiveData<ProductDetails> getProductById(long productId);

    public abstract void upsertProduct(Product product);

    /**
     * With an empty list and genderId 0, every product of the offer is deleted. With any non-zero
     * genderId, the offer's products of that gender are deleted whatever the list holds. With a
     * non-empty list and genderId 0, only the offer's products whose ids are absent from the list
     * are deleted; for example, offer 9 holding ids 1, 2 and 3 with a list of 2 and 4 loses 1 and
     * 3. insertAll then runs in every case.
     */
    public void deleteProducts(List<Product> products, final long genderId, final long offerId) {
        if (CollectionUtils.isEmpty(products) || genderId != 0) {
            // The cast assumes this is a ProductDao; any other subclass throws ClassCastException
            // here.
            ProductDao dao = (ProductDao) this;
            if (genderId == 0) {
                dao.__db.assertNotSuspendingTransaction();
                final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteByOffer.acquire();
                // offerId binds at index 1, and in the gender variant genderId binds at index 2.
                _stmt.bindLong(1, offerId);
                dao.__db.beginTransaction();
                try {
                    ((FrameworkSQLiteStatement) _stmt).executeUpdateDelete();
                    dao.__db.setTransactionSuccessful();
                } finally {
                    dao.__db.endTransaction();
                    dao.__preparedStmtOfDeleteByOffer.release(_stmt);
                }
            } else {
                dao.__db.assertNotSuspendingTransaction();
                final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteByOfferAndGender.acquire();
                _stmt.bindLong(1, offerId);
                _stmt.bindLong(2, genderId);
                dao.__db.beginTransaction();
                try {
                    ((FrameworkSQLiteStatement) _stmt).executeUpdateDelete();
                    dao.__db.setTransactionSuccessful();
                } finally {
                    dao.__db.endTransaction();
                    dao.__preparedStmtOfDeleteByOfferAndGender.release(_stmt);
                }
            }
        } else {
            List<Long> ids = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                products.forEach(product -> ids.add(product.getId()));
            } else {
                for (Product b : products) {
                    ids.add(b.getId());
                }
            }
            if (genderId == 0) {
                // Remove the products of this offer that are not in the given list
                ProductDao dao = (ProductDao) this;
                dao.__db.assertNotSuspendingTransaction();
                StringBuilder sb = new StringBuilder();
                sb.append("DELETE FROM products WHERE id IN (SELECT id FROM products WHERE id NOT IN (");
                int size = ids.size();
                StringUtil.appendPlaceholders(sb, size);
                // offerId appears twice after the id placeholders, so with two ids it binds at
                // indexes 3 and 4.
                String sql = sb.append(") AND offerId=?) AND offerId=?").toString();
                SupportSQLiteStatement stmt = dao.__db.compileStatement(sql);
                int index = 1;
                for (Long id : ids) {
                    if (id == null) {
                        stmt.bindNull(index);
                    } else {
                        stmt.bindLong(index, id);
                    }
                    index++;
                }
                stmt.bindLong(size + 1, offerId);
                stmt.bindLong(size + 2, offerId);
                dao.__db.beginTransaction();
                try {
                    ((FrameworkSQLiteStatement) stmt).executeUpdateDelete();
                    dao.__db.setTransactionSuccessful();
                } finally {
                    dao.__db.endTransaction();
                    ((FrameworkSQLiteStatement) stmt).close();
                }
            }
        }
        insertAll(products);
    }

}
