package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import c.a.a.a.a;

import d.v.EntityDeletionOrUpdateAdapter;
import d.v.EntityInsertionAdapter;
import d.v.RoomDatabase;
import d.v.RoomSQLiteQuery;
import d.v.SharedSQLiteStatement;
import d.v.q.DBUtil;
import d.x.a.SupportSQLiteStatement;

import app.bag.model.CityItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AreaDaoImpl implements AreaDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<CityItem> __insertionAdapterOfCityItem;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AreaDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // id is last in the column list, so it binds at slot 4. The `name` column is written from
    // getMessage() and read back through setName().
    this.__insertionAdapterOfCityItem = new EntityInsertionAdapter<CityItem>(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `areas` (`name`,`cityId`,`selected`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void a(SupportSQLiteStatement stmt, CityItem value) {
        if (value.getMessage() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getMessage());
        }
        stmt.a(2, value.getCityId());
        final int _tmp;
        // selected is stored as 1 or 0.
        _tmp = value.isSelected() ? 1 : 0;
        stmt.a(3, _tmp);
        stmt.a(4, value.getId());
      }
    };
    new EntityDeletionOrUpdateAdapter<CityItem>(__db) {
      @Override
      public String c() {
        return "DELETE FROM `areas` WHERE `id` = ?";
      }

      @Override
      public void a(SupportSQLiteStatement stmt, CityItem value) {
        stmt.a(1, value.getId());
      }
    };
    // Slot 5 repeats the id for the WHERE clause.
    new EntityDeletionOrUpdateAdapter<CityItem>(__db) {
      @Override
      public String c() {
        return "UPDATE OR REPLACE `areas` SET `name` = ?,`cityId` = ?,`selected` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void a(SupportSQLiteStatement stmt, CityItem value) {
        if (value.getMessage() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getMessage());
        }
        stmt.a(2, value.getCityId());
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.a(3, _tmp);
        stmt.a(4, value.getId());
        stmt.a(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM areas";
        return _query;
      }
    };
  }

  // save and insert run the same INSERT OR REPLACE adapter, so insert also replaces a conflicting
  // row and does not fail.
  @Override
  public void save(final CityItem item) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfCityItem.a(item);
      __db.n();
    } finally {
      __db.f();
    }
  }

  @Override
  public void insert(final CityItem item) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfCityItem.a(item);
      __db.n();
    } finally {
      __db.f();
    }
  }

  @Override
  public void insertAll(final List<CityItem> items) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfCityItem.a(items);
      __db.n();
    } finally {
      __db.f();
    }
  }

  // Returns an empty list, not null, when no area has this cityId.
  public LiveData<List<CityItem>> observeByCityId(final long cityId) {
    final String _sql = "SELECT `areas`.`name` AS `name`, `areas`.`cityId` AS `cityId`, `areas`.`selected` AS `selected`, `areas`.`id` AS `id` FROM areas WHERE cityId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(_sql, 1);
    int _argIndex = 1;
    _statement.a(_argIndex, cityId);
    return __db.h().a(new String[]{"areas"}, false, new Callable<List<CityItem>>() {
      @Override
      public List<CityItem> call() {
        final Cursor _cursor = DBUtil.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = a.b(_cursor, "name");
          final int _cursorIndexOfCityId = a.b(_cursor, "cityId");
          final int _cursorIndexOfSelected = a.b(_cursor, "selected");
          final int _cursorIndexOfId = a.b(_cursor, "id");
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
            // Any non-zero value reads as true: 1 and 2 give true, and 0 gives false.
            _tmpSelected = _tmp != 0;
            _item.setSelected(_tmpSelected);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          // Returning inside try still closes the cursor in finally.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every call() reuses the bound query, so it is released only here.
      @Override
      public void finalize() {
        _statement.b();
      }
    });
  }
}
