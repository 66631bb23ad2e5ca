/*
 * Stores product variants of sections in section_product, one row per variant id, with its section
 * link flattened into three columns. Each write opens a transaction around the insertion adapter.
 * replaceForSection adds an outer transaction around the inherited delete-then-insert so both
 * parts commit or roll back together. The constructor builds the adapter and the delete-by-section
 * statement once; both are public so SectionProductDaoBase can reach them through a cast. Rows
 * written here are the ones SectionDao.loadProducts reads back by section_id.
 */
package app.data.dao;

import app.bag.model.ProductVariant;
import app.bag.model.SectionLink;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

public final class SectionProductDao extends SectionProductDaoBase {
  public final RoomDatabase database;
  /**
   * INSERT OR REPLACE is keyed by id, so storing a variant whose id already exists replaces the
   * old row, including its section link.
   */
  public final EntityInsertionAdapter<ProductVariant> insertionAdapterOfProductVariant;
  /**
   * Parameter 1 is the section id; this statement is used when replaceForSection gets an empty
   * list.
   */
  public final SharedSQLiteStatement preparedStmtOfDeleteBySectionId;

  @Override
  public void replaceForSection(List<ProductVariant> products, long sectionId) {
    // Nested begin/end pairs in the parent method join this transaction, so if insertAll throws
    // after the stale rows were deleted, those rows come back.
    database.beginTransaction();
    try {
      super.replaceForSection(products, sectionId);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  public SectionProductDao(RoomDatabase database) {
    this.database = database;
    // bind fills all 22 placeholders in createQuery's column order: nullable strings bind NULL
    // when absent and booleans bind 1 or 0.
    insertionAdapterOfProductVariant = new EntityInsertionAdapter(database) {
      @Override
      public void bind(SupportSQLiteStatement stmt, Object value) {
        ProductVariant product = (ProductVariant) value;
        // The variant id is the primary key that INSERT OR REPLACE matches on.
        stmt.bindLong(1, product.getVariantId());
        if (product.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, product.getName());
        }
        if (product.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, product.getDescription());
        }
        if (product.getPrice() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, product.getPrice());
        }
        if (product.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, product.getImage());
        }
        if (product.getThumbnail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, product.getThumbnail());
        }
        stmt.bindLong(7, product.getDiscount());
        stmt.bindLong(8, product.getDiscountPercent());
        if (product.getDiscountPrice() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, product.getDiscountPrice());
        }
        // Stored as 1 or 0; loadProducts reads any non-zero value back as true.
        stmt.bindLong(10, (long) (product.isActive() ? 1 : 0));
        stmt.bindLong(11, (long) (product.isLove() ? 1 : 0));
        stmt.bindLong(12, product.getGenderId());
        stmt.bindLong(13, product.getBrandId());
        if (product.getBrandName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, product.getBrandName());
        }
        stmt.bindLong(15, product.getCategoryId());
        stmt.bindLong(16, product.getOfferId());
        // soldOut is written as its integer value, not as a flag.
        stmt.bindLong(17, product.getSoldOut());
        // The selected flag is written to the favorite column, the same column loadProducts reads
        // into setSelected.
        stmt.bindLong(18, (long) (product.isSelected() ? 1 : 0));
        if (product.getOldPrice() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, product.getOldPrice());
        }
        // The section, product and link ids go to the last three columns.
        SectionLink pivot = product.getPivot();
        if (pivot != null) {
          stmt.bindLong(20, pivot.getSectionId());
          stmt.bindLong(21, pivot.getProductId());
          stmt.bindLong(22, pivot.getLinkId());
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `section_product` (`id`,`name`,`description`,`price`,`image`,`thumbnail`,`discount`,`discountPercent`,`discountPrice`,`active`,`love`,`genderId`,`brandId`,`brandName`,`categoryId`,`offerId`,`soldOut`,`favorite`,`oldPrice`,`section_id`,`product_id`,`section_product_pivot_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    new EntityDeletionOrUpdateAdapter(database) {
      @Override
      public void bind(SupportSQLiteStatement stmt, Object value) {
        stmt.bindLong(1, ((ProductVariant) value).getVariantId());
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `section_product` WHERE `id` = ?";
      }
    };
    new EntityDeletionOrUpdateAdapter(database) {
      @Override
      public void bind(SupportSQLiteStatement stmt, Object value) {
        ProductVariant product = (ProductVariant) value;
        stmt.bindLong(1, product.getVariantId());
        if (product.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, product.getName());
        }
        if (product.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, product.getDescription());
        }
        if (product.getPrice() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, product.getPrice());
        }
        if (product.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, product.getImage());
        }
        if (product.getThumbnail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, product.getThumbnail());
        }
        stmt.bindLong(7, product.getDiscount());
        stmt.bindLong(8, product.getDiscountPercent());
        if (product.getDiscountPrice() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, product.getDiscountPrice());
        }
        stmt.bindLong(10, (long) (product.isActive() ? 1 : 0));
        stmt.bindLong(11, (long) (product.isLove() ? 1 : 0));
        stmt.bindLong(12, product.getGenderId());
        stmt.bindLong(13, product.getBrandId());
        if (product.getBrandName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, product.getBrandName());
        }
        stmt.bindLong(15, product.getCategoryId());
        stmt.bindLong(16, product.getOfferId());
        stmt.bindLong(17, product.getSoldOut());
        stmt.bindLong(18, (long) (product.isSelected() ? 1 : 0));
        if (product.getOldPrice() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, product.getOldPrice());
        }
        SectionLink pivot = product.getPivot();
        if (pivot != null) {
          stmt.bindLong(20, pivot.getSectionId());
          stmt.bindLong(21, pivot.getProductId());
          stmt.bindLong(22, pivot.getLinkId());
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        stmt.bindLong(23, product.getVariantId());
      }

      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `section_product` SET `id` = ?,`name` = ?,`description` = ?,`price` = ?,`image` = ?,`thumbnail` = ?,`discount` = ?,`discountPercent` = ?,`discountPrice` = ?,`active` = ?,`love` = ?,`genderId` = ?,`brandId` = ?,`brandName` = ?,`categoryId` = ?,`offerId` = ?,`soldOut` = ?,`favorite` = ?,`oldPrice` = ?,`section_id` = ?,`product_id` = ?,`section_product_pivot_id` = ? WHERE `id` = ?";
      }
    };
    preparedStmtOfDeleteBySectionId = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM section_product WHERE section_id = ?";
      }
    };
  }

  @Override
  public void insertAll(List<ProductVariant> products) {
    // Room's check fails here when called from inside a suspending transaction, before any write.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // One transaction covers the whole list: either every variant is written or, on an
      // exception, none is.
      insertionAdapterOfProductVariant.insert(products);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void save(final ProductVariant item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapterOfProductVariant.insert(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(final ProductVariant item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapterOfProductVariant.insert(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
