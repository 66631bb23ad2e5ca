/*
 * Stores collections and reads them back as HomeData bundles that carry each collection's images
 * and products. Writes go through a Room insertion adapter or a pooled shared statement, and each
 * write runs in a transaction of its own. The three LiveData reads hand a pooled query to
 * readWithDetails, which walks the collection rows twice: first to collect ids, then, after
 * loadImages and loadProducts have filled per-id lists with batched IN queries, again to build the
 * results. Room recomputes those LiveData values whenever collections, collection_image or
 * collection_product change.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bag.model.Collection;
import app.bag.model.CollectionImage;
import app.bag.model.CollectionLink;
import app.bag.model.HomeData;
import app.bag.model.Product2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the `collections` table, keyed by `collectionId`. Reads attach each collection's rows
 * from collection_image and collection_product, both matched on their collection_id.
 */
public final class CollectionDaoImpl extends CollectionDaoBase {
    /**
     * The Room database that every adapter, shared statement, transaction and invalidation tracker
     * in this class is built on.
     */
    public final RoomDatabase __db;

    /**
     * INSERT OR REPLACE means a Collection whose collectionId already exists overwrites that row's
     * name, love and favorite instead of failing, so save, insert and insertAll all behave as
     * upserts.
     */
    public final EntityInsertionAdapter<Collection> __insertionAdapterOfCollection;

    /**
     * A shared statement compiles its SQL once and is lent out by acquire and taken back by
     * release. Every method below releases in a finally block, so the statement goes back to the
     * pool even when the update throws.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Binds one collectionId at index 1. setFavorite uses this statement to write 1, and
     * setUnFavorite uses its twin below to write 0.
     */
    public final SharedSQLiteStatement __preparedStmtOfSetFavorite;

    public final SharedSQLiteStatement __preparedStmtOfSetUnFavorite;

