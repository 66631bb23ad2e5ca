/*
 * Stores color options in the colors table by driving Room's insertion adapter and shared
 * statements by hand. The constructor only builds the adapter and statement holders, and later
 * calls acquire and release them. Each write method opens a transaction, runs one statement, marks
 * success and ends the transaction in finally, so an exception leaves the table as it was.
 * replaceByProductId adds an outer transaction around the inherited delete-then-insert.
 * ColorDaoBase reaches the public database and delete-statement fields by casting itself to this
 * class.
 */
package app.data.dao;

import app.bag.model.ColorOption;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

public final class ColorDao extends ColorDaoBase {
  public final RoomDatabase database;
  /**
   * Writes all six columns with INSERT OR REPLACE, so saving an option whose id already exists
   * overwrites that row instead of failing on the key.
   */
  public final EntityInsertionAdapter<ColorOption> insertionAdapterOfColorOption;
  public final SharedSQLiteStatement preparedStmtOfSetSelected;
  public final SharedSQLiteStatement preparedStmtOfUnselectAll;
  /**
   * Used by ColorDaoBase.replaceByProductId; its single parameter is the product id.
   */
  public final SharedSQLiteStatement preparedStmtOfDeleteByProductId;

  @Override
  public void replaceByProductId(List<ColorOption> options, long productId) {
    // Android joins nested transactions into this one. The inner delete and insert only commit
    // when this outer one is marked successful, so if insertAll throws after the delete ran, the
    // product's previous colors are restored.
    database.beginTransaction();
    try {
      super.replaceByProductId(options, productId);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  public ColorDao(RoomDatabase database) {
    this.database = database;
    // bind fills the six placeholders in the column order of createQuery. Null strings become SQL
    // NULL and the boolean flag becomes 1 or 0, so a selected option with no texture binds NULL at
    // 4 and 1 at 6.
    insertionAdapterOfColorOption = new EntityInsertionAdapter(database) {
      @Override
      public void bind(SupportSQLiteStatement stmt, Object value) {
        ColorOption option = (ColorOption) value;
        stmt.bindLong(1, option.getColorId());
        if (option.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, option.getName());
        }
        if (option.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, option.getCode());
        }
        if (option.getTexture() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, option.getTexture());
        }
        stmt.bindLong(5, option.getQuantity());
        stmt.bindLong(6, (long) (option.isSelected() ? 1 : 0));
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `colors` (`id`,`name`,`code`,`texture`,`productId`,`selected`) VALUES (?,?,?,?,?,?)";
      }
    };
    new EntityDeletionOrUpdateAdapter(database) {
      @Override
      public void bind(SupportSQLiteStatement stmt, Object value) {
        ColorOption option = (ColorOption) value;
        stmt.bindLong(1, option.getColorId());
        stmt.bindLong(2, option.getQuantity());
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `colors` WHERE `id` = ? AND `productId` = ?";
      }
    };
    new EntityDeletionOrUpdateAdapter(database) {
      @Override
      public void bind(SupportSQLiteStatement stmt, Object value) {
        ColorOption option = (ColorOption) value;
        stmt.bindLong(1, option.getColorId());
        if (option.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, option.getName());
        }
        if (option.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, option.getCode());
        }
        if (option.getTexture() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, option.getTexture());
        }
        stmt.bindLong(5, option.getQuantity());
        stmt.bindLong(6, (long) (option.isSelected() ? 1 : 0));
        stmt.bindLong(7, option.getColorId());
        stmt.bindLong(8, option.getQuantity());
      }

      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `colors` SET `id` = ?,`name` = ?,`code` = ?,`texture` = ?,`productId` = ?,`selected` = ? WHERE `id` = ? AND `productId` = ?";
      }
    };
    // Sets the flag on a single row matched by both id and productId and leaves every other row's
    // flag untouched.
    preparedStmtOfSetSelected = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "UPDATE colors SET selected = 1 WHERE id = ? AND productId = ?";
      }
    };
    // Clears the flag on every row of the table, whatever its product.
    preparedStmtOfUnselectAll = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "UPDATE colors SET selected = 0";
      }
    };
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "UPDATE colors SET code = ?, name = ?, productId = ?, selected = ? WHERE id = ? AND productId = ?";
      }
    };
    preparedStmtOfDeleteByProductId = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM colors WHERE productId =?";
      }
    };
  }

  @Override
  public void insertAll(List<ColorOption> options) {
    // Room's check fails here when called from inside a suspending transaction, before any work
    // starts.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Inserting the whole list inside one transaction means either every option is written or,
      // on an exception, none is.
      insertionAdapterOfColorOption.insert(options);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void save(final ColorOption item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapterOfColorOption.insert(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(final ColorOption item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapterOfColorOption.insert(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void unselectAll() {
    database.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement, or a fresh one if that is in use; release
    // in finally returns it even when the update throws.
    final SupportSQLiteStatement _stmt = preparedStmtOfUnselectAll.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      preparedStmtOfUnselectAll.release(_stmt);
    }
  }

  @Override
  public void setSelected(final long id, final long productId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfSetSelected.acquire();
    // Binding before each run overwrites the values the shared statement kept from the previous
    // call.
    _stmt.bindLong(1, id);
    _stmt.bindLong(2, productId);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      preparedStmtOfSetSelected.release(_stmt);
    }
  }
}
