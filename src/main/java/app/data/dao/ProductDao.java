/*
 * Stores and reads product rows in a Room-backed SQLite database. Every write goes through one
 * INSERT OR REPLACE adapter, and each call runs in its own transaction that commits only if the
 * insert returns without throwing. getProductById returns LiveData that re-runs its query whenever
 * any of six tables changes. That query reads the product row, registers the product id and brand
 * id as keys in per-relation maps, then has the five load methods fill those maps with colors,
 * sizes, images, brands and cart items through batched IN queries before it builds a
 * ProductDetails. The load methods only append to lists already in the map, so the keys must be
 * registered before they run.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.util.CursorUtil;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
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
 * Implements the DAO operations declared by ProductDaoBase against __db. If a caller already holds
 * a transaction on __db, each write method's own begin/end pair nests inside it, and the outer
 * transaction decides the commit.
 */
public final class ProductDao extends ProductDaoBase {
  /**
   * Database that every adapter, shared statement and query in this class runs against; the
   * transaction calls in each method are made on this same instance.
   */
  public final RoomDatabase __db;

  /**
   * Binds all 18 columns of a Product into an INSERT OR REPLACE, so a row that hits a uniqueness
   * conflict is replaced instead of making the insert throw; insertAll, upsertProduct, save and
   * insert all write through it.
   */
  public final EntityInsertionAdapter<Product> __insertionAdapterOfProduct;

