/*
 * Implements the about_us DAO over a RoomDatabase. Every write goes through one insertion adapter
 * that runs INSERT OR REPLACE inside its own transaction. observeAboutUs returns LiveData that
 * rereads the table whenever Room's invalidation tracker reports a change to about_us. The
 * constructor builds the adapter that insert, save and insertAll share, so it must finish before
 * any of them runs. Reads copy the id and text columns onto a fresh IdTextItem, so text can come
 * back null when the stored value is NULL.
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

import app.bag.model.IdTextItem;

import java.util.concurrent.Callable;
import java.util.List;


public final class AboutUsDaoImpl implements AboutUsDao {

    public final RoomDatabase __db;
    /**
     * Shared by insert, save and insertAll. Its statement takes the id at placeholder 1 and the
     * text at placeholder 2.
     */
    public final EntityInsertionAdapter<IdTextItem> __insertionAdapterOfIdTextItem;

    @Override
    public void insert(final IdTextItem data) {
        // Room's check that the call is not made while a suspending transaction is open. It runs
        // before beginTransaction, so misuse is caught before any work is done.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfIdTextItem.insert(data);
            // Marks the transaction for commit. If the adapter throws, this step is skipped and
            // endTransaction in the finally block rolls the insert back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }


    public AboutUsDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfIdTextItem = new EntityInsertionAdapter<IdTextItem>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes on a uniqueness constraint is removed and
                // the new one written in its place. Writing the same item twice therefore leaves
                // one row instead of raising an error.
                return "INSERT OR REPLACE INTO `about_us` (`id`,`text`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IdTextItem value) {
                stmt.bindLong(1, value.getId());
                // A null text is bound explicitly as SQL NULL, so a missing text is stored as
                // NULL.
                if (value.getText() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getText());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<IdTextItem>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `about_us` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IdTextItem value) {
                stmt.bindLong(1, value.getId());
            }
        };
        new EntityDeletionOrUpdateAdapter<IdTextItem>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `about_us` SET `id` = ?,`text` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IdTextItem value) {
                stmt.bindLong(1, value.getId());
                if (value.getText() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getText());
                }
                stmt.bindLong(3, value.getId());
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM about_us";
                return _query;
            }
        };
    }

    public LiveData<IdTextItem> observeAboutUs() {
        // LIMIT 1 keeps at most one row. There is no ORDER BY, so when several rows exist, SQLite
        // decides which one comes back.
        final String _sql = "SELECT `about_us`.`id` AS `id`, `about_us`.`text` AS `text` FROM about_us LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The tracker reruns the callable each time about_us changes and posts the new result.
        // Passing false means the read is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"about_us"}, false, new Callable<IdTextItem>() {
            @Override
            public IdTextItem call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final IdTextItem _result;
                    // On an empty table moveToFirst returns false, and the LiveData emits null
                    // rather than an empty item.
                    if(_cursor.moveToFirst()) {
                        _result = new IdTextItem();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final String _tmpText;
                        _tmpText = _cursor.getString(_cursorIndexOfText);
                        _result.setText(_tmpText);
                    }  else  {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled query to Room's pool once this callable is finalized. Until
                // then it stays acquired, so every rerun can reuse it.
                _statement.release();
            }
        });
    }

    @Override
    public void save(final IdTextItem item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same single-row path as insert: one adapter call inside one transaction.
            __insertionAdapterOfIdTextItem.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<IdTextItem> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is written under one transaction. A failure on any element rolls back
            // every element this call already inserted.
            __insertionAdapterOfIdTextItem.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
