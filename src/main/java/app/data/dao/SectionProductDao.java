package app.data.dao;

import app.bag.model.ProductVariant;
import app.bag.model.SectionLink;
import d.v.EntityDeletionOrUpdateAdapter;
import d.v.EntityInsertionAdapter;
import d.v.RoomDatabase;
import d.v.SharedSQLiteStatement;
import d.x.a.SupportSQLiteStatement;

import java.util.List;

/**
 * Writes product variants into `section_product`. SectionDao.loadProducts reads them back with a
 * SELECT that lists the same 22 columns in the same order.
 */
public final class SectionProductDao extends SectionProductDaoBase {
  public final RoomDatabase database;
  public final EntityInsertionAdapter<ProductVariant> insertionAdapterOfProductVariant;
  public final SharedSQLiteStatement preparedStmtOfDeleteBySectionId;

  /**
   * Wraps the base replace so the delete and the insert fall inside one c()/n()/f() bracket. f()
   * always runs through finally.
   */
  @Override
  public void replaceForSection(List<ProductVariant> products, long sectionId) {
    database.c();
    try {
      super.replaceForSection(products, sectionId);
      database.n();
    } finally {
      database.f();
    }
  }

  public SectionProductDao(RoomDatabase database) {
    this.database = database;
    // Each of the 22 slots matches one column of the insert below, counting from 1. Adding a
    // column means shifting every later index and the placeholder count, both here and in
    // loadProducts.
    insertionAdapterOfProductVariant = new EntityInsertionAdapter(database) {
      @Override
      public void a(SupportSQLiteStatement stmt, Object value) {
        ProductVariant product = (ProductVariant) value;
        // The variant id is the row id. Inserting a variant whose id is already stored replaces
        // that row, whatever section it was in before.
        stmt.a(1, product.getVariantId());
        if (product.getName() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, product.getName());
        }
        if (product.getDescription() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, product.getDescription());
        }
        if (product.getPrice() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, product.getPrice());
        }
        if (product.getImage() == null) {
          stmt.a(5);
        } else {
          stmt.a(5, product.getImage());
        }
        if (product.getThumbnail() == null) {
          stmt.a(6);
        } else {
          stmt.a(6, product.getThumbnail());
        }
        stmt.a(7, product.getDiscount());
        stmt.a(8, product.getDiscountPercent());
        if (product.getDiscountPrice() == null) {
          stmt.a(9);
        } else {
          stmt.a(9, product.getDiscountPrice());
        }
        // Booleans are written as 1 or 0, and loadProducts reads any nonzero value back as true.
        stmt.a(10, (long) (product.isActive() ? 1 : 0));
        stmt.a(11, (long) (product.isLove() ? 1 : 0));
        stmt.a(12, product.getGenderId());
        stmt.a(13, product.getBrandId());
        if (product.getBrandName() == null) {
          stmt.a(14);
        } else {
          stmt.a(14, product.getBrandName());
        }
        stmt.a(15, product.getCategoryId());
        stmt.a(16, product.getOfferId());
        stmt.a(17, product.getSoldOut());
        // isSelected() is written into the `favorite` column.
        stmt.a(18, (long) (product.isSelected() ? 1 : 0));
        if (product.getOldPrice() == null) {
          stmt.a(19);
        } else {
          stmt.a(19, product.getOldPrice());
        }
        // Without a pivot, the three link slots take the same single-argument branch used for null
        // strings. loadProducts skips rows whose section_id is null.
        SectionLink pivot = product.getPivot();
        if (pivot != null) {
          stmt.a(20, pivot.getSectionId());
          stmt.a(21, pivot.getProductId());
          stmt.a(22, pivot.getLinkId());
        } else {
          stmt.a(20);
          stmt.a(21);
          stmt.a(22);
        }
      }

      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `section_product` (`id`,`name`,`description`,`price`,`image`,`thumbnail`,`discount`,`discountPercent`,`discountPrice`,`active`,`love`,`genderId`,`brandId`,`brandName`,`categoryId`,`offerId`,`soldOut`,`favorite`,`oldPrice`,`section_id`,`product_id`,`section_product_pivot_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    new EntityDeletionOrUpdateAdapter(database) {
      @Override
      public void a(SupportSQLiteStatement stmt, Object value) {
        stmt.a(1, ((ProductVariant) value).getVariantId());
      }

      @Override
      public String c() {
        return "DELETE FROM `section_product` WHERE `id` = ?";
      }
    };
    // Slots 1 to 22 repeat the insert binding, and slot 23 picks the row by its current variant
    // id.
    new EntityDeletionOrUpdateAdapter(database) {
      @Override
      public void a(SupportSQLiteStatement stmt, Object value) {
        ProductVariant product = (ProductVariant) value;
        stmt.a(1, product.getVariantId());
        if (product.getName() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, product.getName());
        }
        if (product.getDescription() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, product.getDescription());
        }
        if (product.getPrice() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, product.getPrice());
        }
        if (product.getImage() == null) {
          stmt.a(5);
        } else {
          stmt.a(5, product.getImage());
        }
        if (product.getThumbnail() == null) {
          stmt.a(6);
        } else {
          stmt.a(6, product.getThumbnail());
        }
        stmt.a(7, product.getDiscount());
        stmt.a(8, product.getDiscountPercent());
        if (product.getDiscountPrice() == null) {
          stmt.a(9);
        } else {
          stmt.a(9, product.getDiscountPrice());
        }
        stmt.a(10, (long) (product.isActive() ? 1 : 0));
        stmt.a(11, (long) (product.isLove() ? 1 : 0));
        stmt.a(12, product.getGenderId());
        stmt.a(13, product.getBrandId());
        if (product.getBrandName() == null) {
          stmt.a(14);
        } else {
          stmt.a(14, product.getBrandName());
        }
        stmt.a(15, product.getCategoryId());
        stmt.a(16, product.getOfferId());
        stmt.a(17, product.getSoldOut());
        stmt.a(18, (long) (product.isSelected() ? 1 : 0));
        if (product.getOldPrice() == null) {
          stmt.a(19);
        } else {
          stmt.a(19, product.getOldPrice());
        }
        SectionLink pivot = product.getPivot();
        if (pivot != null) {
          stmt.a(20, pivot.getSectionId());
          stmt.a(21, pivot.getProductId());
          stmt.a(22, pivot.getLinkId());
        } else {
          stmt.a(20);
          stmt.a(21);
          stmt.a(22);
        }
        stmt.a(23, product.getVariantId());
      }

      @Override
      public String c() {
        return "UPDATE OR REPLACE `section_product` SET `id` = ?,`name` = ?,`description` = ?,`price` = ?,`image` = ?,`thumbnail` = ?,`discount` = ?,`discountPercent` = ?,`discountPrice` = ?,`active` = ?,`love` = ?,`genderId` = ?,`brandId` = ?,`brandName` = ?,`categoryId` = ?,`offerId` = ?,`soldOut` = ?,`favorite` = ?,`oldPrice` = ?,`section_id` = ?,`product_id` = ?,`section_product_pivot_id` = ? WHERE `id` = ?";
      }
    };
    // Removes every product of one section. replaceForSection uses it when the product list is
    // empty.
    preparedStmtOfDeleteBySectionId = new SharedSQLiteStatement(database) {
      @Override
      public String c() {
        return "DELETE FROM section_product WHERE section_id = ?";
      }
    };
  }

  @Override
  public void insertAll(List<ProductVariant> products) {
    // A conflict on the row id replaces the stored row, pivot included.
    database.b();
    database.c();
    try {
      insertionAdapterOfProductVariant.a(products);
      database.n();
    } finally {
      database.f();
    }
  }
}
