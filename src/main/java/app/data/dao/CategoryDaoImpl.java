package app.data.dao;

import d.v.EntityDeletionOrUpdateAdapter;
import d.v.EntityInsertionAdapter;
import d.v.RoomDatabase;
import d.v.SharedSQLiteStatement;
import d.x.a.SupportSQLiteStatement;

import app.bag.model.Category;

/**
 * DAO for the `categories` table, keyed by `id`.
 */
public final class CategoryDaoImpl extends CategoryDaoBase {
  
  public CategoryDaoImpl(RoomDatabase __db) {
    // INSERT OR REPLACE overwrites any category with the same id.
    new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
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
    // Index 1 sets the id and index 5 selects the row. Both come from getId(), so an update never
    // moves a category to a new id.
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
    // Empties the whole categories table.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM categories";
        return _query;
      }
    };
  }
}
