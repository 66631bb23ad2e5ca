/*
 * Keeps the genders table in step with incoming data and tracks which gender is selected. insert
 * adds no row: it reads the currently selected id, sets selected = 1 on the given gender's id and,
 * when the two ids differ, clears the old one. replaceGenders deletes the genders missing from the
 * new list and upserts the rest, or clears the table when the list is empty. Both methods depend
 * on GenderDaoImpl for the database and prepared statements, and that class wraps each call in one
 * outer transaction.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bag.model.Brand2;

import java.util.ArrayList;
import java.util.List;

public abstract class GenderDaoBase implements BaseDao<Brand2> {

    public abstract LiveData<List<Brand2>> getGenders();

    public abstract void deleteAllGenders();

    /**
     * Example: with gender 3 selected, picking 5 sets 5 and clears 3, while picking 3 again only
     * sets 3 once more. When no row is selected, the current id reads as 0.
     */
    public void insert(Brand2 gender) {
        GenderDaoImpl dao = (GenderDaoImpl) this;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM genders WHERE selected =1", 0);
        dao.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        long currentGender;
        try {
            // moveToFirst reads just the first selected row, and 0 stands for no selection.
            currentGender = cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
            query.release();
        }
        long selectedGender = gender.getBrandId();
        // mark the new gender as selected
        dao.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement selectStatement = dao.__preparedStmtOfSelectGender.acquire();
        selectStatement.bindLong(1, selectedGender);
        dao.__db.beginTransaction();
        try {
            selectStatement.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
            dao.__preparedStmtOfSelectGender.release(selectStatement);
        }
        // Re-picking the selected gender (or picking id 0 with none selected) must not clear it.
        if (currentGender == selectedGender) {
            return;
        }
        // clear the previously selected gender
        dao.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement unselectStatement = dao.__preparedStmtOfUnselectGender.acquire();
        unselectStatement.bindLong(1, currentGender);
        dao.__db.beginTransaction();
        try {
            unselectStatement.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
            dao.__preparedStmtOfUnselectGender.release(unselectStatement);
        }
    }

    /**
     * Unlike the favorites sync, an empty list here clears the table instead of leaving it
     * unchanged.
     */
    public void replaceGenders(List<Brand2> genders) {
        if (core.util.CollectionUtils.isEmpty(genders)) {
            deleteAllGenders();
            return;
        }
        List<Long> ids = new ArrayList<>();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            genders.forEach(filterItem -> ids.add(filterItem.getBrandId()));
        }else{
            for(Brand2 brand2 : genders){
                ids.add(brand2.getBrandId());
            }
        }
        GenderDaoImpl dao = (GenderDaoImpl) this;
        // remove stored genders that are missing from the new list
        dao.__db.assertNotSuspendingTransaction();
        StringBuilder builder = new StringBuilder();
        // The subquery picks every stored id that is missing from the new list, and those rows are
        // deleted.
        builder.append("DELETE FROM genders WHERE id IN (SELECT id FROM genders WHERE id NOT IN (");
        StringUtil.appendPlaceholders(builder, ids.size());
        builder.append("))");
        // Compiled on each call because the placeholder count follows the list size.
        SupportSQLiteStatement statement = dao.__db.compileStatement(builder.toString());
        int argIndex = 1;
        for (Long id : ids) {
            if (id == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindLong(argIndex, id);
            }
            argIndex++;
        }
        dao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
            try {
                statement.close();
            } catch (Exception ignored) {
            }
        }
        // INSERT OR REPLACE writes each gender's selected flag from isFeatured, so the incoming
        // objects' flags overwrite any selection set through insert.
        insertAll(genders);
    }
}
