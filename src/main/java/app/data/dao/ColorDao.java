package app.data.dao;

import app.bag.model.ColorOption;
import d.v.EntityDeletionOrUpdateAdapter;
import d.v.EntityInsertionAdapter;
import d.v.RoomDatabase;
import d.v.SharedSQLiteStatement;
import d.x.a.SupportSQLiteStatement;

import java.util.List;

/**
 * Data access for the `colors` table, where a row is matched by `id` together with `productId`, as
 * the delete and update statements below show.
 */
public final class ColorDao extends ColorDaoBase {
  public final RoomDatabase database;
  public final EntityInsertionAdapter<ColorOption> insertionAdapterOfColorOption;
  public final SharedSQLiteStatement preparedStmtOfSetSelected;
  public final SharedSQLiteStatement preparedStmtOfUnselectAll;
  public final SharedSQLiteStatement preparedStmtOfDeleteByProductId;

  /**
   * Wraps the base delete-and-insert in one c()/n()/f() bracket. f() runs through finally even
   * when the delete or the insert throws.
   */
  @Override
  public void replaceByProductId(List<ColorOption> options, long productId) {
    database.c();
    try {
      super.replaceByProductId(options, productId);
      database.n();
    } finally {
      database.f();
    }
  }

  public ColorDao(RoomDatabase database) {
    this.database = database;
    // Values bind in column-list order: id, name, code, texture, productId, selected. `selected`
    // is written as 1 or 0.
    insertionAdapterOfColorOption = new EntityInsertionAdapter(database) {
      @Override
      public void a(SupportSQLiteStatement stmt, Object value) {
        ColorOption option = (ColorOption) value;
        stmt.a(1, option.getId());
        if (option.getName() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, option.getName());
        }
        if (option.getCode() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, option.getCode());
        }
        if (option.getTexture() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, option.getTexture());
        }
        stmt.a(5, option.getProductId());
        stmt.a(6, (long) (option.isSelected() ? 1 : 0));
      }

      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `colors` (`id`,`name`,`code`,`texture`,`productId`,`selected`) VALUES (?,?,?,?,?,?)";
      }
    };
    new EntityDeletionOrUpdateAdapter(database) {
      @Override
      public void a(SupportSQLiteStatement stmt, Object value) {
        ColorOption option = (ColorOption) value;
        stmt.a(1, option.getId());
        stmt.a(2, option.getProductId());
      }

      @Override
      public String c() {
        return "DELETE FROM `colors` WHERE `id` = ? AND `productId` = ?";
      }
    };
    // Slots 1 to 6 carry the new values, and slots 7 and 8 pick the row by its current id and
    // productId.
    new EntityDeletionOrUpdateAdapter(database) {
      @Override
      public void a(SupportSQLiteStatement stmt, Object value) {
        ColorOption option = (ColorOption) value;
        stmt.a(1, option.getId());
        if (option.getName() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, option.getName());
        }
        if (option.getCode() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, option.getCode());
        }
        if (option.getTexture() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, option.getTexture());
        }
        stmt.a(5, option.getProductId());
        stmt.a(6, (long) (option.isSelected() ? 1 : 0));
        stmt.a(7, option.getId());
        stmt.a(8, option.getProductId());
      }

      @Override
      public String c() {
        return "UPDATE OR REPLACE `colors` SET `id` = ?,`name` = ?,`code` = ?,`texture` = ?,`productId` = ?,`selected` = ? WHERE `id` = ? AND `productId` = ?";
      }
    };
    // Sets the flag on one color of one product and does not clear it on any other row.
    preparedStmtOfSetSelected = new SharedSQLiteStatement(database) {
      @Override
      public String c() {
        return "UPDATE colors SET selected = 1 WHERE id = ? AND productId = ?";
      }
    };
    // Clears the flag on every row of the table, across all products.
    preparedStmtOfUnselectAll = new SharedSQLiteStatement(database) {
      @Override
      public String c() {
        return "UPDATE colors SET selected = 0";
      }
    };
    new SharedSQLiteStatement(database) {
      @Override
      public String c() {
        return "UPDATE colors SET code = ?, name = ?, productId = ?, selected = ? WHERE id = ? AND productId = ?";
      }
    };
    // Used by replaceByProductId in the base class, which acquires and releases it itself.
    preparedStmtOfDeleteByProductId = new SharedSQLiteStatement(database) {
      @Override
      public String c() {
        return "DELETE FROM colors WHERE productId =?";
      }
    };
  }

  @Override
  public void insertAll(List<ColorOption> options) {
    // A conflicting row is replaced rather than rejected, so re-inserting a color also overwrites
    // its selected flag.
    database.b();
    database.c();
    try {
      insertionAdapterOfColorOption.a(options);
      database.n();
    } finally {
      database.f();
    }
  }
}