    public CollectionDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCollection = new EntityInsertionAdapter<Collection>(__db) {
            @Override
            public String createQuery() {
                // The four placeholders follow the column order, and bind fills them as indices 1
                // to 4 in that same order.
                return "INSERT OR REPLACE INTO `collections` (`collectionId`,`name`,`love`,`favorite`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Collection value) {
                stmt.bindLong(1, value.getId());
                // A null name is written as SQL NULL through bindNull. Every other field is bound
                // with bindLong directly.
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                stmt.bindLong(3, value.getLove());
                stmt.bindLong(4, value.getFavorite());
            }
        };
        new EntityDeletionOrUpdateAdapter<Collection>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `collections` WHERE `collectionId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Collection value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM collections";
            }
        };
        this.__preparedStmtOfSetFavorite = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE collections SET favorite = 1 WHERE collectionId = ?";
            }
        };
        this.__preparedStmtOfSetUnFavorite = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE collections SET favorite = 0 WHERE collectionId = ?";
            }
        };
    }

    @Override
    public void save(final Collection item) {
        // Same adapter and same transaction pattern as insert, so the two methods give identical
        // results for a single row.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCollection.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final Collection item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCollection.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<Collection> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list goes in under one transaction. If any row throws,
            // setTransactionSuccessful is never reached and endTransaction rolls the list back. An
            // empty list commits nothing.
            __insertionAdapterOfCollection.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllExcept(final List<Collection> keptItems) {
        __db.beginTransaction();
        try {
            // Whatever the base implementation runs happens inside this transaction, so its
            // statements all commit together or, if it throws, none of them do.
            super.deleteAllExcept(keptItems);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction opens and released only after
        // endTransaction, so no other caller can reuse it mid-update.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void setFavorite(final long id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetFavorite.acquire();
        // The id is bound before the transaction opens. An id with no row updates zero rows and
        // still commits without error.
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfSetFavorite.release(_stmt);
        }
    }

    @Override
    public void setUnFavorite(final long id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetUnFavorite.acquire();
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfSetUnFavorite.release(_stmt);
        }
    }

    @Override
    public LiveData<HomeData> getCollectionById(final long id) {
        // The query is acquired once here but executed each time the LiveData recomputes, always
        // with the same bound id.
        final String _sql = "SELECT `collections`.`collectionId` AS `collectionId`, `collections`.`name` AS `name`, `collections`.`love` AS `love`, `collections`.`favorite` AS `favorite` FROM collections WHERE collectionId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        // All three tables are watched, not only collections, because the value embeds images and
        // products. Editing an image row re-emits this collection. The true flag runs the callable
        // inside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"collection_image", "collection_product", "collections"}, true, new Callable<HomeData>() {
            @Override
            public HomeData call() throws Exception {
                final List<HomeData> _result = readWithDetails(_statement);
                // An unknown id yields an empty list, so the LiveData emits null rather than
                // throwing. If several rows matched, only the first would be used.
                return _result.isEmpty() ? null : _result.get(0);
            }

            @Override
            public void finalize() {
                // finalize hands the pooled query back once the callable is garbage-collected.
                // Until then the same statement is reused for every recomputation.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<HomeData>> getAllCollections() {
        final String _sql = "SELECT `collections`.`collectionId` AS `collectionId`, `collections`.`name` AS `name`, `collections`.`love` AS `love`, `collections`.`favorite` AS `favorite` FROM collections";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"collection_image", "collection_product", "collections"}, true, new Callable<List<HomeData>>() {
            @Override
            public List<HomeData> call() throws Exception {
                // Each recomputation rebuilds every HomeData from scratch, so lists from one
                // emission are never shared with the next.
                return readWithDetails(_statement);
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * The favorite collections only, the list the favorites screen shows.
     */
    @Override
    public LiveData<List<HomeData>> getCollectionsList() {
        final String _sql = "SELECT `collections`.`collectionId` AS `collectionId`, `collections`.`name` AS `name`, `collections`.`love` AS `love`, `collections`.`favorite` AS `favorite` FROM collections WHERE favorite = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Because collections is watched, a call to setFavorite or setUnFavorite changes this
        // list's membership and causes it to be emitted again.
        return __db.getInvalidationTracker().createLiveData(new String[]{"collection_image", "collection_product", "collections"}, true, new Callable<List<HomeData>>() {
            @Override
            public List<HomeData> call() throws Exception {
                return readWithDetails(_statement);
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Runs a query on collections and builds one HomeData per row, with its images and products,
     * inside one transaction.
     */
    public List<HomeData> readWithDetails(final RoomSQLiteQuery _statement) {
        // One transaction covers the main query and the two relation queries, so headers, images
        // and products are all read from the same database state.
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfLove = CursorUtil.getColumnIndexOrThrow(_cursor, "love");
                final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                final LongSparseArray<ArrayList<CollectionImage>> _collectionImages = new LongSparseArray<ArrayList<CollectionImage>>();
                final LongSparseArray<ArrayList<Product2>> _collectionProducts = new LongSparseArray<ArrayList<Product2>>();
                // First pass: one empty list per collectionId in each map. For example, rows with
                // ids 4 and 7 give both maps the keys 4 and 7. A collection with no images or
                // products keeps its empty list and never gets null.
                while (_cursor.moveToNext()) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    if (_collectionImages.get(_tmpKey) == null) {
                        _collectionImages.put(_tmpKey, new ArrayList<CollectionImage>());
                    }
                    if (_collectionProducts.get(_tmpKey) == null) {
                        _collectionProducts.put(_tmpKey, new ArrayList<Product2>());
                    }
                }
                // Rewinds to before the first row. Without this step the second moveToNext loop
                // would return false at once, and the result would be empty.
                _cursor.moveToPosition(-1);
                // Both loaders fill the maps' existing lists in place. They must run before the
                // second pass, which only reads those lists.
                loadImages(_collectionImages);
                loadProducts(_collectionProducts);
                // Capacity is preset to the row count because the second pass adds exactly one
                // HomeData per row.
                final List<HomeData> _result = new ArrayList<HomeData>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final Collection _tmpHeader = new Collection();
                    _tmpHeader.setId(_cursor.getLong(_cursorIndexOfId));
                    _tmpHeader.setName(_cursor.getString(_cursorIndexOfName));
                    _tmpHeader.setLove(_cursor.getLong(_cursorIndexOfLove));
                    _tmpHeader.setFavorite(_cursor.getLong(_cursorIndexOfFavorite));
                    final HomeData _item = new HomeData();
                    _item.header = _tmpHeader;
                    // The lookup always finds the list created in the first pass for this id, so
                    // sections and products are never null here.
                    _item.sections = _collectionImages.get(_tmpHeader.getId());
                    _item.products = _collectionProducts.get(_tmpHeader.getId());
                    _result.add(_item);
                }
                // Marking the read transaction successful lets endTransaction commit rather than
                // roll back. An exception before this point skips it.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
            }
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Appends CollectionImage objects to the ArrayList each collectionId already maps to. The
     * caller reads those same list objects afterwards, so nothing is returned.
     */
    public final void loadImages(final LongSparseArray<ArrayList<CollectionImage>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Load in chunks of at most 999 keys
        if (_map.size() > 999) {
            // Each chunk map holds the caller's own list objects, so rows added during a recursive
            // call land in the original lists. For example, 2,500 keys produce calls with 999, 999
            // and 502 keys. The value 999 is SQLite's default limit on bound parameters.
            LongSparseArray<ArrayList<CollectionImage>> _tmpInnerMap = new LongSparseArray<ArrayList<CollectionImage>>(999);
            for (int _mapIndex = 0; _mapIndex < _map.size(); _mapIndex++) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                if (_tmpInnerMap.size() == 999) {
                    loadImages(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<CollectionImage>>(999);
                }
            }
            if (_tmpInnerMap.size() > 0) {
                loadImages(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        // Builds one IN clause with a placeholder per key. Three keys give "IN (?,?,?)".
        _stringBuilder.append("SELECT `id`,`image`,`collection_id` FROM `collection_image` WHERE `collection_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
        // SQLite parameters are numbered from 1, so key i goes to index i + 1.
        for (int i = 0; i < _inputSize; i++) {
            _stmt.bindLong(i + 1, _map.keyAt(i));
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _itemKeyIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
            while (_cursor.moveToNext()) {
                // A row whose collection_id is NULL cannot be matched to any list, so it is
                // skipped before the lookup.
                if (_cursor.isNull(_itemKeyIndex)) {
                    continue;
                }
                final ArrayList<CollectionImage> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
                // A row whose key is missing from the map is dropped rather than creating a new
                // list.
                if (_tmpRelation != null) {
                    final CollectionImage _item = new CollectionImage();
                    _item.setId(_cursor.getLong(_cursorIndexOfId));
                    _item.setImage(_cursor.getString(_cursorIndexOfImage));
                    _item.setCollectionId(_cursor.getLong(_itemKeyIndex));
                    _tmpRelation.add(_item);
                }
            }
        } finally {
            // The cursor is closed and the pooled query returned on both the normal and the
            // exceptional path.
            _cursor.close();
            _stmt.release();
        }
    }

    /**
     * Fills per-collection Product2 lists in place, using the same chunking and IN-clause scheme
     * as loadImages but reading the collection_product table.
     */
    public final void loadProducts(final LongSparseArray<ArrayList<Product2>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Load in chunks of at most 999 keys
        if (_map.size() > 999) {
            LongSparseArray<ArrayList<Product2>> _tmpInnerMap = new LongSparseArray<ArrayList<Product2>>(999);
            for (int _mapIndex = 0; _mapIndex < _map.size(); _mapIndex++) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                if (_tmpInnerMap.size() == 999) {
                    loadProducts(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<Product2>>(999);
                }
            }
            if (_tmpInnerMap.size() > 0) {
                loadProducts(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        // Each row of this table holds a copy of the product's fields together with the
        // collection_id, product_id and collection_product_pivot_id link columns.
        _stringBuilder.append("SELECT `id`,`name`,`description`,`price`,`old_price`,`image`,`thumbnail`,`discountPercent`,`active`,`love`,`genderId`,`brandId`,`brandName`,`categoryId`,`offerId`,`collection_id`,`product_id`,`collection_product_pivot_id` FROM `collection_product` WHERE `collection_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
        for (int i = 0; i < _inputSize; i++) {
            _stmt.bindLong(i + 1, _map.keyAt(i));
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfOldPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "old_price");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discountPercent");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfLove = CursorUtil.getColumnIndexOrThrow(_cursor, "love");
            final int _cursorIndexOfGenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "genderId");
            final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
            final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offerId");
            final int _itemKeyIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
            final int _cursorIndexOfLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_product_pivot_id");
            while (_cursor.moveToNext()) {
                if (_cursor.isNull(_itemKeyIndex)) {
                    continue;
                }
                final ArrayList<Product2> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
                if (_tmpRelation != null) {
                    final Product2 _item = new Product2();
                    // The row's own id column is what goes into setProductId. The product_id
                    // column goes only into the CollectionLink built below.
                    _item.setProductId(_cursor.getLong(_cursorIndexOfId));
                    _item.setName(_cursor.getString(_cursorIndexOfName));
                    _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                    _item.setPrice(_cursor.getLong(_cursorIndexOfPrice));
                    _item.setOldPrice(_cursor.getLong(_cursorIndexOfOldPrice));
                    _item.setImage(_cursor.getString(_cursorIndexOfImage));
                    _item.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
                    _item.setDiscountPercent(_cursor.getLong(_cursorIndexOfDiscountPercent));
                    // active and love are stored as integers, and any nonzero value becomes true.
                    _item.setActive(_cursor.getInt(_cursorIndexOfActive) != 0);
                    _item.setLove(_cursor.getInt(_cursorIndexOfLove) != 0);
                    _item.setGenderId(_cursor.getLong(_cursorIndexOfGenderId));
                    _item.setBrandId(_cursor.getLong(_cursorIndexOfBrandId));
                    _item.setBrandName(_cursor.getString(_cursorIndexOfBrandName));
                    _item.setCategoryId(_cursor.getLong(_cursorIndexOfCategoryId));
                    _item.setOfferId(_cursor.getLong(_cursorIndexOfOfferId));
                    // The three link columns are bundled into one CollectionLink and attached as
                    // the product's pivot.
                    final CollectionLink _tmpLink = new CollectionLink();
                    _tmpLink.setCollectionId(_cursor.getLong(_itemKeyIndex));
                    _tmpLink.setProductId(_cursor.getLong(_cursorIndexOfProductId));
                    _tmpLink.setLinkId(_cursor.getLong(_cursorIndexOfLinkId));
                    _item.setPivot(_tmpLink);
                    _tmpRelation.add(_item);
                }
            }
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }
}
