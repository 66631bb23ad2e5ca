package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import c.a.a.a.a;

import d.v.EntityDeletionOrUpdateAdapter;
import d.v.EntityInsertionAdapter;
import d.v.RoomDatabase;
import d.v.RoomSQLiteQuery;
import d.v.SharedSQLiteStatement;
import d.v.q.DBUtil;
import d.x.a.SupportSQLiteStatement;

import app.bag.model.IdTextItem;

import java.util.concurrent.Callable;

/**
 * DAO for about_us, a table of id and text pairs.
 */
public final class AboutUsDaoImpl implements AboutUsDao {

    public final RoomDatabase __db;
    public final EntityInsertionAdapter<IdTextItem> __insertionAdapterOfIdTextItem;

    @Override
    public void insert(final IdTextItem data) {
        // Same order as the other inserts: __db.b(), then __db.c(), with __db.f() in finally so it
        // runs even when the adapter throws.
        __db.b();
        __db.c();
        try {
            __insertionAdapterOfIdTextItem.a(data);
            __db.n();
        } finally {
            __db.f();
        }
    }


    public AboutUsDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfIdTextItem = new EntityInsertionAdapter<IdTextItem>(__db) {
            @Override
            public String c() {
                // A row that clashes on a unique key is replaced, so inserting the same id again
                // overwrites its text.
                return "INSERT OR REPLACE INTO `about_us` (`id`,`text`) VALUES (?,?)";
            }

            @Override
            public void a(SupportSQLiteStatement stmt, IdTextItem value) {
                stmt.a(1, value.getId());
                if (value.getText() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.getText());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<IdTextItem>(__db) {
            @Override
            public String c() {
                return "DELETE FROM `about_us` WHERE `id` = ?";
            }

            @Override
            public void a(SupportSQLiteStatement stmt, IdTextItem value) {
                stmt.a(1, value.getId());
            }
        };
        new EntityDeletionOrUpdateAdapter<IdTextItem>(__db) {
            @Override
            public String c() {
                return "UPDATE OR REPLACE `about_us` SET `id` = ?,`text` = ? WHERE `id` = ?";
            }

            @Override
            public void a(SupportSQLiteStatement stmt, IdTextItem value) {
                stmt.a(1, value.getId());
                if (value.getText() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.getText());
                }
                stmt.a(3, value.getId());
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String c() {
                final String _query = "DELETE FROM about_us";
                return _query;
            }
        };
    }

    /**
     * Emits one row of about_us, or null when the table is empty.
     */
    public LiveData<IdTextItem> observeAboutUs() {
        // LIMIT 1 without ORDER BY: if several rows exist, the query does not say which one comes
        // back.
        final String _sql = "SELECT `about_us`.`id` AS `id`, `about_us`.`text` AS `text` FROM about_us LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(_sql, 0);
        return __db.getInvalidationTracker().a(new String[]{"about_us"}, false, new Callable<IdTextItem>() {
            @Override
            public IdTextItem call() {
                final Cursor _cursor = DBUtil.a(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = a.b(_cursor, "id");
                    final int _cursorIndexOfText = a.b(_cursor, "text");
                    final IdTextItem _result;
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
                // Runs only when this Callable is finalized. _statement is shared by every call().
                _statement.b();
            }
        });
    }
}
