/*
 * Room-backed writer for the product_images table. Plain writes go through one INSERT OR REPLACE
 * adapter, each wrapped in a transaction. replaceByProductId wraps the base class's
 * delete-then-insert in an outer transaction, so the delete and the new images commit together or
 * not at all. The delete-by-product statement and the database are public so that the base class
 * can reach them.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bag.model.ProductImage;

import java.util.List;

public final class ProductImageDaoImpl extends ProductImageDaoBase {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ProductImage> __insertionAdapterOfProductImage;

  /**
   * Pooled DELETE for one productId; each acquire must be paired with a release, as the base
   * class's replaceByProductId does on both of its paths.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByProductId;

  public ProductImageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductImage = new EntityInsertionAdapter<ProductImage>(__db) {
      @Override
      public String createQuery() {
        // A conflicting row, such as one with the same id, is replaced rather than rejected.
        return "INSERT OR REPLACE INTO `product_images` (`id`,`image`,`productId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductImage value) {
        stmt.bindLong(1, value.getId());
        if (value.getImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImage());
        }
        // productId comes from the item itself, so a caller that replaces a product's images must
        // set it on each item.
        stmt.bindLong(3, value.getProductId());
      }
    };
    new EntityDeletionOrUpdateAdapter<ProductImage>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `product_images` WHERE `id` = ? AND `productId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductImage value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getProductId());
      }
    };
    new EntityDeletionOrUpdateAdapter<ProductImage>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `product_images` SET `id` = ?,`image` = ?,`productId` = ? WHERE `id` = ? AND `productId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductImage value) {
        stmt.bindLong(1, value.getId());
        if (value.getImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImage());
        }
        stmt.bindLong(3, value.getProductId());
        stmt.bindLong(4, value.getId());
        stmt.bindLong(5, value.getProductId());
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product_images";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByProductId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product_images WHERE productId =?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<ProductImage> productImages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All images are written in one transaction: a failure on any element undoes the batch, and
      // an empty list writes nothing.
      __insertionAdapterOfProductImage.insert(productImages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceByProductId(final List<ProductImage> items, final long productId) {
    // The base method opens its own transactions for the delete and for insertAll; nested inside
    // this one, they commit only when this outer one ends successfully. If either step throws, the
    // whole replacement rolls back, for example leaving the product's old images in place.
    __db.beginTransaction();
    try {
      super.replaceByProductId(items, productId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same statement as insert, so an image with an existing id is overwritten.
   */
  @Override
  public void save(final ProductImage item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductImage.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ProductImage item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductImage.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
