/*
 * Room data access for favorite products over one RoomDatabase. The constructor prepares an INSERT
 * OR REPLACE adapter for ProductSummary rows and shared delete statements. The write methods run
 * that adapter inside a transaction. getFavoriteProducts returns LiveData that re-reads the whole
 * table whenever favorite_product changes. replaceProducts opens an outer transaction around the
 * base class's select, delete and insert sequence, so the nested transactions commit as one.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bag.model.CollectionImage2;
import app.bag.model.ProductCollection;
import app.bag.model.ProductSummary;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class FavoriteProductDaoImpl extends FavoriteProductDaoBase {
  /**
   * FavoriteProductDaoBase reads this through a cast of the instance, alongside its own use here.
   */
  public final RoomDatabase __db;

  /**
   * Upserts ProductSummary rows; every insert path here goes through it, both single and batch.
   */
  public final EntityInsertionAdapter<ProductSummary> __insertionAdapterOfProductSummary;

  /**
   * Shared statement that clears the whole favorite_product table; callers acquire it and release
   * it around each use.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared statement that deletes one favorite product by the id bound at index 1.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteProduct;

  /**
   * Each adapter and shared statement stores only its SQL here; the database compiles it when the
   * statement is first acquired.
   */
  public FavoriteProductDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a product whose id already exists overwrites the stored row instead
    // of failing.
    this.__insertionAdapterOfProductSummary = new EntityInsertionAdapter<ProductSummary>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `favorite_product` (`id`,`name`,`brandName`,`image`,`thumbnail`,`price`,`discountPrice`,`discountPercent`,`brandId`,`genderId`,`categoryId`,`offerId`,`soldOut`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binding indexes follow the column list in the query: nullable strings bind NULL when
      // absent, and numeric fields bind as longs.
      @Override
      public void bind(SupportSQLiteStatement stmt, ProductSummary value) {
        stmt.bindLong(1, value.getProductId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getBrandName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBrandName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThumbnail());
        }
        stmt.bindLong(6, value.getPrice());
        if (value.getDiscountPrice() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDiscountPrice());
        }
        if (value.getDiscountPercent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDiscountPercent());
        }
        stmt.bindLong(9, value.getBrandId());
        stmt.bindLong(10, value.getGenderId());
        stmt.bindLong(11, value.getCategoryId());
        stmt.bindLong(12, value.getOfferId());
        stmt.bindLong(13, value.getSoldOut());
      }
    };
    // Maps a CollectionImage2 to favorite_collection_items as image id, nullable URL and
    // collection id.
    new EntityInsertionAdapter<CollectionImage2>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `favorite_collection_items` (`id`,`image`,`collection_id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectionImage2 value) {
        stmt.bindLong(1, value.getImageId());
        if (value.getImageUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageUrl());
        }
        stmt.bindLong(3, value.getCollectionId());
      }
    };
    // Maps a ProductCollection to favorite_collection as collection id and nullable name.
    new EntityInsertionAdapter<ProductCollection>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `favorite_collection` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductCollection value) {
        stmt.bindLong(1, value.getCollectionId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    // Delete-by-entity adapter keyed only on the product id.
    new EntityDeletionOrUpdateAdapter<ProductSummary>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `favorite_product` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductSummary value) {
        stmt.bindLong(1, value.getProductId());
      }
    };
    // UPDATE OR REPLACE resolves a uniqueness conflict by dropping the conflicting row instead of
    // aborting.
    new EntityDeletionOrUpdateAdapter<ProductSummary>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `favorite_product` SET `id` = ?,`name` = ?,`brandName` = ?,`image` = ?,`thumbnail` = ?,`price` = ?,`discountPrice` = ?,`discountPercent` = ?,`brandId` = ?,`genderId` = ?,`categoryId` = ?,`offerId` = ?,`soldOut` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductSummary value) {
        stmt.bindLong(1, value.getProductId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getBrandName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBrandName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThumbnail());
        }
        stmt.bindLong(6, value.getPrice());
        if (value.getDiscountPrice() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDiscountPrice());
        }
        if (value.getDiscountPercent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDiscountPercent());
        }
        stmt.bindLong(9, value.getBrandId());
        stmt.bindLong(10, value.getGenderId());
        stmt.bindLong(11, value.getCategoryId());
        stmt.bindLong(12, value.getOfferId());
        stmt.bindLong(13, value.getSoldOut());
        // Binds the product id again for the WHERE clause, so an update never moves a row to a
        // different id.
        stmt.bindLong(14, value.getProductId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite_product";
        return _query;
      }
    };
    // Shared statement that empties favorite_collection.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite_collection";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite_product WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Uses the same write path as insert and save: one upsert inside its own transaction.
   */
  @Override
  public void insertProduct(ProductSummary productSummary) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductSummary.insert(productSummary);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The outer transaction makes the base class's delete and insertAll, each of which opens its own
   * nested transaction, commit as one. An exception skips setTransactionSuccessful and rolls all
   * of them back.
   */
  @Override
  public void replaceProducts(List<ProductSummary> products) {
    __db.beginTransaction();
    try {
      super.replaceProducts(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The query is acquired once for each returned LiveData and reused on every re-run; the
   * invalidation tracker calls call again whenever favorite_product is modified.
   */
  @Override
  public LiveData<List<ProductSummary>> getFavoriteProducts() {
    final String _sql = "SELECT `favorite_product`.`id` AS `id`, `favorite_product`.`name` AS `name`, `favorite_product`.`brandName` AS `brandName`, `favorite_product`.`image` AS `image`, `favorite_product`.`thumbnail` AS `thumbnail`, `favorite_product`.`price` AS `price`, `favorite_product`.`discountPrice` AS `discountPrice`, `favorite_product`.`discountPercent` AS `discountPercent`, `favorite_product`.`brandId` AS `brandId`, `favorite_product`.`genderId` AS `genderId`, `favorite_product`.`categoryId` AS `categoryId`, `favorite_product`.`offerId` AS `offerId`, `favorite_product`.`soldOut` AS `soldOut` FROM favorite_product";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument asks for the read to run outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"favorite_product"}, false, new Callable<List<ProductSummary>>() {
      @Override
      public List<ProductSummary> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, and a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "discountPrice");
          final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discountPercent");
          final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
          final int _cursorIndexOfGenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "genderId");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offerId");
          final int _cursorIndexOfSoldOut = CursorUtil.getColumnIndexOrThrow(_cursor, "soldOut");
          // The capacity is preset to the row count so the list does not have to grow.
          final List<ProductSummary> _result = new ArrayList<ProductSummary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProductSummary _item;
            _item = new ProductSummary();
            // Each row becomes a fresh ProductSummary, filled through its setters with one value
            // for each selected column.
            _item.setProductId(_cursor.getLong(_cursorIndexOfProductId));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setBrandName(_cursor.getString(_cursorIndexOfBrandName));
            _item.setImage(_cursor.getString(_cursorIndexOfImage));
            _item.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
            _item.setPrice(_cursor.getLong(_cursorIndexOfPrice));
            _item.setDiscountPrice(_cursor.getString(_cursorIndexOfDiscountPrice));
            _item.setDiscountPercent(_cursor.getString(_cursorIndexOfDiscountPercent));
            _item.setBrandId(_cursor.getLong(_cursorIndexOfBrandId));
            _item.setGenderId(_cursor.getLong(_cursorIndexOfGenderId));
            _item.setCategoryId(_cursor.getLong(_cursorIndexOfCategoryId));
            _item.setOfferId(_cursor.getLong(_cursorIndexOfOfferId));
            _item.setSoldOut(_cursor.getLong(_cursorIndexOfSoldOut));
            _result.add(_item);
          }
          // Returns an empty list, not null, when the table has no rows.
          return _result;
        } finally {
          // Closes the cursor even if a column lookup throws; the shared query itself stays open
          // for later runs.
          _cursor.close();
        }
      }

      // Returns the pooled query once the callable is garbage collected, because every re-run
      // shares it until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The whole list is upserted in one transaction, so a failing row rolls back the entire batch.
   */
  @Override
  public void insertAll(List<ProductSummary> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductSummary.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Identical to insert and insertProduct: all three upsert one row inside a transaction.
   */
  @Override
  public void save(final ProductSummary item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductSummary.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the same upsert as save, so a product with an existing id replaces the stored row.
   */
  @Override
  public void insert(final ProductSummary item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductSummary.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
