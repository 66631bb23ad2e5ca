/*
 * Persists CityItem rows in the `areas` table through Room and reads them back per city as a
 * LiveData list. Each write goes through one INSERT OR REPLACE adapter inside its own transaction.
 * The observed query reruns whenever Room reports `areas` as changed, and it maps every row into a
 * new CityItem. All work runs against the RoomDatabase given to the constructor.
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

import app.bag.model.CityItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AreaDaoImpl implements AreaDao {
  // Database handle that every method runs against; it also supplies the transaction calls and the
  // invalidation tracker.
  public final RoomDatabase __db;

  // Binds a CityItem to the four placeholders in column order name, cityId, selected, id; a row
  // that clashes with a stored unique key is replaced instead of failing.
  public final EntityInsertionAdapter<CityItem> __insertionAdapterOfCityItem;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AreaDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCityItem = new EntityInsertionAdapter<CityItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `areas` (`name`,`cityId`,`selected`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityItem value) {
        // The name column is taken from getMessage() and receives SQL NULL when that value is
        // null.
        if (value.getMessage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessage());
        }
        stmt.bindLong(2, value.getCityId());
        final int _tmp;
        // SQLite has no boolean type, so selected is stored as 1 or 0.
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getId());
      }
    };
    new EntityDeletionOrUpdateAdapter<CityItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `areas` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityItem value) {
        stmt.bindLong(1, value.getId());
      }
    };
    new EntityDeletionOrUpdateAdapter<CityItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `areas` SET `name` = ?,`cityId` = ?,`selected` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityItem value) {
        if (value.getMessage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessage());
        }
        stmt.bindLong(2, value.getCityId());
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getId());
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM areas";
        return _query;
      }
    };
  }

  @Override
  public void save(final CityItem item) {
    // Throws if called from inside a suspending transaction, because this write blocks the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCityItem.insert(item);
      // Only marking success before endTransaction commits; if insert throws, this step is skipped
      // and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final CityItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCityItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<CityItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items go in one transaction: if the third of five rows fails, setTransactionSuccessful
      // is skipped and none of the five stay written. An empty list commits an empty transaction.
      __insertionAdapterOfCityItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public LiveData<List<CityItem>> observeByCityId(final long cityId) {
    final String _sql = "SELECT `areas`.`name` AS `name`, `areas`.`cityId` AS `cityId`, `areas`.`selected` AS `selected`, `areas`.`id` AS `id` FROM areas WHERE cityId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The one placeholder takes the city id, so only that city's areas are returned; a city with
    // no areas yields an empty list, not null.
    _statement.bindLong(_argIndex, cityId);
    // While the LiveData is observed, Room reruns the Callable whenever `areas` changes; the false
    // flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"areas"}, false, new Callable<List<CityItem>>() {
      @Override
      public List<CityItem> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<CityItem> _result = new ArrayList<CityItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CityItem _item;
            _item = new CityItem();
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpMessage);
            final long _tmpCityId;
            _tmpCityId = _cursor.getLong(_cursorIndexOfCityId);
            _item.setCityId(_tmpCityId);
            final boolean _tmpSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSelected);
            // Any non-zero stored value reads back as selected, which reverses the 1/0 written by
            // bind.
            _tmpSelected = _tmp != 0;
            _item.setSelected(_tmpSelected);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The bound query outlives each run because the LiveData reruns it, so it goes back to
        // Room's pool only when the Callable itself is finalized.
        _statement.release();
      }
    });
  }
}
