/*
 * Abstract base for the collections DAO: it declares the reads, the clear and the favorite
 * toggles, and implements deleteAllExcept on top of the concrete class. deleteAllExcept casts
 * itself to CollectionDaoImpl to reach its database and insertAll, so it works only when the
 * runtime object is that class; any other subclass gets a ClassCastException.
 */
package app.data.dao;

import android.os.Build;

import androidx.lifecycle.LiveData;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bag.model.Collection;
import app.bag.model.HomeData;

import java.util.ArrayList;
import java.util.List;

public abstract class CollectionDaoBase implements BaseDao<Collection> {

    // Deletes every collection not in the given list, then inserts the given ones; an empty list clears the table
    public void deleteAllExcept(List<Collection> keptItems) {
        // A null or empty list skips straight to deleteAll at the bottom.
        if (keptItems != null && !keptItems.isEmpty()) {
            List<Long> keepIds = new ArrayList<>();
            // Iterable.forEach needs API 24; older devices take the plain loop, and both build the
            // same id list.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                keptItems.forEach(item -> keepIds.add(item.getId()));
            } else {
                for (Collection item : keptItems) {
                    keepIds.add(item.getId());
                }
            }

            CollectionDaoImpl dao = (CollectionDaoImpl) this;
            dao.__db.assertNotSuspendingTransaction();
            StringBuilder builder = new StringBuilder();
            builder.append("DELETE FROM collections WHERE collectionId IN (SELECT collectionId FROM collections WHERE collectionId NOT IN (");
            // One placeholder per kept id; for example, three kept items give NOT IN (?,?,?)).
            StringUtil.appendPlaceholders(builder, keepIds.size());
            String sql = builder.append("))").toString();
            // Compiled directly rather than taken from a pool, so it is closed in the finally
            // block; a failure while closing is ignored.
            SupportSQLiteStatement stmt = dao.__db.compileStatement(sql);
            int argIndex = 1;
            for (Long id : keepIds) {
                if (id == null) {
                    stmt.bindNull(argIndex);
                } else {
                    stmt.bindLong(argIndex, id.longValue());
                }
                argIndex++;
            }
            // The delete gets its own transaction; if executeUpdateDelete throws, success is never
            // marked and endTransaction rolls it back.
            dao.__db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                dao.__db.setTransactionSuccessful();
            } finally {
                dao.__db.endTransaction();
                try {
                    stmt.close();
                } catch (Exception ignored) {
                }
            }
            // Runs after the delete has committed; the delete and the insert share one transaction
            // only if the caller already holds one.
            dao.insertAll(keptItems);
            return;
        }
        deleteAll();
    }

    public abstract LiveData<HomeData> getCollectionById(long id);

    public abstract LiveData<List<HomeData>> getAllCollections();

    public abstract LiveData<List<HomeData>> getCollectionsList();

    public abstract void deleteAll();

    public abstract void setFavorite(long id);

    public abstract void setUnFavorite(long id);

}
