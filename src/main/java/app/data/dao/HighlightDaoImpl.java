/*
 * Implements the highlights DAO over a RoomDatabase. Writes go through one INSERT OR REPLACE
 * adapter, a shared DELETE FROM highlights statement backs deleteAll, and deleteMissing runs the
 * base class's delete-then-insert sync inside one outer transaction. observeAll returns LiveData
 * whose query runs inside a transaction: it reads highlights ordered by queue and id, and collects
 * their ids. It then loads the matching rows of the stories table in batches of at most 999
 * through loadStories, and pairs each highlight with its stories in a HighlightWrapper. The base
 * class reaches __db and insertAll through a cast, so both must stay accessible to it.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.util.CursorUtil;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.bag.model.Highlight;
import app.bag.model.Highlight2;
import app.bag.model.HighlightWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class HighlightDaoImpl extends HighlightDao {
    /**
     * Read by HighlightDao.deleteMissing through a cast, as well as by every method here.
     */
    public final RoomDatabase __db;
    /**
     * Binds id, name, description, image, queue and active to placeholders 1 to 6 in that order.
     * It is shared by insert, save and insertAll.
     */
    public final EntityInsertionAdapter<Highlight2> __insertionAdapterOfHighlight;
    /**
     * One compiled DELETE FROM highlights statement, reused across calls through acquire and
     * release.
     */
    public final SharedSQLiteStatement __preparedStmtOfClear;

    @Override
    public void insertAll(final List<Highlight2> data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One transaction for the whole list, so any failure rolls back all rows of this call.
            __insertionAdapterOfHighlight.insert(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement. It is taken before the transaction
        // begins, and each of the two exits below hands it back with release.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        final FrameworkSQLiteStatement _frameworkStmt = (FrameworkSQLiteStatement) _stmt;
        try {
            _frameworkStmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } catch (Throwable e) {
            __db.endTransaction();
            __preparedStmtOfClear.release(_stmt);
            throw e;
        }
        // Reached only when the delete and setTransactionSuccessful both returned normally, so
        // ending the transaction here commits the delete.
        __db.endTransaction();
        // Release the shared statement so it can be reused
        __preparedStmtOfClear.release(_frameworkStmt);
    }

    @Override
    public void deleteMissing(final List<Highlight2> data) {
        // The outer transaction encloses the base method's delete and insertAll transactions. The
        // removal of stale rows and the writing of the new list therefore commit together. An
        // exception skips setTransactionSuccessful and rolls all of it back.
        __db.beginTransaction();
        try {
            super.deleteMissing(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public HighlightDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHighlight = new EntityInsertionAdapter<Highlight2>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row clashing on a uniqueness constraint is replaced instead
                // of causing an error, so resyncing an existing highlight overwrites it.
                return "INSERT OR REPLACE INTO `highlights` (`id`,`name`,`description`,`image`,`queue`,`active`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Highlight2 value) {
                stmt.bindLong(1, value.getId());
                // Name, description and image are each bound as SQL NULL when absent.
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDescription());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getImage());
                }
                stmt.bindLong(5, value.getQueue());
                final int _tmp;
                // SQLite has no boolean type, so true is stored as 1 and false as 0. observeAll
                // reverses this with != 0.
                _tmp = value.isActive() ? 1 : 0;
                stmt.bindLong(6, _tmp);
            }
        };
        new EntityDeletionOrUpdateAdapter<Highlight2>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `highlights` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Highlight2 value) {
                stmt.bindLong(1, value.getId());
            }
        };
        new EntityDeletionOrUpdateAdapter<Highlight2>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `highlights` SET `id` = ?,`name` = ?,`description` = ?,`image` = ?,`queue` = ?,`active` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Highlight2 value) {
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDescription());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getImage());
                }
                stmt.bindLong(5, value.getQueue());
                final int _tmp;
                _tmp = value.isActive() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                stmt.bindLong(7, value.getId());
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM highlights";
                return _query;
            }
        };
    }

    @Override
    public LiveData<List<HighlightWrapper>> observeAll() {
        // Sorted by queue first, then by id within the same queue, both ascending. This order
        // fixes the order of the returned list.
        final String _sql = "SELECT `highlights`.`id` AS `id`, `highlights`.`name` AS `name`, `highlights`.`description` AS `description`, `highlights`.`image` AS `image`, `highlights`.`queue` AS `queue`, `highlights`.`active` AS `active` FROM highlights ORDER BY queue,id ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The tracker reruns the query when either stories or highlights changes, because the
        // result mixes both. Passing true asks for the reads to run inside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"stories","highlights"}, true, new Callable<List<HighlightWrapper>>() {
            @Override
            public List<HighlightWrapper> call() {
                // The transaction keeps the highlights query and the stories queries in
                // loadStories on one consistent view of the database.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                        final int _cursorIndexOfQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "queue");
                        final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                        // Maps each highlight id to the list its stories will fill. The 10 is an
                        // initial capacity, not a limit.
                        final LongSparseArray<ArrayList<Highlight>> _collectionHighlightStories = new LongSparseArray<ArrayList<Highlight>>(10);
                        // First pass over the cursor creates one empty list per distinct non-null
                        // id. A repeated id reuses the list already stored.
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                ArrayList<Highlight> _tmpHighlightStories_1 = _collectionHighlightStories.get(_tmpKey);
                                if (_tmpHighlightStories_1 == null) {
                                    _tmpHighlightStories_1 = new ArrayList<Highlight>();
                                    _collectionHighlightStories.put(_tmpKey, _tmpHighlightStories_1);
                                }
                            }
                        }
                        // Rewinds to before the first row, so the second moveToNext loop starts
                        // again at row one.
                        _cursor.moveToPosition(-1);
                        // Fills the lists in place. The map still holds the same ArrayList objects
                        // that the second pass looks up, so no copy is needed.
                        loadStories(_collectionHighlightStories);
                        final List<HighlightWrapper> _result = new ArrayList<HighlightWrapper>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final HighlightWrapper _item;
                            final Highlight2 _tmpHighlight;
                            // A Highlight2 is built unless all six columns are NULL, in which case
                            // the wrapper carries a null highlight.
                            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfQueue) && _cursor.isNull(_cursorIndexOfActive))) {
                                _tmpHighlight = new Highlight2();
                                final long _tmpId;
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                _tmpHighlight.setId(_tmpId);
                                final String _tmpName;
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                                _tmpHighlight.setName(_tmpName);
                                final String _tmpDescription;
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                _tmpHighlight.setDescription(_tmpDescription);
                                final String _tmpImage;
                                _tmpImage = _cursor.getString(_cursorIndexOfImage);
                                _tmpHighlight.setImage(_tmpImage);
                                final long _tmpQueue;
                                _tmpQueue = _cursor.getLong(_cursorIndexOfQueue);
                                _tmpHighlight.setQueue(_tmpQueue);
                                final boolean _tmpActive;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfActive);
                                // Any nonzero stored value reads back as true.
                                _tmpActive = _tmp != 0;
                                _tmpHighlight.setActive(_tmpActive);
                            }  else  {
                                _tmpHighlight = null;
                            }
                            ArrayList<Highlight> _tmp_1 = null;
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                _tmp_1 = _collectionHighlightStories.get(_cursor.getLong(_cursorIndexOfId));
                            }
                            // A highlight with no stories, or a row with a NULL id, still gets an
                            // empty list, never null.
                            if (_tmp_1 == null) {
                                _tmp_1 = new ArrayList<>();
                            }
                            _item = new HighlightWrapper();
                            _item.setHighlight(_tmpHighlight);
                            _item.setHighlightStories(_tmp_1);
                            _result.add(_item);
                        }
                        // Marks the read transaction successful so endTransaction commits rather
                        // than rolls back. The finally blocks still close the cursor and end the
                        // transaction before the result reaches the caller.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            public void finalize() {
                // Gives the pooled query back once the callable is finalized. Until then the
                // LiveData can rerun it.
                _statement.release();
            }
        });
    }

    /**
     * Appends to each list in map the stories rows whose highlightId equals that list's key,
     * building one Highlight per row in cursor order. It returns at once on an empty map. Larger
     * maps are split so that no single query binds more than 999 arguments.
     */
    public final void loadStories(LongSparseArray<ArrayList<Highlight>> map) {
        if (map.isEmpty()) {
            return;
        }
        // For example, with 2100 keys the loop below recurses on chunks of 999, 999 and a
        // remainder of 102. The chunks hold the caller's own list objects, so all results land in
        // the caller's map.
        if (map.size() > 999) {
            LongSparseArray<ArrayList<Highlight>> _tmpInnerMap = new LongSparseArray<ArrayList<Highlight>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(map.keyAt(_mapIndex), map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // A full chunk is sent off, a fresh map is started, and the counter resets for the
                // next chunk.
                if (_tmpIndex == 999) {
                    loadStories(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<Highlight>>(999);
                    _tmpIndex = 0;
                }
            }
            // Sends the last partial chunk. When the size is an exact multiple of 999 the counter
            // is 0 here, so no empty query runs.
            if (_tmpIndex > 0) {
                loadStories(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = new StringBuilder();
        // With 3 keys the statement ends in IN (?,?,?). The loop below binds the keys in map order
        // starting at index 1.
        _stringBuilder.append("SELECT `id`,`image`,`queue`,`highlightId`,`productId`,`productName`,`brandName`,`brandId`,`brandLogo`,`seen` FROM `stories` WHERE `highlightId` IN (");
        final int _inputSize = map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One argument per key and no others, so the pooled query is sized to exactly the key
        // count.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            _stmt.bindLong(_argIndex, map.keyAt(i));
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "highlightId");
            // getColumnIndex returns -1 for an absent column. Without highlightId no row can be
            // matched to a list, so the method returns, and the finally block still closes the
            // cursor.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfItemImage = CursorUtil.getColumnIndex(_cursor, "image");
            final int _cursorIndexOfItemQueue = CursorUtil.getColumnIndex(_cursor, "queue");
            final int _cursorIndexOfItemHighlightId = CursorUtil.getColumnIndex(_cursor, "highlightId");
            final int _cursorIndexOfItemProductId = CursorUtil.getColumnIndex(_cursor, "productId");
            final int _cursorIndexOfItemProductName = CursorUtil.getColumnIndex(_cursor, "productName");
            final int _cursorIndexOfItemBrandName = CursorUtil.getColumnIndex(_cursor, "brandName");
            final int _cursorIndexOfItemBrandId = CursorUtil.getColumnIndex(_cursor, "brandId");
            final int _cursorIndexOfItemBrandLogo = CursorUtil.getColumnIndex(_cursor, "brandLogo");
            final int _cursorIndexOfItemSeen = CursorUtil.getColumnIndex(_cursor, "seen");
            while (_cursor.moveToNext()) {
                // Rows whose highlightId is NULL, or not among this chunk's keys, are skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<Highlight> _tmpRelation = map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final Highlight _item_1 = new Highlight();
                        // Each field is set only when its column exists in the result; otherwise
                        // the object keeps its default value.
                        if (_cursorIndexOfItemId != -1) {
                            final long _tmpItemId;
                            _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
                            _item_1.setItemId(_tmpItemId);
                        }
                        if (_cursorIndexOfItemImage != -1) {
                            final String _tmpImage;
                            _tmpImage = _cursor.getString(_cursorIndexOfItemImage);
                            _item_1.setImage(_tmpImage);
                        }
                        if (_cursorIndexOfItemQueue != -1) {
                            final long _tmpQueue;
                            _tmpQueue = _cursor.getLong(_cursorIndexOfItemQueue);
                            _item_1.setQueue(_tmpQueue);
                        }
                        if (_cursorIndexOfItemHighlightId != -1) {
                            final long _tmpHighlightId;
                            _tmpHighlightId = _cursor.getLong(_cursorIndexOfItemHighlightId);
                            _item_1.setHighlightId(_tmpHighlightId);
                        }
                        if (_cursorIndexOfItemProductId != -1) {
                            final long _tmpProductId;
                            _tmpProductId = _cursor.getLong(_cursorIndexOfItemProductId);
                            _item_1.setProductId(_tmpProductId);
                        }
                        if (_cursorIndexOfItemProductName != -1) {
                            final String _tmpProductName;
                            _tmpProductName = _cursor.getString(_cursorIndexOfItemProductName);
                            _item_1.setProductName(_tmpProductName);
                        }
                        if (_cursorIndexOfItemBrandName != -1) {
                            final String _tmpBrandName;
                            _tmpBrandName = _cursor.getString(_cursorIndexOfItemBrandName);
                            _item_1.setBrandName(_tmpBrandName);
                        }
                        if (_cursorIndexOfItemBrandId != -1) {
                            final long _tmpBrandId;
                            _tmpBrandId = _cursor.getLong(_cursorIndexOfItemBrandId);
                            _item_1.setBrandId(_tmpBrandId);
                        }
                        if (_cursorIndexOfItemBrandLogo != -1) {
                            final String _tmpBrandLogo;
                            _tmpBrandLogo = _cursor.getString(_cursorIndexOfItemBrandLogo);
                            _item_1.setBrandLogo(_tmpBrandLogo);
                        }
                        if (_cursorIndexOfItemSeen != -1) {
                            final long _tmpSeen;
                            _tmpSeen = _cursor.getLong(_cursorIndexOfItemSeen);
                            _item_1.setSeen(_tmpSeen);
                        }
                        // Appends to the shared list, so the wrapper built in observeAll sees the
                        // story without further copying.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    @Override
    public void save(final Highlight2 item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same single-row path as insert, in its own transaction.
            __insertionAdapterOfHighlight.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final Highlight2 item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One row per call; if the adapter throws, the transaction rolls back.
            __insertionAdapterOfHighlight.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
