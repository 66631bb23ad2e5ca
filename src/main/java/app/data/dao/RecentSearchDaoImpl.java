/*
 * Keeps recent search queries in the recent_search table and exposes them as LiveData. save,
 * insert and insertAll all use one INSERT OR REPLACE adapter, each wrapped in a transaction, while
 * getRecentSearches wraps a SELECT in LiveData that Room reruns whenever the table changes. An id
 * of 0 reaches the table as NULL on insert, so the caller does not have to choose an id for a new
 * query.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.util.CursorUtil;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bag.model.SearchQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecentSearchDaoImpl implements RecentSearchDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<SearchQuery> __insertionAdapterOfSearchQuery;

  public RecentSearchDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Built once; each insert binds id, query and searchDate onto the three placeholders in that
    // order.
    this.__insertionAdapterOfSearchQuery = new EntityInsertionAdapter<SearchQuery>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, while any other id, for example 7, is written as is
        // and, through OR REPLACE, overwrites the row that already has it.
        return "INSERT OR REPLACE INTO `recent_search` (`id`,`query`,`searchDate`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchQuery value) {
        stmt.bindLong(1, value.getId());
        if (value.getQuery() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuery());
        }
        // searchDate is stored as the string the item holds; no date conversion happens here.
        if (value.getSearchDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSearchDate());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<SearchQuery>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `recent_search` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchQuery value) {
        stmt.bindLong(1, value.getId());
      }
    };
    new EntityDeletionOrUpdateAdapter<SearchQuery>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `recent_search` SET `id` = ?,`query` = ?,`searchDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchQuery value) {
        stmt.bindLong(1, value.getId());
        if (value.getQuery() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuery());
        }
        if (value.getSearchDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSearchDate());
        }
        stmt.bindLong(4, value.getId());
      }
    };
  }

  public LiveData<List<SearchQuery>> getRecentSearches() {
    final String _sql = "SELECT `recent_search`.`id` AS `id`, `recent_search`.`query` AS `query`, `recent_search`.`searchDate` AS `searchDate` FROM recent_search";
    // No bind arguments, so the pooled query is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns the callable whenever recent_search is invalidated while observed. The SELECT
    // has no ORDER BY, so the list comes back in whatever order SQLite returns, not sorted by
    // searchDate.
    return __db.getInvalidationTracker().createLiveData(new String[]{"recent_search"}, false, new Callable<List<SearchQuery>>() {
      @Override
      public List<SearchQuery> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions are looked up by name, so the SELECT's column order is free; a missing
          // column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
          final int _cursorIndexOfSearchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "searchDate");
          // Presized from the row count; an empty table gives an empty list, not null.
          final List<SearchQuery> _result = new ArrayList<SearchQuery>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpQuery;
            _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
            final String _tmpSearchDate;
            _tmpSearchDate = _cursor.getString(_cursorIndexOfSearchDate);
            // Built through the three-argument constructor rather than setters, in column order
            // id, query, searchDate.
            final SearchQuery _item = new SearchQuery(_tmpId, _tmpQuery, _tmpSearchDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query serves every rerun, so it is released only when the callable is
      // finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same statement as insert, so an existing id is replaced rather than rejected.
   */
  @Override
  public void save(final SearchQuery item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchQuery.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final SearchQuery item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchQuery.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * One transaction for the whole list: any failing item rolls back all of them, and an empty list
   * writes nothing.
   */
  @Override
  public void insertAll(final List<SearchQuery> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchQuery.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
