/*
 * Syncs the favorite_product table to a new product list. It collects the incoming ids, selects
 * the stored ids that are not among them, deletes those rows, then upserts every incoming product
 * through insertAll. The concrete FavoriteProductDaoImpl supplies the database handle and wraps
 * the whole call in an outer transaction, so the delete and the insert commit or roll back
 * together.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bag.model.ProductSummary;

import java.util.ArrayList;
import java.util.List;

public abstract class FavoriteProductDaoBase implements BaseDao<ProductSummary> {

    public abstract LiveData<List<ProductSummary>> getFavoriteProducts();

    public abstract void insertProduct(ProductSummary productSummary);

    /**
     * Example: with stored ids 1, 2, 3 and incoming ids 2, 4, the select finds 1 and 3 for
     * deletion, and insertAll then overwrites 2 and adds 4.
     */
    public void replaceProducts(List<ProductSummary> products) {
        // An empty list returns before any query, so the stored favorites stay untouched rather
        // than being cleared.
        if(products.isEmpty()) return;
        List<Long> ids = new ArrayList<>();
        // Both branches build the same id list; List.forEach needs API level 24, so older devices
        // take the plain loop.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            products.forEach(productSummary -> ids.add(productSummary.getProductId()));
        }else{
            for (ProductSummary productSummary : products) {
                ids.add(productSummary.getProductId());
            }
        }
        FavoriteProductDaoImpl dao = (FavoriteProductDaoImpl) this;
        // stored products that are missing from the new list
        StringBuilder selectBuilder = new StringBuilder();
        selectBuilder.append("SELECT id FROM favorite_product WHERE id NOT IN (");
        int idCount = ids.size();
        StringUtil.appendPlaceholders(selectBuilder, idCount);
        selectBuilder.append(")");
        // The argument count matches the placeholder count, one for each incoming id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(selectBuilder.toString(), idCount);
        int selectIndex = 1;
        for (Long id : ids) {
            if (id == null) {
                query.bindNull(selectIndex);
            } else {
                query.bindLong(selectIndex, id);
            }
            selectIndex++;
        }
        dao.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        List<Long> deletedIds;
        try {
            deletedIds = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                deletedIds.add(cursor.isNull(0) ? null : cursor.getLong(0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        dao.__db.assertNotSuspendingTransaction();
        StringBuilder deleteBuilder = new StringBuilder();
        deleteBuilder.append("DELETE FROM favorite_product WHERE id IN (");
        StringUtil.appendPlaceholders(deleteBuilder, deletedIds.size());
        deleteBuilder.append(")");
        // The delete is compiled fresh on each call because its placeholder count depends on how
        // many stale ids the select found.
        SupportSQLiteStatement statement = dao.__db.compileStatement(deleteBuilder.toString());
        int deleteIndex = 1;
        for (Long id : deletedIds) {
            if (id == null) {
                statement.bindNull(deleteIndex);
            } else {
                statement.bindLong(deleteIndex, id);
            }
            deleteIndex++;
        }
        dao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
            try {
                statement.close();
            } catch (Exception ignored) {
            }
        }
        // Runs after the delete, so the implementation's INSERT OR REPLACE adapter updates the
        // surviving products and adds the new ones.
        insertAll(products);
    }
}