  /**
   * Compiled once and reused for each delete; its single parameter is the product id.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Parameter order is the new favorite value first, then the id of the row to change.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateFavorite;

  /**
   * Removes every product row whose offerId equals the one bound parameter.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByOffer;

  /**
   * Binds offerId at position 1 and genderId at position 2, so only rows matching both are
   * deleted.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByOfferAndGender;

  public ProductDao(RoomDatabase __db) {
    super();
    this.__db = __db;
    // Room gets the SQL from createQuery and fills its parameters through bind, once for each
    // product inserted.
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // The 18 placeholders follow this column list, so bind must use matching positions, for
        // example name at 2, queue at 6 and favorite at 18; changing one side without the other
        // stores values in the wrong columns.
        return "INSERT OR REPLACE INTO `products` (`id`,`name`,`description`,`price`,`image`,`queue`,`thumbnail`,`soldOut`,`discount`,`discountPercent`,`oldPrice`,`active`,`love`,`genderId`,`brandId`,`categoryId`,`offerId`,`favorite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // The id is bound with no null check, so every inserted row carries the product's own id.
        stmt.bindLong(1, value.getId());
        // bindString does not accept a null value, so each text column is checked first and stored
        // as SQL NULL when its getter returns null.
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
        if (value.getPrice() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPrice());
        }
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        // Numeric columns such as queue, soldOut and the discounts are bound directly, with no
        // null branch.
        stmt.bindLong(6, value.getQueue());
        if (value.getThumbnail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getThumbnail());
        }
        stmt.bindLong(8, value.getSoldOut());
        stmt.bindLong(9, value.getDiscount());
        stmt.bindLong(10, value.getDiscountPercent());
        if (value.getOldPrice() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOldPrice());
        }
        final int _tmp;
        // Booleans are stored as the integers 1 and 0; getProductById reads them back with != 0,
        // so any non-zero value returns as true.
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isLove() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        // The four reference ids and favorite fill the last five positions, 14 through 18, in the
        // order of the column list.
        stmt.bindLong(14, value.getGenderId());
        stmt.bindLong(15, value.getBrandId());
        stmt.bindLong(16, value.getCategoryId());
        stmt.bindLong(17, value.getOfferId());
        stmt.bindLong(18, value.getFavorite());
      }
    };
    // Deletes the product row whose id matches the bound product's id; only getId() is bound.
    new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `products` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Rewrites all 18 columns of the row found by id; OR REPLACE means a new value that conflicts
    // with another row's unique key removes that other row instead of failing.
    new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `products` SET `id` = ?,`name` = ?,`description` = ?,`price` = ?,`image` = ?,`queue` = ?,`thumbnail` = ?,`soldOut` = ?,`discount` = ?,`discountPercent` = ?,`oldPrice` = ?,`active` = ?,`love` = ?,`genderId` = ?,`brandId` = ?,`categoryId` = ?,`offerId` = ?,`favorite` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // Positions 1 through 18 mirror the insert binding exactly, so both adapters must change
        // together if a column is added.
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
        if (value.getPrice() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPrice());
        }
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        stmt.bindLong(6, value.getQueue());
        if (value.getThumbnail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getThumbnail());
        }
        stmt.bindLong(8, value.getSoldOut());
        stmt.bindLong(9, value.getDiscount());
        stmt.bindLong(10, value.getDiscountPercent());
        if (value.getOldPrice() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOldPrice());
        }
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isLove() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        stmt.bindLong(14, value.getGenderId());
        stmt.bindLong(15, value.getBrandId());
        stmt.bindLong(16, value.getCategoryId());
        stmt.bindLong(17, value.getOfferId());
        stmt.bindLong(18, value.getFavorite());
        // Position 19 is the WHERE key and takes the same id as position 1, so the row keeps its
        // id and is located by it.
        stmt.bindLong(19, value.getId());
      }
    };
    // Deletes the row whose id equals the single bound value.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM products WHERE id=?";
        return _query;
      }
    };
    // Binding favorite before id follows the order of the two placeholders in the SQL.
    this.__preparedStmtOfUpdateFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE products SET favorite = ? WHERE id = ?";
        return _query;
      }
    };
    // Deletes all products tied to the bound offer id, whatever their gender.
    this.__preparedStmtOfDeleteByOffer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM products WHERE offerId=?";
        return _query;
      }
    };
    // Narrower than the offer-only delete: genderId must match as well.
    this.__preparedStmtOfDeleteByOfferAndGender = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM products WHERE offerId=? AND genderId=?";
        return _query;
      }
    };
    // Deletes every product whose brandId equals the single bound value.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM products WHERE brandId=?";
        return _query;
      }
    };
    // Brand id binds at 1 and gender id at 2, so both must match for a row to go.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM products WHERE brandId=? AND genderId=?";
        return _query;
      }
    };
    // Deletes every product in the category given by the single bound value.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM products WHERE categoryId=?";
        return _query;
      }
    };
    // Category id binds first and gender id second, matching the placeholder order.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM products WHERE categoryId=? AND genderId=?";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list in one transaction, so either every product is stored or none is.
   */
  @Override
  public void insertAll(final List<Product> products) {
    // Throws if called from inside a Room suspending transaction, where a blocking transaction on
    // this thread would clash with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds each product into the same compiled statement in turn; if the second of
      // three products fails, the exception skips setTransactionSuccessful and the first one is
      // rolled back too.
      __insertionAdapterOfProduct.insert(products);
      // Must come after every insert; endTransaction commits only when this flag was set and
      // otherwise rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction is always closed and the connection
      // is not left holding it.
      __db.endTransaction();
    }
  }

  /**
   * Runs the base class's deleteProducts inside one transaction on __db, committing only if that
   * call returns normally.
   */
  @Override
  public void deleteProducts(final List<Product> products, final long offerId, final long genderId) {
    __db.beginTransaction();
    try {
      // Any exception thrown here skips setTransactionSuccessful, so endTransaction in the finally
      // block rolls the work back.
      super.deleteProducts(products, offerId, genderId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Because the adapter uses INSERT OR REPLACE, this single call either adds the product or
   * overwrites the conflicting row, so no separate update path is needed.
   */
  @Override
  public void upsertProduct(final Product product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-row insert through the shared adapter, committed as its own transaction.
      __insertionAdapterOfProduct.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns LiveData that recomputes the full ProductDetails for productId, emitting null when no
   * product row matches.
   */
  @Override
  public LiveData<ProductDetails> getProductById(final long productId) {
    // Selects every product column under its plain name so the column-index lookups below find
    // them; if several rows matched, ORDER BY queue,id decides which one the moveToFirst below
    // reads.
    final String _sql = "SELECT `products`.`id` AS `id`, `products`.`name` AS `name`, `products`.`description` AS `description`, `products`.`price` AS `price`, `products`.`image` AS `image`, `products`.`queue` AS `queue`, `products`.`thumbnail` AS `thumbnail`, `products`.`soldOut` AS `soldOut`, `products`.`discount` AS `discount`, `products`.`discountPercent` AS `discountPercent`, `products`.`oldPrice` AS `oldPrice`, `products`.`active` AS `active`, `products`.`love` AS `love`, `products`.`genderId` AS `genderId`, `products`.`brandId` AS `brandId`, `products`.`categoryId` AS `categoryId`, `products`.`offerId` AS `offerId`, `products`.`favorite` AS `favorite` FROM products WHERE id = ? ORDER BY queue,id ASC";
    // Takes a pooled query with room for one argument; it is handed back to the pool in finalize,
    // not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, productId);
    // The six table names cover the product and every related table the loaders read, so a change
    // to any of them re-runs the callable and the LiveData emits fresh details; the true flag
    // marks the computation as transactional.
    return __db.getInvalidationTracker().createLiveData(new String[]{"colors","sizes","product_images","brands","bag_products","products"}, true, new Callable<ProductDetails>() {
      @Override
      public ProductDetails call() throws Exception {
        // Running the main query and the five loads in one transaction means they all see the same
        // database state, even if another thread writes in between.
        __db.beginTransaction();
        try {
          // Runs the bound query against __db with no cancellation signal.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // The OrThrow lookups fail with an exception if a selected column is missing, unlike
            // the loaders, which get -1 and skip that column.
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
            // One map per relation, with a starting capacity of 10; the colors, sizes, images and
            // cart-items maps are keyed by product id, while the brands map is keyed by brandId.
            final LongSparseArray<ArrayList<ColorOption>> _collectionColorOption = new LongSparseArray<ArrayList<ColorOption>>(10);
            final LongSparseArray<ArrayList<ProductSize>> _collectionSizes = new LongSparseArray<ArrayList<ProductSize>>(10);
            final LongSparseArray<ArrayList<ProductImage>> _collectionProductImages = new LongSparseArray<ArrayList<ProductImage>>(10);
            final LongSparseArray<ArrayList<Brand>> _collectionBrands = new LongSparseArray<ArrayList<Brand>>(10);
            final LongSparseArray<ArrayList<CartItem>> _collectionCartItems = new LongSparseArray<ArrayList<CartItem>>(10);
            // The first pass only registers keys: each key gets one empty list, and a later row
            // with the same key reuses that list. If two rows both had id 7, the IN query would
            // still contain 7 once.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              // A row with a null id registers no list; the later lookup then falls back to a new
              // empty list.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<ColorOption> _tmpRelation = _collectionColorOption.get(_tmpKey);
                if (_tmpRelation == null) {
                  _tmpRelation = new ArrayList<ColorOption>();
                  _collectionColorOption.put(_tmpKey, _tmpRelation);
                }
              }
              final long _tmpKey_1;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<ProductSize> _tmpRelation_1 = _collectionSizes.get(_tmpKey_1);
                if (_tmpRelation_1 == null) {
                  _tmpRelation_1 = new ArrayList<ProductSize>();
                  _collectionSizes.put(_tmpKey_1, _tmpRelation_1);
                }
              }
              final long _tmpKey_2;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<ProductImage> _tmpRelation_2 = _collectionProductImages.get(_tmpKey_2);
                if (_tmpRelation_2 == null) {
                  _tmpRelation_2 = new ArrayList<ProductImage>();
                  _collectionProductImages.put(_tmpKey_2, _tmpRelation_2);
                }
              }
              final long _tmpKey_3;
              // Brands are keyed by the product's brandId, so loadBrands receives brand ids, not
              // product ids.
              if (!_cursor.isNull(_cursorIndexOfBrandId)) {
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfBrandId);
                ArrayList<Brand> _tmpRelation_3 = _collectionBrands.get(_tmpKey_3);
                if (_tmpRelation_3 == null) {
                  _tmpRelation_3 = new ArrayList<Brand>();
                  _collectionBrands.put(_tmpKey_3, _tmpRelation_3);
                }
              }
              final long _tmpKey_4;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<CartItem> _tmpRelation_4 = _collectionCartItems.get(_tmpKey_4);
                if (_tmpRelation_4 == null) {
                  _tmpRelation_4 = new ArrayList<CartItem>();
                  _collectionCartItems.put(_tmpKey_4, _tmpRelation_4);
                }
              }
            }
            // Puts the cursor back before its first row once the key-registration pass is done;
            // the product is read afterwards through moveToFirst.
            _cursor.moveToPosition(-1);
            // Each loader fills the lists already stored in its map, so it must run after the
            // registration pass and before the lists are read below.
            loadColors(_collectionColorOption);
            loadSizes(_collectionSizes);
            loadProductImages(_collectionProductImages);
            loadBrands(_collectionBrands);
            loadBagProducts(_collectionCartItems);
            final ProductDetails _result;
            // An empty cursor leaves moveToFirst false, and the method then returns null instead
            // of a ProductDetails.
            if (_cursor.moveToFirst()) {
              final Product _tmpProduct;
              // The product object is null only when all 18 columns of the row are null; if any
              // one column has a value, a Product is built.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfQueue) && _cursor.isNull(_cursorIndexOfThumbnail) && _cursor.isNull(_cursorIndexOfSoldOut) && _cursor.isNull(_cursorIndexOfDiscount) && _cursor.isNull(_cursorIndexOfDiscountPercent) && _cursor.isNull(_cursorIndexOfOldPrice) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfLove) && _cursor.isNull(_cursorIndexOfGenderId) && _cursor.isNull(_cursorIndexOfBrandId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfOfferId) && _cursor.isNull(_cursorIndexOfFavorite)) {
                _tmpProduct = null;
              } else {
                _tmpProduct = new Product();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _tmpProduct.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _tmpProduct.setName(_tmpName);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _tmpProduct.setDescription(_tmpDescription);
                final String _tmpPrice;
                _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                _tmpProduct.setPrice(_tmpPrice);
                final String _tmpImage;
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
                _tmpProduct.setImage(_tmpImage);
                final int _tmpQueue;
                _tmpQueue = _cursor.getInt(_cursorIndexOfQueue);
                _tmpProduct.setQueue(_tmpQueue);
                final String _tmpThumbnail;
                _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                _tmpProduct.setThumbnail(_tmpThumbnail);
                final int _tmpSoldOut;
                _tmpSoldOut = _cursor.getInt(_cursorIndexOfSoldOut);
                _tmpProduct.setSoldOut(_tmpSoldOut);
                final long _tmpDiscount;
                _tmpDiscount = _cursor.getLong(_cursorIndexOfDiscount);
                _tmpProduct.setDiscount(_tmpDiscount);
                final long _tmpDiscountPercent;
                _tmpDiscountPercent = _cursor.getLong(_cursorIndexOfDiscountPercent);
                _tmpProduct.setDiscountPercent(_tmpDiscountPercent);
                final String _tmpOldPrice;
                _tmpOldPrice = _cursor.getString(_cursorIndexOfOldPrice);
                _tmpProduct.setOldPrice(_tmpOldPrice);
                final boolean _tmpActive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfActive);
                // The integer column becomes a boolean: 0 gives false and any other value gives
                // true.
                _tmpActive = _tmp != 0;
                _tmpProduct.setActive(_tmpActive);
                final boolean _tmpLove;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfLove);
                _tmpLove = _tmp_1 != 0;
                _tmpProduct.setLove(_tmpLove);
                final long _tmpGenderId;
                _tmpGenderId = _cursor.getLong(_cursorIndexOfGenderId);
                _tmpProduct.setGenderId(_tmpGenderId);
                final long _tmpBrandId;
                _tmpBrandId = _cursor.getLong(_cursorIndexOfBrandId);
                _tmpProduct.setBrandId(_tmpBrandId);
                final long _tmpCategoryId;
                _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                _tmpProduct.setCategoryId(_tmpCategoryId);
                final long _tmpOfferId;
                _tmpOfferId = _cursor.getLong(_cursorIndexOfOfferId);
                _tmpProduct.setOfferId(_tmpOfferId);
                final int _tmpFavorite;
                _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
                _tmpProduct.setFavorite(_tmpFavorite);
              }
              // Reads back the list the color loader filled for this product id; a missing key or
              // null id yields an empty list, so colors is never null.
              ArrayList<ColorOption> _tmpListColorOption = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_5;
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                _tmpListColorOption = _collectionColorOption.get(_tmpKey_5);
              }
              if (_tmpListColorOption == null) {
                _tmpListColorOption = new ArrayList<ColorOption>();
              }
              // Sizes follow the same pattern, with an empty list when no entry exists for this
              // id.
              ArrayList<ProductSize> _tmpListSizes = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_6;
                _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
                _tmpListSizes = _collectionSizes.get(_tmpKey_6);
              }
              if (_tmpListSizes == null) {
                _tmpListSizes = new ArrayList<ProductSize>();
              }
              // Image list for this product id, falling back to an empty list.
              ArrayList<ProductImage> _tmpListProductImages = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_7;
                _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
                _tmpListProductImages = _collectionProductImages.get(_tmpKey_7);
              }
              if (_tmpListProductImages == null) {
                _tmpListProductImages = new ArrayList<ProductImage>();
              }
              // Looked up by brandId rather than id, matching the key used when this map was
              // filled.
              ArrayList<Brand> _tmpListBrands = null;
              if (!_cursor.isNull(_cursorIndexOfBrandId)) {
                final long _tmpKey_8;
                _tmpKey_8 = _cursor.getLong(_cursorIndexOfBrandId);
                _tmpListBrands = _collectionBrands.get(_tmpKey_8);
              }
              if (_tmpListBrands == null) {
                _tmpListBrands = new ArrayList<Brand>();
              }
              // Cart items come from bag_products rows whose product_id equals this product's id,
              // defaulting to an empty list.
              ArrayList<CartItem> _tmpListCartItems = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_9;
                _tmpKey_9 = _cursor.getLong(_cursorIndexOfId);
                _tmpListCartItems = _collectionCartItems.get(_tmpKey_9);
              }
              if (_tmpListCartItems == null) {
                _tmpListCartItems = new ArrayList<CartItem>();
              }
              // Sizes go in through setSizes while the other lists are assigned to fields
              // directly; all five lists are non-null by this point.
              _result = new ProductDetails();
              _result.product = _tmpProduct;
              _result.colors = _tmpListColorOption;
              _result.setSizes(_tmpListSizes);
              _result.productImages = _tmpListProductImages;
              _result.brands = _tmpListBrands;
              _result.cartItems = _tmpListCartItems;
            } else {
              _result = null;
            }
            // The work here is reads only, but without this call endTransaction would treat the
            // transaction as failed and roll it back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends, on every path out, including an
            // exception.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the pooled query only when the callable is garbage-collected, so the bound
      // statement lives as long as the LiveData that owns it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Fills each list in the map with the colors whose productId equals that list's key. An empty
   * map returns at once, with no query.
   */
  public final void loadColors(final LongSparseArray<ArrayList<ColorOption>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Load in chunks of at most 999 keys
    if(_map.size() > 999) {
      // With more than 999 keys, the map is split into chunks of up to 999 and each chunk
      // recurses, so no single IN clause binds more than 999 parameters. For example, 2500 keys
      // give chunks of 999, 999 and 502.
      LongSparseArray<ArrayList<ColorOption>> _tmpInnerMap = new LongSparseArray<ArrayList<ColorOption>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // keyAt and valueAt walk the keys in ascending order; the chunk holds the caller's own
        // list objects, so the recursive call fills them in place.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is loaded at once, and a new map is started for the next 999 keys.
        if (_tmpIndex == 999) {
          loadColors(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ColorOption>>(999);
          _tmpIndex = 0;
        }
      }
      // Loads the last partial chunk; it is skipped when the key count is an exact multiple of
      // 999.
      if (_tmpIndex > 0) {
        loadColors(_tmpInnerMap);
      }
      // Returns here so the chunked call never falls through to the single-query path with the
      // full, oversized map.
      return;
    }
    // Builds the IN clause with one placeholder per key; for 3 keys, appendPlaceholders adds
    // "?,?,?".
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`name`,`code`,`texture`,`productId`,`selected` FROM `colors` WHERE `productId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Exactly one bound argument per key, with nothing else bound.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in index order from position 1, so the nth placeholder gets the nth key.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column is missing from the result, the method returns and every list stays
      // empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "productId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Each other column is optional: an index of -1 skips its setter, and the ColorOption keeps
      // its default for that field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndex(_cursor, "code");
      final int _cursorIndexOfTexture = CursorUtil.getColumnIndex(_cursor, "texture");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(_cursor, "productId");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndex(_cursor, "selected");
      while (_cursor.moveToNext()) {
        // Rows with a null key, or a key absent from the map, are skipped, so only requested
        // products get colors.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<ColorOption> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ColorOption _item_1 = new ColorOption();
            if (_cursorIndexOfId != -1) {
              _item_1.setColorId(_cursor.getLong(_cursorIndexOfId));
            }
            if (_cursorIndexOfName != -1) {
              _item_1.setName(_cursor.getString(_cursorIndexOfName));
            }
            if (_cursorIndexOfCode != -1) {
              _item_1.setCode(_cursor.getString(_cursorIndexOfCode));
            }
            if (_cursorIndexOfTexture != -1) {
              _item_1.setTexture(_cursor.getString(_cursorIndexOfTexture));
            }
            if (_cursorIndexOfProductId != -1) {
              _item_1.setQuantity(_cursor.getLong(_cursorIndexOfProductId));
            }
            if (_cursorIndexOfSelected != -1) {
              // The selected flag is stored as an integer, and any non-zero value becomes true.
              _item_1.setSelected(_cursor.getInt(_cursorIndexOfSelected) != 0);
            }
            // A product can collect many colors; their order follows the cursor, and the query has
            // no ORDER BY.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each product-id list with matching rows from sizes, using the same empty-map check and
   * 999-key chunking as loadColors.
   */
  public final void loadSizes(final LongSparseArray<ArrayList<ProductSize>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Load in chunks of at most 999 keys
    if(_map.size() > 999) {
      // Same chunking: a chunk is flushed at 999 keys and any remainder after the loop, all
      // sharing the caller's list objects.
      LongSparseArray<ArrayList<ProductSize>> _tmpInnerMap = new LongSparseArray<ArrayList<ProductSize>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadSizes(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ProductSize>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadSizes(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Seven columns are selected from sizes, filtered by productId over one placeholder per key.
    _stringBuilder.append("SELECT `id`,`code`,`queue`,`quantity`,`productId`,`innerId`,`selected` FROM `sizes` WHERE `productId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing productId column ends the load with every list left empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "productId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndex(_cursor, "code");
      final int _cursorIndexOfQueue = CursorUtil.getColumnIndex(_cursor, "queue");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(_cursor, "quantity");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(_cursor, "productId");
      final int _cursorIndexOfInnerId = CursorUtil.getColumnIndex(_cursor, "innerId");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndex(_cursor, "selected");
      while (_cursor.moveToNext()) {
        // Only rows whose productId is non-null and was requested produce a ProductSize.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<ProductSize> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ProductSize _item_1 = new ProductSize();
            if (_cursorIndexOfId != -1) {
              _item_1.setSizeId(_cursor.getLong(_cursorIndexOfId));
            }
            if (_cursorIndexOfCode != -1) {
              _item_1.setCode(_cursor.getString(_cursorIndexOfCode));
            }
            if (_cursorIndexOfQueue != -1) {
              _item_1.setQueue(_cursor.getInt(_cursorIndexOfQueue));
            }
            if (_cursorIndexOfQuantity != -1) {
              _item_1.setOrder(_cursor.getInt(_cursorIndexOfQuantity));
            }
            if (_cursorIndexOfProductId != -1) {
              _item_1.setStock(_cursor.getLong(_cursorIndexOfProductId));
            }
            if (_cursorIndexOfInnerId != -1) {
              _item_1.setReserved(_cursor.getLong(_cursorIndexOfInnerId));
            }
            if (_cursorIndexOfSelected != -1) {
              _item_1.setSelected(_cursor.getInt(_cursorIndexOfSelected) != 0);
            }
            // Appended to the product's list in cursor order.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Loads product_images rows for each product id in the map, with the same skip for an empty map
   * and the same 999-key chunking.
   */
  public final void loadProductImages(final LongSparseArray<ArrayList<ProductImage>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Load in chunks of at most 999 keys
    if(_map.size() > 999) {
      // Chunks of up to 999 keys, each loaded by a recursive call that appends to the shared
      // lists.
      LongSparseArray<ArrayList<ProductImage>> _tmpInnerMap = new LongSparseArray<ArrayList<ProductImage>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadProductImages(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ProductImage>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadProductImages(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Only id, image and productId are read from product_images.
    _stringBuilder.append("SELECT `id`,`image`,`productId` FROM `product_images` WHERE `productId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without a productId column, no image can be matched to its product, so the method returns
      // early.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "productId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndex(_cursor, "image");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(_cursor, "productId");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<ProductImage> _tmpRelation = _map.get(_tmpKey);
          // Keys not present in the map are ignored, which matters for any rows outside the bound
          // set.
          if (_tmpRelation != null) {
            final ProductImage _item_1 = new ProductImage();
            if (_cursorIndexOfId != -1) {
              _item_1.setId(_cursor.getLong(_cursorIndexOfId));
            }
            if (_cursorIndexOfImage != -1) {
              _item_1.setImage(_cursor.getString(_cursorIndexOfImage));
            }
            if (_cursorIndexOfProductId != -1) {
              _item_1.setProductId(_cursor.getLong(_cursorIndexOfProductId));
            }
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Here the map keys are brand ids, not product ids: each list receives the brands row whose
   * brand_id equals its key.
   */
  public final void loadBrands(final LongSparseArray<ArrayList<Brand>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Load in chunks of at most 999 keys
    if(_map.size() > 999) {
      // Chunking works the same way as in the other loaders, keeping each IN list at no more than
      // 999 parameters.
      LongSparseArray<ArrayList<Brand>> _tmpInnerMap = new LongSparseArray<ArrayList<Brand>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadBrands(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Brand>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadBrands(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Brand columns carry a brand_ prefix, and the IN filter is on brand_id.
    _stringBuilder.append("SELECT `brand_id`,`brand_name`,`brand_description`,`brand_image`,`brand_logo`,`brand_queue`,`brand_active`,`top` FROM `brands` WHERE `brand_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The same brand_id column serves both as the match key and as the brand's own id below.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "brand_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndex(_cursor, "brand_id");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndex(_cursor, "brand_name");
      final int _cursorIndexOfBrandDescription = CursorUtil.getColumnIndex(_cursor, "brand_description");
      final int _cursorIndexOfBrandImage = CursorUtil.getColumnIndex(_cursor, "brand_image");
      final int _cursorIndexOfBrandLogo = CursorUtil.getColumnIndex(_cursor, "brand_logo");
      final int _cursorIndexOfBrandQueue = CursorUtil.getColumnIndex(_cursor, "brand_queue");
      final int _cursorIndexOfBrandActive = CursorUtil.getColumnIndex(_cursor, "brand_active");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndex(_cursor, "top");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<Brand> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Brand _item_1 = new Brand();
            if (_cursorIndexOfBrandId != -1) {
              _item_1.setId(_cursor.getLong(_cursorIndexOfBrandId));
            }
            if (_cursorIndexOfBrandName != -1) {
              _item_1.setName(_cursor.getString(_cursorIndexOfBrandName));
            }
            if (_cursorIndexOfBrandDescription != -1) {
              _item_1.setDescription(_cursor.getString(_cursorIndexOfBrandDescription));
            }
            if (_cursorIndexOfBrandImage != -1) {
              _item_1.setImage(_cursor.getString(_cursorIndexOfBrandImage));
            }
            if (_cursorIndexOfBrandLogo != -1) {
              _item_1.setLogo(_cursor.getString(_cursorIndexOfBrandLogo));
            }
            if (_cursorIndexOfBrandQueue != -1) {
              _item_1.setQueue(_cursor.getLong(_cursorIndexOfBrandQueue));
            }
            if (_cursorIndexOfBrandActive != -1) {
              // brand_active is stored as an integer and becomes true for any non-zero value.
              _item_1.setActive(_cursor.getInt(_cursorIndexOfBrandActive) != 0);
            }
            if (_cursorIndexOfTop != -1) {
              _item_1.setTop(_cursor.getInt(_cursorIndexOfTop));
            }
            // If several brands rows shared one brand_id, all of them would be added to that key's
            // list.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each product-id list with the bag_products rows whose product_id matches, using the same
   * empty-map check and chunking as the other loaders.
   */
  public final void loadBagProducts(final LongSparseArray<ArrayList<CartItem>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Load in chunks of at most 999 keys
    if(_map.size() > 999) {
      // Lists keep their identity across chunks, so getProductById sees the cart items once all
      // recursive calls have finished.
      LongSparseArray<ArrayList<CartItem>> _tmpInnerMap = new LongSparseArray<ArrayList<CartItem>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadBagProducts(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<CartItem>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadBagProducts(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The filter column here is product_id, with an underscore, unlike the productId column used
    // by the colors, sizes and images tables.
    _stringBuilder.append("SELECT `bagId`,`product_id`,`quantity`,`size_id`,`color_id` FROM `bag_products` WHERE `product_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A result without product_id returns early, leaving every cart list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfBagId = CursorUtil.getColumnIndex(_cursor, "bagId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(_cursor, "product_id");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(_cursor, "quantity");
      final int _cursorIndexOfSizeId = CursorUtil.getColumnIndex(_cursor, "size_id");
      final int _cursorIndexOfColorId = CursorUtil.getColumnIndex(_cursor, "color_id");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<CartItem> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final CartItem _item_1 = new CartItem();
            if (_cursorIndexOfBagId != -1) {
              _item_1.setLocalId(_cursor.getLong(_cursorIndexOfBagId));
            }
            if (_cursorIndexOfProductId != -1) {
              _item_1.setProductId(_cursor.getLong(_cursorIndexOfProductId));
            }
            if (_cursorIndexOfQuantity != -1) {
              // Quantity is read as an int, and sizeId and colorId as longs.
              _item_1.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
            }
            if (_cursorIndexOfSizeId != -1) {
              _item_1.setSizeId(_cursor.getLong(_cursorIndexOfSizeId));
            }
            if (_cursorIndexOfColorId != -1) {
              _item_1.setColorId(_cursor.getLong(_cursorIndexOfColorId));
            }
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same body as upsertProduct and insert: one product written with INSERT OR REPLACE in its own
   * transaction.
   */
  @Override
  public void save(final Product item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failure skips setTransactionSuccessful, so nothing from this call is kept.
      __insertionAdapterOfProduct.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Despite the plain name, the shared adapter's OR REPLACE lets this overwrite a conflicting row
   * instead of failing.
   */
  @Override
  public void insert(final Product item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Committed on its own, or as part of the caller's outer transaction if one is already open.
      __insertionAdapterOfProduct.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
