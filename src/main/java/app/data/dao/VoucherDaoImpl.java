/*
 * Stores Voucher objects in the vouchers table and looks one up by its code as LiveData. Each
 * voucher's three nested objects (status, type and color) are flattened into their own columns on
 * write and rebuilt from those columns on read. Separate voucher__ columns hold the voucher's own
 * type, status and color ids. insert, save and insertAll go through one INSERT OR REPLACE adapter,
 * each wrapped in a transaction, while getByKey wraps a code-filtered SELECT in LiveData that Room
 * reruns whenever the table changes.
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

import app.bag.model.IdNameItem;
import app.bag.model.Voucher;
import app.bag.model.VoucherColor;
import app.bag.model.VoucherStatus;

import java.util.concurrent.Callable;
import java.util.List;


public final class VoucherDaoImpl extends KeyedDaoBase {
  public final RoomDatabase __db;

  /**
   * Compiled once in the constructor and reused by insert, save and insertAll.
   */
  public final EntityInsertionAdapter<Voucher> __insertionAdapterOfVoucher;

  public VoucherDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVoucher = new EntityInsertionAdapter<Voucher>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders are bound by position in bind below, so adding a column means
        // shifting every later index in both the SQL and bind. OR REPLACE overwrites a conflicting
        // row, such as one with the same id.
        return "INSERT OR REPLACE INTO `vouchers` (`id`,`voucher__type_id`,`voucher__status_id`,`voucher__color_id`,`expiresOn`,`image`,`name`,`code`,`value`,`status_id`,`status_name`,`type_id`,`type_name`,`color_id`,`color_name`,`color_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Voucher value) {
        stmt.bindLong(1, value.getId());
        // Slots 2 to 4 take the voucher's own type, status and color ids, which are stored apart
        // from the ids inside the nested objects at slots 10, 12 and 14; nothing here keeps the
        // two sets equal.
        stmt.bindLong(2, value.getTypeId());
        stmt.bindLong(3, value.getStatusId());
        stmt.bindLong(4, value.getColorId());
        // Expiry date, image, name and code are optional strings, and each one that is absent is
        // stored as NULL.
        if (value.getExpiryDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExpiryDate());
        }
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCode());
        }
        // value is bound as a long here and read back with getInt in getByKey.
        stmt.bindLong(9, value.getValue());
        final VoucherStatus _tmpStatus = value.getStatus();
        // A missing status nulls both of its columns. A present status writes a non-null
        // status_id, so getByKey rebuilds it even when its name is null.
        if (_tmpStatus != null) {
          stmt.bindLong(10, _tmpStatus.getId());
          if (_tmpStatus.getName() != null) {
            stmt.bindString(11, _tmpStatus.getName());
          } else {
            stmt.bindNull(11);
          }
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        final IdNameItem _tmpType = value.getType();
        // The type follows the same rule as the status: if it is null, both type columns are NULL;
        // if it is present, type_id is set and type_name may be NULL.
        if (_tmpType != null) {
          stmt.bindLong(12, _tmpType.getId());
          if (_tmpType.getName() != null) {
            stmt.bindString(13, _tmpType.getName());
          } else {
            stmt.bindNull(13);
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        final VoucherColor _tmpColor = value.getColor();
        // The color spans three columns (id, name, code); a null color nulls all three, and a
        // present one writes color_id, so the color survives the round trip.
        if (_tmpColor != null) {
          stmt.bindLong(14, _tmpColor.getId());
          if (_tmpColor.getName() != null) {
            stmt.bindString(15, _tmpColor.getName());
          } else {
            stmt.bindNull(15);
          }
          if (_tmpColor.getCode() != null) {
            stmt.bindString(16, _tmpColor.getCode());
          } else {
            stmt.bindNull(16);
          }
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<Voucher>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `vouchers` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Voucher value) {
        stmt.bindLong(1, value.getId());
      }
    };
    new EntityDeletionOrUpdateAdapter<Voucher>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `vouchers` SET `id` = ?,`voucher__type_id` = ?,`voucher__status_id` = ?,`voucher__color_id` = ?,`expiresOn` = ?,`image` = ?,`name` = ?,`code` = ?,`value` = ?,`status_id` = ?,`status_name` = ?,`type_id` = ?,`type_name` = ?,`color_id` = ?,`color_name` = ?,`color_code` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Voucher value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTypeId());
        stmt.bindLong(3, value.getStatusId());
        stmt.bindLong(4, value.getColorId());
        if (value.getExpiryDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExpiryDate());
        }
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCode());
        }
        stmt.bindLong(9, value.getValue());
        final VoucherStatus _tmpStatus = value.getStatus();
        if (_tmpStatus != null) {
          stmt.bindLong(10, _tmpStatus.getId());
          if (_tmpStatus.getName() != null) {
            stmt.bindString(11, _tmpStatus.getName());
          } else {
            stmt.bindNull(11);
          }
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        final IdNameItem _tmpType = value.getType();
        if (_tmpType != null) {
          stmt.bindLong(12, _tmpType.getId());
          if (_tmpType.getName() != null) {
            stmt.bindString(13, _tmpType.getName());
          } else {
            stmt.bindNull(13);
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        final VoucherColor _tmpColor = value.getColor();
        if (_tmpColor != null) {
          stmt.bindLong(14, _tmpColor.getId());
          if (_tmpColor.getName() != null) {
            stmt.bindString(15, _tmpColor.getName());
          } else {
            stmt.bindNull(15);
          }
          if (_tmpColor.getCode() != null) {
            stmt.bindString(16, _tmpColor.getCode());
          } else {
            stmt.bindNull(16);
          }
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        stmt.bindLong(17, value.getId());
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM vouchers";
        return _query;
      }
    };
  }

  /**
   * Writes or overwrites one voucher; a failure inside insert skips setTransactionSuccessful, so
   * endTransaction rolls the write back.
   */
  @Override
  public void insert(final Voucher voucher) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVoucher.insert(voucher);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fulfils the keyed lookup by using the voucher code as the key.
   */
  @Override
  public LiveData<Voucher> getByKey(final String key) {
    // The nested-object columns are listed bare and the vouchers columns are aliased to their own
    // names; every index is looked up by name below, so the SELECT order is free.
    final String _sql = "SELECT `status_id`, `status_name`, `type_id`, `type_name`, `color_id`, `color_name`, `color_code`, `vouchers`.`id` AS `id`, `vouchers`.`voucher__type_id` AS `voucher__type_id`, `vouchers`.`voucher__status_id` AS `voucher__status_id`, `vouchers`.`voucher__color_id` AS `voucher__color_id`, `vouchers`.`expiresOn` AS `expiresOn`, `vouchers`.`image` AS `image`, `vouchers`.`name` AS `name`, `vouchers`.`code` AS `code`, `vouchers`.`value` AS `value` FROM vouchers WHERE code=?";
    // The query has one bind argument, the code.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds SQL NULL, and code = NULL matches no row, so the LiveData then emits null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Room reruns the callable on its query executor whenever vouchers is invalidated while the
    // LiveData is observed, so a later insert of a matching code updates observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"vouchers"}, false, new Callable<Voucher>() {
      @Override
      public Voucher call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
          final int _cursorIndexOfStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "status_name");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
          final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
          final int _cursorIndexOfColorId = CursorUtil.getColumnIndexOrThrow(_cursor, "color_id");
          final int _cursorIndexOfColorName = CursorUtil.getColumnIndexOrThrow(_cursor, "color_name");
          final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "color_code");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The _1 indices point at the voucher's own voucher__ id columns, kept apart from the
          // nested objects' type_id, status_id and color_id above.
          final int _cursorIndexOfTypeId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher__type_id");
          final int _cursorIndexOfStatusId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher__status_id");
          final int _cursorIndexOfColorId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher__color_id");
          final int _cursorIndexOfExpiryOn = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresOn");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final Voucher _result;
          // Only the first matching row is used. With no match the result is null, and with
          // several matches the query has no ORDER BY to decide which comes first.
          if(_cursor.moveToFirst()) {
            final VoucherStatus _tmpStatus;
            // A nested object is rebuilt unless all of its columns are NULL. For example,
            // status_id 3 with status_name NULL gives a VoucherStatus with id 3 and a null name,
            // while both NULL give no status.
            if (! (_cursor.isNull(_cursorIndexOfStatusId) && _cursor.isNull(_cursorIndexOfStatusName))) {
              _tmpStatus = new VoucherStatus();
              _tmpStatus.setId(_cursor.getLong(_cursorIndexOfStatusId));
              _tmpStatus.setName(_cursor.getString(_cursorIndexOfStatusName));
            }  else  {
              _tmpStatus = null;
            }
            final IdNameItem _tmpType;
            if (! (_cursor.isNull(_cursorIndexOfTypeId) && _cursor.isNull(_cursorIndexOfTypeName))) {
              _tmpType = new IdNameItem();
              _tmpType.setId(_cursor.getLong(_cursorIndexOfTypeId));
              _tmpType.setName(_cursor.getString(_cursorIndexOfTypeName));
            }  else  {
              _tmpType = null;
            }
            final VoucherColor _tmpColor;
            // The color is dropped only when all three of its columns are NULL; any one non-null
            // column rebuilds it.
            if (! (_cursor.isNull(_cursorIndexOfColorId) && _cursor.isNull(_cursorIndexOfColorName) && _cursor.isNull(_cursorIndexOfColorCode))) {
              _tmpColor = new VoucherColor();
              _tmpColor.setId(_cursor.getLong(_cursorIndexOfColorId));
              _tmpColor.setName(_cursor.getString(_cursorIndexOfColorName));
              _tmpColor.setCode(_cursor.getString(_cursorIndexOfColorCode));
            }  else  {
              _tmpColor = null;
            }
            // The voucher's own fields are filled from the vouchers columns, and the rebuilt
            // nested objects are attached after them.
            _result = new Voucher();
            _result.setId(_cursor.getLong(_cursorIndexOfId));
            _result.setTypeId(_cursor.getLong(_cursorIndexOfTypeId_1));
            _result.setStatusId(_cursor.getLong(_cursorIndexOfStatusId_1));
            _result.setColorId(_cursor.getLong(_cursorIndexOfColorId_1));
            // The expiresOn column feeds setExpiryOn, reading back the value written from
            // getExpiryDate at slot 5.
            _result.setExpiryOn(_cursor.getString(_cursorIndexOfExpiryOn));
            _result.setImage(_cursor.getString(_cursorIndexOfImage));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setCode(_cursor.getString(_cursorIndexOfCode));
            _result.setValue(_cursor.getInt(_cursorIndexOfValue));
            _result.setStatus(_tmpStatus);
            _result.setType(_tmpType);
            _result.setColor(_tmpColor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is reused on every rerun, so it is released only when the callable is
      // finalized, not after each call.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same statement as insert, so saving a voucher with an existing id overwrites that row.
   */
  @Override
  public void save(final Voucher item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVoucher.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list is written in one transaction: a failing voucher rolls back the batch, and an
   * empty list writes nothing.
   */
  @Override
  public void insertAll(final List<Voucher> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVoucher.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
