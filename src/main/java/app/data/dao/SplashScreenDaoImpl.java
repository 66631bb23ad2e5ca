/*
 * Implements the splash_screen DAO over a RoomDatabase. Writes go through one INSERT OR REPLACE
 * adapter that binds the image id and image, each call in its own transaction. deleteAll runs a
 * shared DELETE FROM splash_screen statement. observeSplashScreen returns LiveData that rereads
 * the table whenever Room reports a change to splash_screen. It emits the first row as an
 * ImageItem, or null when the table is empty.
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

import app.bag.model.ImageItem;

import java.util.concurrent.Callable;
import java.util.List;


public final class SplashScreenDaoImpl implements SplashScreenDao {
    public final RoomDatabase __db;

    /**
     * Shared by insert, save and insertAll. It binds the image id to placeholder 1 and the image
     * to placeholder 2.
     */
    public final EntityInsertionAdapter<ImageItem> __insertionAdapterOfImageItem;
    /**
     * One compiled DELETE FROM splash_screen statement, reused by deleteAll through acquire and
     * release.
     */
    public final SharedSQLiteStatement __preparedStmtOfClear;

    @Override
    public void insert(final ImageItem data) {
        // Room's check that no suspending transaction is open, made before this call opens its
        // own.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfImageItem.insert(data);
            // Commit marker. If the adapter throws, this is skipped and endTransaction rolls the
            // insert back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public SplashScreenDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfImageItem = new EntityInsertionAdapter<ImageItem>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row clashing on a uniqueness constraint is replaced instead
                // of causing an error, so rewriting the same image id overwrites it.
                return "INSERT OR REPLACE INTO `splash_screen` (`id`,`image`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ImageItem value) {
                stmt.bindLong(1, value.getImageId());
                // A null image is bound as SQL NULL, so the row is still written.
                if (value.getImage() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getImage());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<ImageItem>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `splash_screen` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ImageItem value) {
                stmt.bindLong(1, value.getImageId());
            }
        };
        new EntityDeletionOrUpdateAdapter<ImageItem>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `splash_screen` SET `id` = ?,`image` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ImageItem value) {
                stmt.bindLong(1, value.getImageId());
                if (value.getImage() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getImage());
                }
                stmt.bindLong(3, value.getImageId());
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM splash_screen";
                return _query;
            }
        };
    }

    public LiveData<ImageItem> observeSplashScreen() {
        // There is no LIMIT or ORDER BY. Every row is selected but only the first is kept, and
        // SQLite decides which row comes first.
        final String _sql = "SELECT `splash_screen`.`id` AS `id`, `splash_screen`.`image` AS `image` FROM splash_screen";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The tracker reruns the callable after every change to splash_screen. Passing false means
        // the read is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"splash_screen"}, false, new Callable<ImageItem>() {
            @Override
            public ImageItem call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final ImageItem _result;
                    // On an empty table moveToFirst returns false, and the LiveData emits null.
                    if(_cursor.moveToFirst()) {
                        _result = new ImageItem();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _result.setImageId(_tmpId);
                        final String _tmpImage;
                        _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        _result.setImage(_tmpImage);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled query once the callable is finalized. Until then it stays
                // acquired for reruns.
                _statement.release();
            }
        });
    }

    @Override
    public void save(final ImageItem item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same single-row path as insert.
            __insertionAdapterOfImageItem.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<ImageItem> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list goes in under one transaction, so a failure on any element rolls back
            // all elements of this call.
            __insertionAdapterOfImageItem.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally, so it returns
        // to the pool even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            // Removes every row. Once the tracker reruns the query, observers of
            // observeSplashScreen receive null.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClear.release(_stmt);
        }
    }
}
