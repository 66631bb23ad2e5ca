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

import app.bag.model.Highlight;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stores Highlight rows in `stories`, and wraps the replaceStories logic inherited from StoryDao.
 */
public final class StoryDao2 extends StoryDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<Highlight> __insertionAdapterOfHighlight;

    public final EntityDeletionOrUpdateAdapter<Highlight> __updateAdapterOfHighlight;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Everything super.replaceStories does happens between c() and f(). n() runs only if it
     * returns normally, and f() runs on every path.
     */
    @Override
    public void replaceStories(List<Highlight> stories, long brandId) {
        __db.c();
        try {
            super.replaceStories(stories, brandId);
            __db.n();
        } finally {
            __db.f();
        }
    }

    public StoryDao2(RoomDatabase __db) {
        this.__db = __db;
        // Ten slots in INSERT column order. image, productName, brandName and brandLogo use the
        // one-argument form when null, and the rest are always numbers.
        this.__insertionAdapterOfHighlight = new EntityInsertionAdapter<Highlight>(__db) {
            @Override
            public void a(SupportSQLiteStatement stmt, Highlight value) {
                stmt.a(1, value.getId());
                if (value.getImage() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.getImage());
                }
                stmt.a(3, value.getQueue());
                stmt.a(4, value.getHighlightId());
                stmt.a(5, value.getProductId());
                if (value.getProductName() == null) {
                    stmt.a(6);
                } else {
                    stmt.a(6, value.getProductName());
                }
                if (value.getBrandName() == null) {
                    stmt.a(7);
                } else {
                    stmt.a(7, value.getBrandName());
                }
                stmt.a(8, value.getBrandId());
                if (value.getBrandLogo() == null) {
                    stmt.a(9);
                } else {
                    stmt.a(9, value.getBrandLogo());
                }
                stmt.a(10, value.getSeen());
            }

            @Override
            public String c() {
                // OR REPLACE means a conflicting row is replaced, so the insert does not fail.
                return "INSERT OR REPLACE INTO `stories` (`id`,`image`,`queue`,`highlightId`,`productId`,`productName`,`brandName`,`brandId`,`brandLogo`,`seen`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        new EntityDeletionOrUpdateAdapter<Highlight>(__db) {
            @Override
            public void a(SupportSQLiteStatement stmt, Highlight value) {
                stmt.a(1, value.getId());
            }

            @Override
            public String c() {
                return "DELETE FROM `stories` WHERE `id` = ?";
            }
        };
        // Slot 11 repeats the id for the WHERE clause, so the value count is always the column
        // count plus one.
        this.__updateAdapterOfHighlight = new EntityDeletionOrUpdateAdapter<Highlight>(__db) {
            @Override
            public void a(SupportSQLiteStatement stmt, Highlight value) {
                stmt.a(1, value.getId());
                if (value.getImage() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.getImage());
                }
                stmt.a(3, value.getQueue());
                stmt.a(4, value.getHighlightId());
                stmt.a(5, value.getProductId());
                if (value.getProductName() == null) {
                    stmt.a(6);
                } else {
                    stmt.a(6, value.getProductName());
                }
                if (value.getBrandName() == null) {
                    stmt.a(7);
                } else {
                    stmt.a(7, value.getBrandName());
                }
                stmt.a(8, value.getBrandId());
                if (value.getBrandLogo() == null) {
                    stmt.a(9);
                } else {
                    stmt.a(9, value.getBrandLogo());
                }
                stmt.a(10, value.getSeen());
                stmt.a(11, value.getId());
            }

            @Override
            public String c() {
                return "UPDATE OR REPLACE `stories` SET `id` = ?,`image` = ?,`queue` = ?,`highlightId` = ?,`productId` = ?,`productName` = ?,`brandName` = ?,`brandId` = ?,`brandLogo` = ?,`seen` = ? WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String c() {
                // There is no WHERE clause, so rows of every brand are removed.
                return "DELETE FROM stories";
            }
        };
    }

    @Override
    public LiveData<Highlight> observeStory(long id) {
        // The argument count of 1 matches the single ?, which is bound to id at index 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a("SELECT `stories`.`id` AS `id`, `stories`.`image` AS `image`, `stories`.`queue` AS `queue`, `stories`.`highlightId` AS `highlightId`, `stories`.`productId` AS `productId`, `stories`.`productName` AS `productName`, `stories`.`brandName` AS `brandName`, `stories`.`brandId` AS `brandId`, `stories`.`brandLogo` AS `brandLogo`, `stories`.`seen` AS `seen` from stories WHERE id = ?",
                1);
        _statement.a(1, id);
        return __db.h().a(new String[]{"stories"}, false, new Callable<Highlight>() {
            @Override
            public Highlight call() {
                Highlight _result = null;
                final Cursor _cursor = DBUtil.a(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = a.b(_cursor, "id");
                    final int _cursorIndexOfImage = a.b(_cursor, "image");
                    final int _cursorIndexOfQueue = a.b(_cursor, "queue");
                    final int _cursorIndexOfHighlightId = a.b(_cursor, "highlightId");
                    final int _cursorIndexOfProductId = a.b(_cursor, "productId");
                    final int _cursorIndexOfProductName = a.b(_cursor, "productName");
                    final int _cursorIndexOfBrandName = a.b(_cursor, "brandName");
                    final int _cursorIndexOfBrandId = a.b(_cursor, "brandId");
                    final int _cursorIndexOfBrandLogo = a.b(_cursor, "brandLogo");
                    final int _cursorIndexOfSeen = a.b(_cursor, "seen");
                    // Only the first row is read. When no row has this id, call() returns null.
                    if (_cursor.moveToFirst()) {
                        _result = new Highlight();
                        _result.setId(_cursor.getLong(_cursorIndexOfId));
                        _result.setImage(_cursor.getString(_cursorIndexOfImage));
                        _result.setQueue(_cursor.getLong(_cursorIndexOfQueue));
                        _result.setHighlightId(_cursor.getLong(_cursorIndexOfHighlightId));
                        _result.setProductId(_cursor.getLong(_cursorIndexOfProductId));
                        _result.setProductName(_cursor.getString(_cursorIndexOfProductName));
                        _result.setBrandName(_cursor.getString(_cursorIndexOfBrandName));
                        _result.setBrandId(_cursor.getLong(_cursorIndexOfBrandId));
                        _result.setBrandLogo(_cursor.getString(_cursorIndexOfBrandLogo));
                        _result.setSeen(_cursor.getLong(_cursorIndexOfSeen));
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            // Every call() reuses the same bound query, so it is released only here.
            @Override
            public void finalize() {
                _statement.b();
            }
        });
    }

    /**
     * The whole list is written between c() and f(). If any item throws, n() is skipped.
     */
    @Override
    public void insertAll(final List<Highlight> items) {
        __db.b();
        __db.c();
        try {
            __insertionAdapterOfHighlight.a(items);
            __db.n();
        } finally {
            __db.f();
        }
    }
}
