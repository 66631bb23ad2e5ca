/*
 * Data access for the genders table over one RoomDatabase, storing a Brand2 as id, name and a
 * selected flag taken from isFeatured. The base class's selection logic in insert and its sync
 * logic in replaceGenders run inside outer transactions opened here. They use the public database
 * handle and the shared select, unselect and delete-all statements. getGenders exposes the table
 * as LiveData that refreshes whenever genders changes, while save and insertAll upsert rows
 * directly.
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

import app.bag.model.Brand2;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class GenderDaoImpl extends GenderDaoBase {
  /**
   * GenderDaoBase reads this through a cast of the instance.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Brand2> __insertionAdapterOfBrand2;

  /**
   * Clears selected on the one id bound at index 1; GenderDaoBase.insert uses it.
   */
  public final SharedSQLiteStatement __preparedStmtOfUnselectGender;

  /**
   * Sets selected on one id; the base class binds the new gender's id.
   */
  public final SharedSQLiteStatement __preparedStmtOfSelectGender;

  /**
   * Empties genders; deleteAllGenders runs it, and replaceGenders calls that method when the list
   * is empty.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllGenders;

  public GenderDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a gender with an existing id overwrites the stored name and selected
    // flag.
    this.__insertionAdapterOfBrand2 = new EntityInsertionAdapter<Brand2>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `genders` (`id`,`name`,`selected`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Brand2 value) {
        stmt.bindLong(1, value.getBrandId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmp;
        // SQLite has no boolean column type, so isFeatured is stored as 1 or 0.
        _tmp = value.isFeatured() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    new EntityDeletionOrUpdateAdapter<Brand2>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `genders` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Brand2 value) {
        stmt.bindLong(1, value.getBrandId());
      }
    };
    new EntityDeletionOrUpdateAdapter<Brand2>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `genders` SET `id` = ?,`name` = ?,`selected` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Brand2 value) {
        stmt.bindLong(1, value.getBrandId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmp;
        _tmp = value.isFeatured() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // The id is bound a second time as the WHERE key, so the updated row keeps its id.
        stmt.bindLong(4, value.getBrandId());
      }
    };
    // Bound with the currently selected id, or 0 when none was found; if no row has that id,
    // nothing changes.
    this.__preparedStmtOfUnselectGender = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE genders SET selected = 0 WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfSelectGender = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE genders SET selected = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllGenders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM genders";
        return _query;
      }
    };
  }

  /**
   * Makes the read of the current selection and the two flag updates atomic; the base class's own
   * transactions nest inside this one.
   */
  @Override
  public void insert(Brand2 gender) {
    __db.beginTransaction();
    try {
      super.insert(gender);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The query is acquired once and re-run by the invalidation tracker whenever genders is
   * modified; finalize returns it to the pool.
   */
  @Override
  public LiveData<List<Brand2>> getGenders() {
    final String _sql = "SELECT `genders`.`id` AS `id`, `genders`.`name` AS `name`, `genders`.`selected` AS `selected` FROM genders";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"genders"}, false, new Callable<List<Brand2>>() {
      @Override
      public List<Brand2> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final List<Brand2> _result = new ArrayList<Brand2>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Brand2 _item;
            _item = new Brand2();
            _item.setBrandId(_cursor.getLong(_cursorIndexOfBrandId));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            final boolean _tmpFeatured;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFeatured);
            // Any nonzero selected value reads back as true.
            _tmpFeatured = _tmp != 0;
            _item.setFeatured(_tmpFeatured);
            _result.add(_item);
          }
          // Returns an empty list, not null, when no genders are stored.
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
   * Wraps the delete or clear step and the upsert, so they commit or roll back together.
   */
  @Override
  public void replaceGenders(List<Brand2> genders) {
    __db.beginTransaction();
    try {
      super.replaceGenders(genders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Upserts the whole list in one transaction, which nests inside the outer transaction of
   * replaceGenders when called from there.
   */
  @Override
  public void insertAll(List<Brand2> genders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBrand2.insert(genders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Acquires the shared statement, runs it in a transaction and releases it in finally, so the
   * pooled statement is returned even on failure.
   */
  @Override
  public void deleteAllGenders() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGenders.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllGenders.release(_stmt);
    }
  }

  /**
   * Upserts one gender and overwrites its selected flag with isFeatured, unlike insert, which only
   * moves the selection.
   */
  @Override
  public void save(final Brand2 item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBrand2.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
