/*
 * Stores Highlight rows in the `stories` table through Room and reads a single story by id, either
 * once or as a LiveData that refreshes when the table changes. The write methods share one INSERT
 * OR REPLACE adapter, and each call runs in its own transaction. replaceStories wraps the
 * inherited replacement steps in a transaction so that they commit or roll back together. The
 * constructor also builds a full-row update adapter and a delete-by-highlight statement and keeps
 * them in fields. All work runs against the RoomDatabase given to the constructor.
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

import app.bag.model.Highlight;

import java.util.List;
import java.util.concurrent.Callable;

public final class StoryDao2 extends StoryDao {
    /**
     * Database used for every transaction, query and invalidation hook here.
     */
    public final RoomDatabase __db;

    /**
     * Binds ten placeholders in the order id, image, queue, highlightId, productId, productName,
     * brandName, brandId, brandLogo, seen; a conflicting stored row is replaced.
     */
    public final EntityInsertionAdapter<Highlight> __insertionAdapterOfHighlight;

    /**
     * Rewrites all ten columns of the row matched by the item's id; a conflicting row is replaced
     * rather than failing.
     */
    public final EntityDeletionOrUpdateAdapter<Highlight> __updateAdapterOfHighlight;

    /**
     * Shared compiled statement with one placeholder for the highlight id.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    @Override
    public void replaceStories(List<Highlight> stories, long brandId) {
        // Whatever the inherited replaceStories does runs inside this one transaction; if it
        // throws, setTransactionSuccessful is skipped and endTransaction rolls every step back.
        // Inner calls that open their own transactions nest inside this one, so nothing commits
        // until it ends.
        __db.beginTransaction();
        try {
            super.replaceStories(stories, brandId);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public StoryDao2(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHighlight = new EntityInsertionAdapter<Highlight>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Highlight value) {
                // Index 1 is the story's own row key from getItemId; highlightId at index 4 is a
                // separate column.
                stmt.bindLong(1, value.getItemId());
                // Each text field becomes SQL NULL when it is null; the numeric fields are bound
                // as longs.
                if (value.getImage() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getImage());
                }
                stmt.bindLong(3, value.getQueue());
                stmt.bindLong(4, value.getHighlightId());
                stmt.bindLong(5, value.getProductId());
                if (value.getProductName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getProductName());
                }
                if (value.getBrandName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getBrandName());
                }
                stmt.bindLong(8, value.getBrandId());
                if (value.getBrandLogo() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getBrandLogo());
                }
                // seen is written as a number and read back as a long, with no conversion to a
                // boolean.
                stmt.bindLong(10, value.getSeen());
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `stories` (`id`,`image`,`queue`,`highlightId`,`productId`,`productName`,`brandName`,`brandId`,`brandLogo`,`seen`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        new EntityDeletionOrUpdateAdapter<Highlight>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Highlight value) {
                stmt.bindLong(1, value.getItemId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `stories` WHERE `id` = ?";
            }
        };
        this.__updateAdapterOfHighlight = new EntityDeletionOrUpdateAdapter<Highlight>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Highlight value) {
                stmt.bindLong(1, value.getItemId());
                if (value.getImage() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getImage());
                }
                stmt.bindLong(3, value.getQueue());
                stmt.bindLong(4, value.getHighlightId());
                stmt.bindLong(5, value.getProductId());
                if (value.getProductName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getProductName());
                }
                if (value.getBrandName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getBrandName());
                }
                stmt.bindLong(8, value.getBrandId());
                if (value.getBrandLogo() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getBrandLogo());
                }
                stmt.bindLong(10, value.getSeen());
                // Index 11 fills the WHERE clause with the same id written at index 1, so the row
                // keeps its key.
                stmt.bindLong(11, value.getItemId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `stories` SET `id` = ?,`image` = ?,`queue` = ?,`highlightId` = ?,`productId` = ?,`productName` = ?,`brandName` = ?,`brandId` = ?,`brandLogo` = ?,`seen` = ? WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only the stories of the highlight bound at index 1 are removed.
                return "DELETE FROM stories WHERE highlightId = ?";
            }
        };
    }

    @Override
    public LiveData<Highlight> observeStory(long id) {
        // The query is built once per observeStory call and bound to this id; every later rerun
        // reuses the same bound query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `stories`.`id` AS `id`, `stories`.`image` AS `image`, `stories`.`queue` AS `queue`, `stories`.`highlightId` AS `highlightId`, `stories`.`productId` AS `productId`, `stories`.`productName` AS `productName`, `stories`.`brandName` AS `brandName`, `stories`.`brandId` AS `brandId`, `stories`.`brandLogo` AS `brandLogo`, `stories`.`seen` AS `seen` from stories WHERE id = ?",
                1);
        _statement.bindLong(1, id);
        // Reruns the Callable whenever `stories` changes while the LiveData is observed, so
        // changed fields reach observers without another call.
        return __db.getInvalidationTracker().createLiveData(new String[]{"stories"}, false, new Callable<Highlight>() {
            @Override
            public Highlight call() {
                Highlight _result = null;
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "queue");
                    final int _cursorIndexOfHighlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "highlightId");
                    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
                    final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
                    final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
                    final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
                    final int _cursorIndexOfBrandLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "brandLogo");
                    final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
                    // Only the first matching row is read; when nothing matches, the LiveData
                    // emits null rather than an empty object.
                    if (_cursor.moveToFirst()) {
                        _result = new Highlight();
                        _result.setItemId(_cursor.getLong(_cursorIndexOfId));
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
                    // Only the cursor is closed on each run; the bound query stays alive for the
                    // next rerun.
                    _cursor.close();
                }
                return _result;
            }

            @Override
            public void finalize() {
                // The pooled query goes back to Room only when this Callable is garbage-collected.
                _statement.release();
            }
        });
    }

    @Override
    public void insertAll(final List<Highlight> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The batch runs in one transaction: if any story fails to insert, none of the list
            // remains, and an empty list commits nothing.
            __insertionAdapterOfHighlight.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void save(final Highlight item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the same INSERT OR REPLACE as insert, so saving a story that conflicts with a
            // stored row overwrites that row.
            __insertionAdapterOfHighlight.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final Highlight item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Commits only when insert returns normally; an exception skips
            // setTransactionSuccessful and the row is rolled back.
            __insertionAdapterOfHighlight.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Highlight getStory(final long id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `stories`.`id` AS `id`, `stories`.`image` AS `image`, `stories`.`queue` AS `queue`, `stories`.`highlightId` AS `highlightId`, `stories`.`productId` AS `productId`, `stories`.`productName` AS `productName`, `stories`.`brandName` AS `brandName`, `stories`.`brandId` AS `brandId`, `stories`.`brandLogo` AS `brandLogo`, `stories`.`seen` AS `seen` from stories WHERE id = ?", 1);
        _statement.bindLong(1, id);
        // Throws if called inside a suspending transaction, because this read blocks the caller.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is resolved once; a renamed or missing column throws here instead
            // of filling the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "queue");
            final int _cursorIndexOfHighlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "highlightId");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
            final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
            final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
            final int _cursorIndexOfBrandLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "brandLogo");
            final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
            Highlight _result = null;
            // Returns null when no story has this id; only the first row of the cursor is used.
            if (_cursor.moveToFirst()) {
                _result = new Highlight();
                _result.setItemId(_cursor.getLong(_cursorIndexOfId));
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
            return _result;
        } finally {
            // The cursor and the pooled query are freed on every exit, including when a column
            // lookup throws, because this read runs only once.
            _cursor.close();
            _statement.release();
        }
    }
}
