package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import c.a.a.a.a;

import d.v.EntityDeletionOrUpdateAdapter;
import d.v.EntityInsertionAdapter;
import d.v.RoomDatabase;
import d.v.RoomSQLiteQuery;
import d.v.q.DBUtil;
import d.x.a.SupportSQLiteStatement;

import app.bag.model.Note;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TermDaoImpl implements TermDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Note> __insertionAdapterOfNote;

  public TermDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNote = new EntityInsertionAdapter<Note>(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `terms` (`id`,`text`) VALUES (?,?)";
      }

      @Override
      public void a(SupportSQLiteStatement stmt, Note value) {
        stmt.a(1, value.getNoteId());
        if (value.getText() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getText());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<Note>(__db) {
      @Override
      public String c() {
        return "DELETE FROM `terms` WHERE `id` = ?";
      }

      @Override
      public void a(SupportSQLiteStatement stmt, Note value) {
        stmt.a(1, value.getNoteId());
      }
    };
    // Slot 3 repeats the note id for the WHERE clause.
    new EntityDeletionOrUpdateAdapter<Note>(__db) {
      @Override
      public String c() {
        return "UPDATE OR REPLACE `terms` SET `id` = ?,`text` = ? WHERE `id` = ?";
      }

      @Override
      public void a(SupportSQLiteStatement stmt, Note value) {
        stmt.a(1, value.getNoteId());
        if (value.getText() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getText());
        }
        stmt.a(3, value.getNoteId());
      }
    };
  }

  // save and insert are identical, and both replace a conflicting row and do not fail.
  @Override
  public void save(final Note item) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfNote.a(item);
      __db.n();
    } finally {
      __db.f();
    }
  }

  @Override
  public void insert(final Note item) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfNote.a(item);
      __db.n();
    } finally {
      __db.f();
    }
  }

  @Override
  public void insertAll(final List<Note> items) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfNote.a(items);
      __db.n();
    } finally {
      __db.f();
    }
  }

  // With no WHERE or ORDER BY, SQL sets no row order, so the row read when several exist is not
  // fixed. An empty table gives null.
  public LiveData<Note> observeTerm() {
    final String _sql = "SELECT `terms`.`id` AS `id`, `terms`.`text` AS `text` FROM terms";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(_sql, 0);
    return __db.h().a(new String[]{"terms"}, false, new Callable<Note>() {
      @Override
      public Note call() {
        final Cursor _cursor = DBUtil.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNoteId = a.b(_cursor, "id");
          final int _cursorIndexOfText = a.b(_cursor, "text");
          final Note _result;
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

      // Every call() reuses this query, so it is released only here.
      @Override
      public void finalize() {
        _statement.b();
      }
    });
  }
}
