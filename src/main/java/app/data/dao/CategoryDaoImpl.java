/*
 * Writes Category rows into the categories table through Room, using one INSERT OR REPLACE adapter
 * that the constructor builds once. save, insert and insertAll all route through that adapter,
 * each wrapped in a transaction, so a failed write leaves no partial change from that call. The
 * adapter is tied to the RoomDatabase passed to the constructor, so writes go only to that
 * database.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bag.model.Category;
import java.util.List;


public final class CategoryDaoImpl extends CategoryDaoBase {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;
  
  public CategoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Built once and reused; each insert binds an item's fields onto the placeholders in column
    // order id, name, active, image.
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes every write an upsert: a row that conflicts with an existing one, such
        // as one with the same id, replaces it instead of failing.
        return "INSERT OR REPLACE INTO `categories` (`id`,`name`,`active`,`image`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3,value.getActive());
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `categories` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        stmt.bindLong(1, value.getId());
      }
    };
    new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `categories` SET `id` = ?,`name` = ?,`active` = ?,`image` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3,value.getActive());
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        stmt.bindLong(5, value.getId());
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM categories";
        return _query;
      }
    };
  }

  /**
   * Runs the same statement as insert, so saving an item whose id already exists overwrites that
   * row.
   */
  @Override
  public void save(final Category item) {
    // Room's guard against running this blocking write from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategory.insert(item);
      // Marking success before endTransaction makes the write commit; if insert throws, this is
      // skipped and endTransaction rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Category item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategory.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Every item is written in one transaction, so one failing item undoes the whole batch; an empty
   * list writes nothing.
   */
  @Override
  public void insertAll(final List<Category> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategory.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
