/*
 * Stores ProductItem rows in the `Offer` table and reads them back ordered by queue and then id,
 * either once as a list or as a LiveData that refreshes when the table changes. Every write path
 * goes through a single INSERT OR REPLACE adapter inside its own transaction. clearAll empties the
 * table through a shared compiled statement, which it borrows before the transaction and hands
 * back on both the success path and the failure path. All methods share the one RoomDatabase
 * handle passed to the constructor.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.util.CursorUtil;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.bag.model.ProductItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class OfferDao extends ItemDao {
    /**
     * Handle for transactions, queries and invalidation; set once in the constructor.
     */
    public final RoomDatabase __db;

    /**
     * Binds id, name, image, queue, brandId, typeId and discount to placeholders one to seven in
     * that order; this order must match the column list in createQuery.
     */
    public final EntityInsertionAdapter<ProductItem> __insertionAdapterOfProductItem;

    /**
     * One compiled DELETE shared across calls; each acquire must be paired with a release so that
     * the cached statement can be reused.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearAll;

    public OfferDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProductItem = new EntityInsertionAdapter<ProductItem>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, ProductItem value) {
                stmt.bindLong(1, value.getId());
                // A null name or image becomes SQL NULL; the numeric fields are always bound as
                // longs.
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getImage());
                }
                stmt.bindLong(4, value.getQueue());
                stmt.bindLong(5, value.getBrandId());
                stmt.bindLong(6, value.getTypeId());
                stmt.bindLong(7, value.getDiscount());
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Offer` (`id`,`name`,`image`,`queue`,`brandId`,`typeId`,`discount`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        new EntityDeletionOrUpdateAdapter<ProductItem>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, ProductItem value) {
                stmt.bindLong(1, value.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `Offer` WHERE `id` = ?";
            }
        };
        new EntityDeletionOrUpdateAdapter<ProductItem>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, ProductItem value) {
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getImage());
                }
                stmt.bindLong(4, value.getQueue());
                stmt.bindLong(5, value.getBrandId());
                stmt.bindLong(6, value.getTypeId());
                stmt.bindLong(7, value.getDiscount());
                stmt.bindLong(8, value.getId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `Offer` SET `id` = ?,`name` = ?,`image` = ?,`queue` = ?,`brandId` = ?,`typeId` = ?,`discount` = ? WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM offer";
            }
        };
    }

    @Override
    public List<ProductItem> getAll() {
        // queue has no direction given, so it sorts ascending as well: rows (queue 1, id 9),
        // (queue 2, id 5), (queue 1, id 3) come back as ids 3, 9, 5. No arguments are bound, since
        // the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `Offer`.`id` AS `id`, `Offer`.`name` AS `name`, `Offer`.`image` AS `image`, `Offer`.`queue` AS `queue`, `Offer`.`brandId` AS `brandId`, `Offer`.`typeId` AS `typeId`, `Offer`.`discount` AS `discount` FROM offer ORDER BY queue, id ASC",
                0);
        // Throws if called inside a suspending transaction, because this read blocks the calling
        // thread.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<ProductItem> _result;
        try {
            // Column indexes are looked up once per query; a missing column throws instead of
            // reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "queue");
            final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
            final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
            // An empty table returns an empty list, never null.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ProductItem _item = new ProductItem();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setImage(_cursor.getString(_cursorIndexOfImage));
                // queue is read as an int, while the id, brand, type and discount are read as
                // longs.
                _item.setQueue(_cursor.getInt(_cursorIndexOfQueue));
                _item.setBrandId(_cursor.getLong(_cursorIndexOfBrandId));
                _item.setTypeId(_cursor.getLong(_cursorIndexOfTypeId));
                _item.setDiscount(_cursor.getLong(_cursorIndexOfDiscount));
                _result.add(_item);
            }
        } finally {
            // The cursor and the pooled query object are both freed here, because this one-shot
            // read does not reuse the statement.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public void clearAll() {
        __db.assertNotSuspendingTransaction();
        // Borrowed from the shared statement; each exit below releases it again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        final FrameworkSQLiteStatement _frameworkStmt = (FrameworkSQLiteStatement) _stmt;
        try {
            // Deletes every row; setTransactionSuccessful is reached only if the delete did not
            // throw.
            _frameworkStmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } catch (Throwable e) {
            __db.endTransaction();
            __preparedStmtOfClearAll.release(_stmt);
            throw e;
        }
        // Reached only after success, so this ends the transaction with the delete committed.
        __db.endTransaction();
        // hand the shared statement back if it is the cached one
        __preparedStmtOfClearAll.release(_frameworkStmt);
    }

    @Override
    public LiveData<List<ProductItem>> observeAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `Offer`.`id` AS `id`, `Offer`.`name` AS `name`, `Offer`.`image` AS `image`, `Offer`.`queue` AS `queue`, `Offer`.`brandId` AS `brandId`, `Offer`.`typeId` AS `typeId`, `Offer`.`discount` AS `discount` FROM offer ORDER BY queue, id ASC",
                0);
        // The LiveData watches the `offer` table name and reruns the Callable on each change while
        // it is observed, rebuilding the list from scratch each time.
        return __db.getInvalidationTracker().createLiveData(new String[]{"offer"}, false, new Callable<List<ProductItem>>() {
            @Override
            public List<ProductItem> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                final List<ProductItem> _result;
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "queue");
                    final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
                    final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
                    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ProductItem _item = new ProductItem();
                        _item.setId(_cursor.getLong(_cursorIndexOfId));
                        _item.setName(_cursor.getString(_cursorIndexOfName));
                        _item.setImage(_cursor.getString(_cursorIndexOfImage));
                        _item.setQueue(_cursor.getInt(_cursorIndexOfQueue));
                        _item.setBrandId(_cursor.getLong(_cursorIndexOfBrandId));
                        _item.setTypeId(_cursor.getLong(_cursorIndexOfTypeId));
                        _item.setDiscount(_cursor.getLong(_cursorIndexOfDiscount));
                        _result.add(_item);
                    }
                } finally {
                    // Only the cursor is closed here; the query object is kept for later reruns.
                    _cursor.close();
                }
                return _result;
            }

            @Override
            public void finalize() {
                // The pooled query is released when the Callable is garbage-collected, once the
                // LiveData can no longer rerun it.
                _statement.release();
            }
        });
    }

    @Override
    public void insertAll(final List<ProductItem> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is written in one transaction: a failure on any item rolls back all
            // of them, and an empty list commits nothing.
            __insertionAdapterOfProductItem.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void save(final ProductItem item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // save and insert run the same INSERT OR REPLACE, so saving an item that conflicts
            // with a stored row replaces that row.
            __insertionAdapterOfProductItem.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final ProductItem item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Commits only when the insert returns normally; otherwise endTransaction rolls it
            // back.
            __insertionAdapterOfProductItem.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
