/*
 * Keeps the product rows of one collection in line with a given list of Product2. When the list is
 * empty, deleteExcept clears the collection with the shared statement. Otherwise it gathers each
 * product's getProductId, deletes that collection's rows whose id is not among them, and then
 * calls insertAll to write the list. The database and statement are reached by casting to
 * CollectionProductDao, so that class must be the runtime type.
 */
package app.data.dao;

import android.os.Build;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bag.model.Product2;

import core.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class CollectionProductBaseDao implements BaseDao<Product2> {

    // Replaces the products of a collection: rows not in the list are deleted, the list is inserted.
    public void deleteExcept(List<Product2> products, long collectionId) {
        // No IN clause is built for an empty list. Every row with this collection_id is removed,
        // and nothing is inserted afterwards.
        if (CollectionUtils.isEmpty(products)) {
            CollectionProductDao dao = (CollectionProductDao) this;
            dao.database.assertNotMainThread();
            SupportSQLiteStatement statement = dao.deleteByCollectionStatement.acquire();
            statement.bindLong(1, collectionId);
            dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
                dao.deleteByCollectionStatement.release(statement);
            }
            return;
        }

        List<Long> ids = new ArrayList<>();

        // Iterable.forEach needs API level 24, so older devices use the equivalent loop. The ids
        // come from getProductId, which is also the value the insertion adapter binds to the id
        // column.
        if (Build.VERSION.SDK_INT >= 24) {
            products.forEach(i -> ids.add(i.getProductId()));
        } else {
            for (Product2 i : products) {
                ids.add(i.getProductId());
            }
        }

        CollectionProductDao dao = (CollectionProductDao) this;
        dao.database.assertNotMainThread();
        StringBuilder builder = new StringBuilder();
        // For product ids 11 and 12 and collectionId 4, the text becomes DELETE FROM
        // collection_product WHERE id IN (SELECT id FROM collection_product WHERE id NOT IN (?,?)
        // AND collection_id = ?) AND collection_id = ?, bound as 11, 12, 4, 4.
        builder.append("DELETE FROM collection_product WHERE id IN (SELECT id FROM collection_product WHERE id NOT IN (");
        int size = ids.size();
        StringUtil.appendPlaceholders(builder, size);
        String sql = builder.append(") AND collection_id = ").append("?").append(") AND collection_id = ").append("?")
                .toString();
        // Compiled per call because the number of placeholders depends on the list size, and
        // closed in the finally block.
        SupportSQLiteStatement statement = dao.database.compileStatement(sql);
        int index = 1;
        for (Long id : ids) {
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, id.longValue());
            }
            index++;
        }
        // collectionId fills the two placeholders after the ids, at positions size + 1 and size +
        // 2.
        statement.bindLong(size + 1, collectionId);
        statement.bindLong(size + 2, collectionId);
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            try {
                statement.close();
            } catch (Exception ignored) {
            }
        }

        // Writes the list after the delete. Rows whose id was kept are replaced by the
        // insert-or-replace adapter.
        insertAll(products);
    }
}
