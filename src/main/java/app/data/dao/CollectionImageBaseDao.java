/*
 * Keeps the image rows of one collection in line with a given list. When the list is empty,
 * deleteExcept clears the collection with the shared statement. Otherwise it builds a delete with
 * one placeholder per image, removes that collection's rows whose id is not in the list, and then
 * calls insertAll to write the list. It reaches the database and the shared statement by casting
 * itself to CollectionImageDao, so that class must be the runtime type.
 */
package app.data.dao;

import android.os.Build;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bag.model.CollectionImage;

import core.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class CollectionImageBaseDao implements BaseDao<CollectionImage> {

    // Replaces the images of a collection: rows not in the list are deleted, the list is inserted.
    public void deleteExcept(List<CollectionImage> images, long collectionId) {
        // An empty list avoids building an IN clause with zero placeholders. The shared statement
        // removes every row with this collection_id, and nothing is inserted.
        if (CollectionUtils.isEmpty(images)) {
            CollectionImageDao dao = (CollectionImageDao) this;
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

        // Iterable.forEach is only available from API level 24, so older devices collect the ids
        // with a plain loop. Both branches give the same ids in list order.
        if (Build.VERSION.SDK_INT >= 24) {
            images.forEach(i -> ids.add(i.getId()));
        } else {
            for (CollectionImage i : images) {
                ids.add(i.getId());
            }
        }

        CollectionImageDao dao = (CollectionImageDao) this;
        dao.database.assertNotMainThread();
        StringBuilder builder = new StringBuilder();
        // For image ids 5 and 7 and collectionId 3, the finished text is DELETE FROM
        // collection_image WHERE id IN (SELECT id FROM collection_image WHERE id NOT IN (?,?) AND
        // collection_id = ?) AND collection_id = ?, bound below as 5, 7, 3, 3.
        builder.append("DELETE FROM collection_image WHERE id IN (SELECT id FROM collection_image WHERE id NOT IN (");
        int size = ids.size();
        StringUtil.appendPlaceholders(builder, size);
        String sql = builder.append(") AND collection_id = ").append("?").append(") AND collection_id = ").append("?")
                .toString();
        // Compiled on each call because the placeholder count follows the list size, so it is
        // closed in the finally block instead of being pooled.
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
        // The two collection_id placeholders come after the size id placeholders, at positions
        // size + 1 and size + 2.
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

        // Runs only after the stale rows are gone. The insert replaces any kept row that has the
        // same id.
        insertAll(images);
    }
}
