/*
 * Room-backed implementation of the brand DAO over the brands table. The constructor builds an
 * INSERT OR REPLACE adapter and two shared DELETE statements, which the write methods here and the
 * casting code in BrandDaoBase use. The two reads return LiveData that Room's invalidation tracker
 * recomputes whenever brands changes, mapping each cursor row to a Brand. Each write runs in its
 * own transaction, and the two replace methods add an outer transaction around the base-class
 * logic so its deletes and inserts commit or roll back together.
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
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.bag.model.Brand;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BrandDaoImpl extends app.data.dao.BrandDaoBase {
  /**
   * Public, like the adapter and statements below, because BrandDaoBase reaches these fields
   * through a cast of this.
   */
  public final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE, so a Brand whose brand_id already exists overwrites that row
   * instead of failing.
   */
  public final EntityInsertionAdapter<Brand> __insertionAdapterOfBrand;

  /**
   * A SharedSQLiteStatement is compiled once and handed out by acquire; every user must release it
   * afterwards.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Used by BrandDaoBase when deleteTopBrandsExcept receives an empty list.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteTop;

  public BrandDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrand = new EntityInsertionAdapter<Brand>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `brands` (`brand_id`,`brand_name`,`brand_description`,`brand_image`,`brand_logo`,`brand_queue`,`brand_active`,`top`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Brand value) {
        // Bind indexes follow the column order of the INSERT text, 1 for brand_id through 8 for
        // top; each of the four strings binds NULL when absent.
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
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLogo());
        }
        stmt.bindLong(6, value.getQueue());
        final int _tmp;
        // Active is stored as an integer, 1 for true and 0 for false.
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getTop());
      }
    };
    new EntityDeletionOrUpdateAdapter<Brand>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `brands` WHERE `brand_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Brand value) {
        stmt.bindLong(1, value.getId());
      }
    };
    new EntityDeletionOrUpdateAdapter<Brand>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `brands` SET `brand_id` = ?,`brand_name` = ?,`brand_description` = ?,`brand_image` = ?,`brand_logo` = ?,`brand_queue` = ?,`brand_active` = ?,`top` = ? WHERE `brand_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Brand value) {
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
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLogo());
        }
        stmt.bindLong(6, value.getQueue());
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getTop());
        stmt.bindLong(9, value.getId());
      }
    };
    // Unparameterised delete of every row, used by deleteAll.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM brands";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM brands WHERE top =1";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<Brand>> getBrands() {
    // Sorts by brand_queue, then by brand_id, both ascending, so brands with equal queue values
    // come out by id.
    final String _sql = "SELECT `brands`.`brand_id` AS `brand_id`, `brands`.`brand_name` AS `brand_name`, `brands`.`brand_description` AS `brand_description`, `brands`.`brand_image` AS `brand_image`, `brands`.`brand_logo` AS `brand_logo`, `brands`.`brand_queue` AS `brand_queue`, `brands`.`brand_active` AS `brand_active`, `brands`.`top` AS `top` FROM brands ORDER BY brand_queue,brand_id ASC";
    // The query has no bind arguments. It is acquired once, reused by every recompute of the
    // LiveData, and released only when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observing the brands table with inTransaction false makes Room rerun call() on its query
    // executor after each change to brands while the LiveData is active.
    return __db.getInvalidationTracker().createLiveData(new String[]{"brands"}, false, new Callable<List<Brand>>() {
      @Override
      public List<Brand> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run; a missing column throws
          // IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_description");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_image");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_logo");
          final int _cursorIndexOfQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_queue");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_active");
          final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
          // Sized to the row count; an empty table yields an empty list, not null.
          final List<Brand> _result = new ArrayList<Brand>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Brand _item;
            _item = new Brand();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _item.setImage(_tmpImage);
            final String _tmpLogo;
            _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            _item.setLogo(_tmpLogo);
            final long _tmpQueue;
            _tmpQueue = _cursor.getLong(_cursorIndexOfQueue);
            _item.setQueue(_tmpQueue);
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            // Any non-zero stored value reads as active, so a stored 2 also becomes true.
            _tmpActive = _tmp != 0;
            _item.setActive(_tmpActive);
            final int _tmpTop;
            _tmpTop = _cursor.getInt(_cursorIndexOfTop);
            _item.setTop(_tmpTop);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a mapping step throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertAll(List<Brand> brands) {
    // The whole list is inserted in one transaction, so a failure on any brand rolls back all of
    // them.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBrand.insert(brands);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Released in finally so a failed delete does not keep the shared statement checked out.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      ((FrameworkSQLiteStatement) _stmt).executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Brand>> getTopBrands() {
    // Same mapping as getBrands, filtered to rows whose top column equals 1.
    final String _sql = "SELECT `brands`.`brand_id` AS `brand_id`, `brands`.`brand_name` AS `brand_name`, `brands`.`brand_description` AS `brand_description`, `brands`.`brand_image` AS `brand_image`, `brands`.`brand_logo` AS `brand_logo`, `brands`.`brand_queue` AS `brand_queue`, `brands`.`brand_active` AS `brand_active`, `brands`.`top` AS `top` FROM brands WHERE top = 1 ORDER BY brand_queue,brand_id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"brands"}, false, new Callable<List<Brand>>() {
      @Override
      public List<Brand> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_description");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_image");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_logo");
          final int _cursorIndexOfQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_queue");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_active");
          final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
          final List<Brand> _result = new ArrayList<Brand>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Brand _item;
            _item = new Brand();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _item.setImage(_tmpImage);
            final String _tmpLogo;
            _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            _item.setLogo(_tmpLogo);
            final long _tmpQueue;
            _tmpQueue = _cursor.getLong(_cursorIndexOfQueue);
            _item.setQueue(_tmpQueue);
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            _item.setActive(_tmpActive);
            final int _tmpTop;
            _tmpTop = _cursor.getInt(_cursorIndexOfTop);
            _item.setTop(_tmpTop);
            _result.add(_item);
          }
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

  @Override
  public void deleteBrandsExcept(List<Brand> brands) {
    // The outer transaction wraps the base-class SELECT, DELETE and insertAll, whose own begin and
    // end calls nest inside it. If any step throws, setTransactionSuccessful is skipped and all of
    // them roll back.
    __db.beginTransaction();
    try {
      super.deleteBrandsExcept(brands);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTopBrandsExcept(List<Brand> brands) {
    // Same outer transaction for the top-brand replace, so the delete and the reinsertion of
    // brands marked top commit as one unit.
    __db.beginTransaction();
    try {
      super.deleteTopBrandsExcept(brands);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final Brand item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBrand.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Brand item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBrand.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
