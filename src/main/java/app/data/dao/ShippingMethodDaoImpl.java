/*
 * Data access for the shipping_methods table over one RoomDatabase, storing a Region as id,
 * shippingPrice, name, areaId and a selected flag taken from isEnabled. Writes go through one
 * INSERT OR REPLACE adapter, inside one transaction per call. getShippingMethods returns LiveData
 * that holds the rows for one area and refreshes whenever the table changes. Unlike the favorites
 * and genders DAOs, no abstract base class shares its database handle, because it implements
 * ShippingMethodDao directly.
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

import app.bag.model.Region;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ShippingMethodDaoImpl implements ShippingMethodDao {
  public final RoomDatabase __db;

  /**
   * Upserts Region rows into shipping_methods; insertAll, save and insert all share it.
   */
  public final EntityInsertionAdapter<Region> __insertionAdapterOfRegion;

  /**
   * Shared statement that empties shipping_methods; callers acquire it and release it around each
   * use.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllShippingMethods;

  public ShippingMethodDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a region with an existing id overwrites the stored row.
    this.__insertionAdapterOfRegion = new EntityInsertionAdapter<Region>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `shipping_methods` (`id`,`shippingPrice`,`name`,`areaId`,`selected`) VALUES (?,?,?,?,?)";
      }

      // Region fields map to columns with different names: regionId to id, price to shippingPrice,
      // and isEnabled to selected as 1 or 0.
      @Override
      public void bind(SupportSQLiteStatement stmt, Region value) {
        stmt.bindLong(1, value.getRegionId());
        stmt.bindLong(2, value.getPrice());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getAreaId());
        final int _tmp;
        _tmp = value.isEnabled() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    // Delete-by-entity adapter keyed on the region id.
    new EntityDeletionOrUpdateAdapter<Region>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `shipping_methods` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Region value) {
        stmt.bindLong(1, value.getRegionId());
      }
    };
    new EntityDeletionOrUpdateAdapter<Region>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `shipping_methods` SET `id` = ?,`shippingPrice` = ?,`name` = ?,`areaId` = ?,`selected` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Region value) {
        stmt.bindLong(1, value.getRegionId());
        stmt.bindLong(2, value.getPrice());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getAreaId());
        final int _tmp;
        _tmp = value.isEnabled() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // Rebinds the region id as the WHERE key, so an update keeps the row's id.
        stmt.bindLong(6, value.getRegionId());
      }
    };
    this.__preparedStmtOfDeleteAllShippingMethods = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shipping_methods";
        return _query;
      }
    };
  }

  /**
   * areaId is bound once when the LiveData is built, so every re-run filters by that same area;
   * another area needs a new call.
   */
  public LiveData<List<Region>> getShippingMethods(long areaId) {
    final String _sql = "SELECT `shipping_methods`.`id` AS `id`, `shipping_methods`.`shippingPrice` AS `shippingPrice`, `shipping_methods`.`name` AS `name`, `shipping_methods`.`areaId` AS `areaId`, `shipping_methods`.`selected` AS `selected` FROM shipping_methods WHERE areaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, areaId);
    // The invalidation tracker re-runs call after any change to shipping_methods, including
    // changes to rows of other areas.
    return __db.getInvalidationTracker().createLiveData(new String[]{"shipping_methods"}, false, new Callable<List<Region>>() {
      @Override
      public List<Region> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by alias, and a missing one throws.
          final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingPrice");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final List<Region> _result = new ArrayList<Region>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Region _item;
            _item = new Region();
            _item.setRegionId(_cursor.getLong(_cursorIndexOfRegionId));
            _item.setPrice(_cursor.getInt(_cursorIndexOfPrice));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setAreaId(_cursor.getLong(_cursorIndexOfAreaId));
            final boolean _tmpEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            // Any nonzero selected value reads back as enabled.
            _tmpEnabled = _tmp != 0;
            _item.setEnabled(_tmpEnabled);
            _result.add(_item);
          }
          // Returns an empty list, not null, when the area has no rows.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once the callable is collected; every re-run reuses it until
      // then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Uses one transaction for the whole list, so a failing row rolls back every row of the batch.
   */
  @Override
  public void insertAll(List<Region> shippingMethods) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRegion.insert(shippingMethods);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the same upsert as insert, so an existing region id is overwritten.
   */
  @Override
  public void save(final Region item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRegion.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A single-row upsert in its own transaction, identical to save.
   */
  @Override
  public void insert(final Region item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRegion.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
