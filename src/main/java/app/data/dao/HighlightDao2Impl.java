/*
 * Keeps the shopping bag's rows and turns them into ProductDetails for display. Inserts, deletes
 * and the clear-all each run in a transaction of their own, and shared statements are acquired
 * before and released after them. countBagProducts and getBagItems return LiveData that Room
 * recomputes when the tables they watch change. getBagItems reads the joined rows twice, handing
 * per-product and per-brand list maps to the loaders on relations between the two passes.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bag.model.Brand;
import app.bag.model.CartItem;
import app.bag.model.ColorOption;
import app.bag.model.Product;
import app.bag.model.ProductDetails;
import app.bag.model.ProductImage;
import app.bag.model.ProductSize;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The bag: CartItem rows in `bag_products`, keyed by `bagId`. A bagId of 0 is stored as NULL, so
 * SQLite gives a new row its own id. getBagItems joins each row to its product and loads the
 * product's colors, sizes, images and brand with the ProductDao loaders.
 */
public final class HighlightDao2Impl implements HighlightDao2 {
    /**
     * The Room database shared by every adapter, statement and transaction here, and by the
     * ProductDao in relations.
     */
    public final RoomDatabase database;

    /**
     * With nullif in the first slot, a localId of 0 inserts a new row. For example, a localId of
     * 12 instead replaces row 12 with the item's product, quantity, size and colour.
     */
    public final EntityInsertionAdapter<CartItem> insertionAdapterOfCartItem;

    /**
     * Deletes match on bagId alone, so only the item's localId matters.
     */
    public final EntityDeletionOrUpdateAdapter<CartItem> deletionAdapterOfCartItem;

    /**
     * Sets the size of one bag row (the bag's size spinner): size_id at index 1, bagId at index 2.
     */
    public final SharedSQLiteStatement updateStatusStatement;

    /**
     * Sets the colour of one bag row (the bag's colour spinner): color_id at index 1, bagId at
     * index 2.
     */
    public final SharedSQLiteStatement updateQuantityStatement;

    /**
     * Empties bag_products in one statement. No other table is touched.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * Built on this same RoomDatabase. getBagItems calls its loaders while it holds its own
     * transaction.
     */
    public final ProductDao relations;

