/*
 * Stores Note rows, each with an id and text, in the `terms` table and exposes the stored term as
 * a LiveData. Each write method wraps one INSERT OR REPLACE in its own transaction. observeTerm
 * reruns its query whenever Room reports `terms` as changed and maps the first row, if there is
 * one, back into a Note.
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

import app.bag.model.Note;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TermDaoImpl implements TermDao {
  public final RoomDatabase __db;

  // Binds the note id to index 1 and its text to index 2, using NULL when the text is null; a
  // conflicting row is replaced.
  public final EntityInsertionAdapter<Note> __insertionAdapterOfNote;

  public TermDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNote = new EntityInsertionAdapter<Note>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `terms` (`id`,`text`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note value) {
        stmt.bindLong(1, value.getNoteId());
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<Note>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `terms` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note value) {
        stmt.bindLong(1, value.getNoteId());
      }
    };
    new EntityDeletionOrUpdateAdapter<Note>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `terms` SET `id` = ?,`text` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note value) {
        stmt.bindLong(1, value.getNoteId());
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        stmt.bindLong(3, value.getNoteId());
      }
    };
  }

  @Override
  public void save(final Note item) {
    // Throws if called from inside a suspending transaction, because this write blocks the caller.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNote.insert(item);
      // Reached only when the insert succeeded, so endTransaction commits; otherwise
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Note item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNote.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Note> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All notes are written in one transaction, so a failure on any of them rolls back the whole
      // list.
      __insertionAdapterOfNote.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public LiveData<Note> observeTerm() {
    // There is no WHERE or ORDER BY: every term row is selected and SQL leaves their order
    // undefined, so when several rows exist, which one gets mapped is not fixed.
    final String _sql = "SELECT `terms`.`id` AS `id`, `terms`.`text` AS `text` FROM terms";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable reruns on each change to `terms` while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"terms"}, false, new Callable<Note>() {
      @Override
      public Note call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final Note _result;
          // An empty table gives a null Note instead of an exception.
          if(_cursor.moveToFirst()) {
            _result = new Note();
            final long _tmpNoteId;
            _tmpNoteId = _cursor.getLong(_cursorIndexOfNoteId);
            _result.setNoteId(_tmpNoteId);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            _result.setText(_tmpText);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is kept for reruns and released only when the Callable is
        // garbage-collected.
        _statement.release();
      }
    });
  }
}
