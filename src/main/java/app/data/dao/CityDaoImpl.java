/*
 * Stores Size items in the cities table and serves them back as an observable list. save, insert
 * and insertAll all go through one INSERT OR REPLACE adapter, each wrapped in a transaction, while
 * getAllCities wraps a SELECT in LiveData that Room reruns whenever the cities table changes. The
 * write side reads getSizeId, getMessage and isSelected, and the read side fills setId, setName
 * and setSelected, so the two sides are paired by column: id, name, selected. Changing one side's
 * mapping without the other breaks the round trip.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.util.CursorUtil;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bag.model.Size;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CityDaoImpl implements CityDao2 {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Size> __insertionAdapterOfSize;

  /**
   * Pooled statement that clears every row of cities when acquired and executed; it must be
   * released after use so the pool can hand it out again.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CityDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Built once; each insert binds id, name and selected in that order, and OR REPLACE overwrites
    // a row that conflicts, such as one with the same id.
    this.__insertionAdapterOfSize = new EntityInsertionAdapter<Size>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `cities` (`id`,`name`,`selected`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Size value) {
        stmt.bindLong(1, value.getSizeId());
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        // The boolean is stored as 1 or 0; getAllCities turns any non-zero value back into true.
        stmt.bindLong(3, value.isSelected() ? 1L : 0L);
      }
    };
    new EntityDeletionOrUpdateAdapter<Size>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `cities` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Size value) {
        stmt.bindLong(1, value.getSizeId());
      }
    };
    new EntityDeletionOrUpdateAdapter<Size>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `cities` SET `id` = ?,`name` = ?,`selected` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Size value) {
        stmt.bindLong(1, value.getSizeId());
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        stmt.bindLong(3, value.isSelected() ? 1L : 0L);
        stmt.bindLong(4, value.getSizeId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cities";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Size> sizes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One statement is reused for each element; because they share this transaction, a failure
      // on any element rolls back all of them, and an empty list writes nothing.
      __insertionAdapterOfSize.insert(sizes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }


  public LiveData<List<Size>> getAllCities() {
    final String _sql = "SELECT `cities`.`id` AS `id`, `cities`.`name` AS `name`, `cities`.`selected` AS `selected` FROM cities";
    // The query has no bind arguments, so the pooled query is acquired with an argument count of
    // 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns the callable on its query executor each time the cities table is invalidated
    // while the LiveData is observed; false means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cities"}, false, new Callable<List<Size>>() {
      @Override
      public List<Size> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so the order in the SELECT does not matter; a
          // missing column throws instead of reading the wrong one.
          final int _cursorIndexOfSizeId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          // Presized from the row count; an empty table yields an empty list, not null.
          final List<Size> _result = new ArrayList<Size>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Size _item;
            _item = new Size();
            _item.setId(_cursor.getLong(_cursorIndexOfSizeId));
            _item.setName(_cursor.getString(_cursorIndexOfMessage));
            final boolean _tmpIsSelected;
            final int _tmp;
            // For example, a stored 1 becomes true and a stored 0 becomes false.
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            _item.setSelected(_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same pooled query is reused on every rerun, so it is released only when the callable
      // itself is finalized, not after each call.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same statement as insert, so saving an existing id replaces that row.
   */
  @Override
  public void save(final Size item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSize.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Size item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSize.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