    public HighlightDao2Impl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapterOfCartItem = new EntityInsertionAdapter<CartItem>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `bag_products` (`bagId`,`product_id`,`quantity`,`size_id`,`color_id`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CartItem value) {
                // The localId goes to index 1, the nullif argument. The other four values follow
                // in column order.
                stmt.bindLong(1, value.getLocalId());
                stmt.bindLong(2, value.getProductId());
                stmt.bindLong(3, value.getQuantity());
                stmt.bindLong(4, value.getSizeId());
                stmt.bindLong(5, value.getColorId());
            }
        };
        this.deletionAdapterOfCartItem = new EntityDeletionOrUpdateAdapter<CartItem>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `bag_products` WHERE `bagId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CartItem value) {
                stmt.bindLong(1, value.getLocalId());
            }
        };
        this.updateStatusStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE bag_products SET size_id = ? WHERE bagId = ?";
            }
        };
        this.updateQuantityStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE bag_products SET color_id = ? WHERE bagId = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM bag_products";
            }
        };
        // Created once here, so every getBagItems recomputation reuses the same loader object.
        this.relations = new ProductDao(__db);
    }

    @Override
    public void save(final CartItem item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Same adapter and same transaction as insert, so save and insert give identical
            // results.
            insertionAdapterOfCartItem.insert(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insert(final CartItem item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapterOfCartItem.insert(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<CartItem> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole list commits together, and a failure on any item rolls back all of them.
            insertionAdapterOfCartItem.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(final CartItem item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Deletes the row whose bagId equals getLocalId(). If no row matches, nothing is
            // removed and the transaction still commits.
            deletionAdapterOfCartItem.handle(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // Acquired before the transaction opens and released in finally after endTransaction, so
        // the statement always returns to the pool.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public LiveData<Integer> countBagProducts() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM bag_products", 0);
        // Only bag_products is watched, and the false flag runs the single count query without a
        // wrapping transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"bag_products"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Integer _result;
                    // COUNT(*) returns one row. The fallback to 0 covers an empty or NULL result
                    // all the same, so the value is never null.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = _cursor.getInt(0);
                    } else {
                        _result = 0;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * One ProductDetails per bag row, oldest row first. A row whose product is not stored is left
     * out by the join.
     */
    @Override
    public LiveData<List<ProductDetails>> getBagItems() {
        final String _sql = "SELECT `bag_products`.`bagId` AS `bagId`, `bag_products`.`product_id` AS `product_id`, `bag_products`.`quantity` AS `quantity`, `bag_products`.`size_id` AS `size_id`, `bag_products`.`color_id` AS `color_id`, `products`.`id` AS `id`, `products`.`name` AS `name`, `products`.`description` AS `description`, `products`.`price` AS `price`, `products`.`image` AS `image`, `products`.`queue` AS `queue`, `products`.`thumbnail` AS `thumbnail`, `products`.`soldOut` AS `soldOut`, `products`.`discount` AS `discount`, `products`.`discountPercent` AS `discountPercent`, `products`.`oldPrice` AS `oldPrice`, `products`.`active` AS `active`, `products`.`love` AS `love`, `products`.`genderId` AS `genderId`, `products`.`brandId` AS `brandId`, `products`.`categoryId` AS `categoryId`, `products`.`offerId` AS `offerId`, `products`.`favorite` AS `favorite` FROM bag_products INNER JOIN products ON products.id = bag_products.product_id ORDER BY bag_products.bagId ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The watch covers the bag, the products and every table the loaders read, so changing a
        // colour, size, image or brand also re-emits the list.
        return database.getInvalidationTracker().createLiveData(new String[]{"colors", "sizes", "product_images", "brands", "bag_products", "products"}, true, new Callable<List<ProductDetails>>() {
            @Override
            public List<ProductDetails> call() throws Exception {
                // One transaction spans the join and all five loader calls, so each ProductDetails
                // is built from one consistent state.
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfBagId = CursorUtil.getColumnIndexOrThrow(_cursor, "bagId");
                        final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
                        final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
                        final int _cursorIndexOfSizeId = CursorUtil.getColumnIndexOrThrow(_cursor, "size_id");
                        final int _cursorIndexOfColorId = CursorUtil.getColumnIndexOrThrow(_cursor, "color_id");
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                        final int _cursorIndexOfQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "queue");
                        final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                        final int _cursorIndexOfSoldOut = CursorUtil.getColumnIndexOrThrow(_cursor, "soldOut");
                        final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
                        final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discountPercent");
                        final int _cursorIndexOfOldPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPrice");
                        final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                        final int _cursorIndexOfLove = CursorUtil.getColumnIndexOrThrow(_cursor, "love");
                        final int _cursorIndexOfGenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "genderId");
                        final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
                        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                        final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offerId");
                        final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                        final LongSparseArray<ArrayList<ColorOption>> _collectionColorOption = new LongSparseArray<ArrayList<ColorOption>>();
                        final LongSparseArray<ArrayList<ProductSize>> _collectionSizes = new LongSparseArray<ArrayList<ProductSize>>();
                        final LongSparseArray<ArrayList<ProductImage>> _collectionProductImages = new LongSparseArray<ArrayList<ProductImage>>();
                        final LongSparseArray<ArrayList<Brand>> _collectionBrands = new LongSparseArray<ArrayList<Brand>>();
                        final LongSparseArray<ArrayList<CartItem>> _collectionCartItems = new LongSparseArray<ArrayList<CartItem>>();
                        // First pass: one empty list per product id (per brandId for the brands).
                        while (_cursor.moveToNext()) {
                            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            // The colour map alone guards all four product-keyed maps, because
                            // they are always filled together. For example, rows for products 5, 5
                            // and 9 give each of the four maps the keys 5 and 9.
                            if (_collectionColorOption.get(_tmpKey) == null) {
                                _collectionColorOption.put(_tmpKey, new ArrayList<ColorOption>());
                                _collectionSizes.put(_tmpKey, new ArrayList<ProductSize>());
                                _collectionProductImages.put(_tmpKey, new ArrayList<ProductImage>());
                                _collectionCartItems.put(_tmpKey, new ArrayList<CartItem>());
                            }
                            // Brands are keyed by brandId, not by product id, so two products with
                            // brandId 3 share one list.
                            final long _tmpBrandKey = _cursor.getLong(_cursorIndexOfBrandId);
                            if (_collectionBrands.get(_tmpBrandKey) == null) {
                                _collectionBrands.put(_tmpBrandKey, new ArrayList<Brand>());
                            }
                        }
                        // Rewinds so the second pass starts again at the first row. Without it,
                        // the result would be empty.
                        _cursor.moveToPosition(-1);
                        // Each loader receives one map, and the second pass then reads back the
                        // lists stored under each key.
                        relations.loadColors(_collectionColorOption);
                        relations.loadSizes(_collectionSizes);
                        relations.loadProductImages(_collectionProductImages);
                        relations.loadBrands(_collectionBrands);
                        relations.loadBagProducts(_collectionCartItems);
                        final List<ProductDetails> _result = new ArrayList<ProductDetails>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final CartItem _tmpCartItem = new CartItem();
                            // The bag columns become the CartItem, and the products columns become
                            // the Product.
                            _tmpCartItem.setLocalId(_cursor.getLong(_cursorIndexOfBagId));
                            _tmpCartItem.setProductId(_cursor.getLong(_cursorIndexOfProductId));
                            _tmpCartItem.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
                            _tmpCartItem.setSizeId(_cursor.getLong(_cursorIndexOfSizeId));
                            _tmpCartItem.setColorId(_cursor.getLong(_cursorIndexOfColorId));
                            final Product _tmpProduct = new Product();
                            _tmpProduct.setId(_cursor.getLong(_cursorIndexOfId));
                            _tmpProduct.setName(_cursor.getString(_cursorIndexOfName));
                            _tmpProduct.setDescription(_cursor.getString(_cursorIndexOfDescription));
                            _tmpProduct.setPrice(_cursor.getString(_cursorIndexOfPrice));
                            _tmpProduct.setImage(_cursor.getString(_cursorIndexOfImage));
                            _tmpProduct.setQueue(_cursor.getInt(_cursorIndexOfQueue));
                            _tmpProduct.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
                            _tmpProduct.setSoldOut(_cursor.getInt(_cursorIndexOfSoldOut));
                            _tmpProduct.setDiscount(_cursor.getLong(_cursorIndexOfDiscount));
                            _tmpProduct.setDiscountPercent(_cursor.getLong(_cursorIndexOfDiscountPercent));
                            _tmpProduct.setOldPrice(_cursor.getString(_cursorIndexOfOldPrice));
                            _tmpProduct.setActive(_cursor.getInt(_cursorIndexOfActive) != 0);
                            _tmpProduct.setLove(_cursor.getInt(_cursorIndexOfLove) != 0);
                            _tmpProduct.setGenderId(_cursor.getLong(_cursorIndexOfGenderId));
                            _tmpProduct.setBrandId(_cursor.getLong(_cursorIndexOfBrandId));
                            _tmpProduct.setCategoryId(_cursor.getLong(_cursorIndexOfCategoryId));
                            _tmpProduct.setOfferId(_cursor.getLong(_cursorIndexOfOfferId));
                            _tmpProduct.setFavorite(_cursor.getInt(_cursorIndexOfFavorite));
                            final ProductDetails _item = new ProductDetails();
                            _item.cartItem = _tmpCartItem;
                            _item.product = _tmpProduct;
                            // Two bag rows for the same product get the very same list objects for
                            // colours, sizes, images and cart items, not separate copies.
                            _item.colors = _collectionColorOption.get(_tmpProduct.getId());
                            _item.setSizes(_collectionSizes.get(_tmpProduct.getId()));
                            _item.productImages = _collectionProductImages.get(_tmpProduct.getId());
                            // The brand lookup uses the product's brandId, matching how the first
                            // pass keyed this map.
                            _item.brands = _collectionBrands.get(_tmpProduct.getBrandId());
                            _item.cartItems = _collectionCartItems.get(_tmpProduct.getId());
                            _result.add(_item);
                        }
                        // Marking the read transaction successful lets endTransaction commit it.
                        // An exception anywhere above skips this step and the transaction rolls
                        // back.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled query once the callable is garbage-collected. The same
                // statement serves every recomputation until then.
                _statement.release();
            }
        });
    }
}
