/*
 * Stores Schedule rows in the request_times table and exposes them as observable data. The
 * constructor builds an insert-or-replace adapter that turns dates into timestamps via
 * DateConverter, and three shared statements: one clears every selection, one marks one id
 * selected, and one empties the table. getRequestTimes returns LiveData that Room re-queries
 * whenever request_times changes, mapping timestamps back to dates and the selected column to the
 * active flag. The write methods assert they are off the main thread and run inside a transaction.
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

import app.bag.model.Schedule;

import com.daldavik.stylieapp.data.local.db.DateConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RequestTimeDao implements StatusDao {
    /**
     * All adapters, shared statements and the LiveData query run against this one database.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Schedule> insertionAdapter;
    /**
     * Sets selected to 0 on every row and takes no arguments.
     */
    public final SharedSQLiteStatement clearSelectionStatement;
    /**
     * Sets selected to 1 for the id bound at 1. Running clearSelectionStatement first leaves at
     * most that one row selected.
     */
    public final SharedSQLiteStatement selectStatement;
    public final SharedSQLiteStatement deleteAllStatement;

    public void deleteAll() {
        // The whole table is emptied in one transaction. The shared statement is released in the
        // finally block so later calls can acquire it again.
        database.assertNotMainThread();
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(statement);
        }
    }

    public RequestTimeDao(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<Schedule>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Schedule schedule) {
                statement.bindLong(1, schedule.getScheduleId());
                // DateConverter returns a Long that may be null, in which case the from column is
                // set to NULL instead of being unboxed.
                Long from = DateConverter.toTimestamp(schedule.getStartDate());
                if (from == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, from.longValue());
                }
                Long to = DateConverter.toTimestamp(schedule.getEndDate());
                if (to == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, to.longValue());
                }
                // The active flag is stored in the selected column as 1 or 0. getRequestTimes
                // reads it back the same way.
                statement.bindLong(4, (long) (schedule.isActive() ? 1 : 0));
            }

            @Override
            public String createQuery() {
                // Columns are bound in this order: id, from, to, selected. An existing row with a
                // clashing key is replaced.
                return "INSERT OR REPLACE INTO `request_times` (`id`,`from`,`to`,`selected`) VALUES (?,?,?,?)";
            }
        };
        new EntityDeletionOrUpdateAdapter<Schedule>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Schedule schedule) {
                statement.bindLong(1, schedule.getScheduleId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `request_times` WHERE `id` = ?";
            }
        };
        new EntityDeletionOrUpdateAdapter<Schedule>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Schedule schedule) {
                statement.bindLong(1, schedule.getScheduleId());
                Long from = DateConverter.toTimestamp(schedule.getStartDate());
                if (from == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, from.longValue());
                }
                Long to = DateConverter.toTimestamp(schedule.getEndDate());
                if (to == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, to.longValue());
                }
                statement.bindLong(4, (long) (schedule.isActive() ? 1 : 0));
                statement.bindLong(5, schedule.getScheduleId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `request_times` SET `id` = ?,`from` = ?,`to` = ?,`selected` = ? WHERE `id` = ?";
            }
        };
        clearSelectionStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE request_times SET selected = 0";
            }
        };
        selectStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE request_times SET selected = 1 WHERE id = ?";
            }
        };
        // Used by deleteAll. It takes no arguments, so nothing is bound before it runs.
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM request_times";
            }
        };
    }

    public LiveData<List<Schedule>> getRequestTimes() {
        // The query has no arguments, hence the 0. It is acquired once per LiveData and released
        // when the callable is finalized.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `request_times`.`id` AS `id`, `request_times`.`from` AS `from`, `request_times`.`to` AS `to`, `request_times`.`selected` AS `selected` FROM request_times",
                0);
        // Room watches the listed table and reruns call whenever request_times changes. The false
        // flag runs the query outside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"request_times"}, false, new Callable<List<Schedule>>() {
            @Override
            public List<Schedule> call() {
                Cursor cursor = DBUtil.query(RequestTimeDao.this.database, query, false, null);
                List<Schedule> list;
                try {
                    // Each column index is looked up by its alias and throws if the column is
                    // missing, so a renamed column fails loudly instead of reading the wrong data.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int fromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "from");
                    int toIndex = CursorUtil.getColumnIndexOrThrow(cursor, "to");
                    int selectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selected");
                    // Sized to the cursor's row count, so an empty table gives an empty list
                    // rather than null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Schedule schedule = new Schedule();
                        schedule.setScheduleId(cursor.getLong(idIndex));
                        // A NULL timestamp is passed to DateConverter as null and not read as 0.
                        schedule.setStartDate(DateConverter.fromTimestamp(cursor.isNull(fromIndex) ? null : Long.valueOf(cursor.getLong(fromIndex))));
                        schedule.setEndDate(DateConverter.fromTimestamp(cursor.isNull(toIndex) ? null : Long.valueOf(cursor.getLong(toIndex))));
                        // Any nonzero selected value counts as active.
                        schedule.setActive(cursor.getInt(selectedIndex) != 0);
                        list.add(schedule);
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            public void finalize() {
                // Returns the acquired RoomSQLiteQuery to Room's pool once this callable is
                // collected.
                query.release();
            }
        });
    }

    @Override
    public void insertAll(List<Schedule> list) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // The list is stored in one transaction, so an exception part way through leaves none
            // of it written.
            insertionAdapter.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void save(final Schedule item) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            insertionAdapter.insert(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insert(final Schedule item) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            insertionAdapter.insert(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
