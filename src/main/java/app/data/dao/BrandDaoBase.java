/*
 * Abstract brand DAO whose two sync methods replace a set of stored brands. Each one runs raw SQL
 * on the database and shared statements of BrandDaoImpl, reached by casting this, and then writes
 * the given brands back through insertAll. deleteTopBrandsExcept only deletes rows with top = 1
 * and marks each given brand as top before inserting. deleteBrandsExcept first queries the ids to
 * drop and then deletes them by id.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.bag.model.Brand;

import androidx.sqlite.db.SupportSQLiteStatement;

import core.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BrandDaoBase implements BaseDao<Brand> {

    public abstract LiveData<List<Brand>> getBrands();

    public abstract LiveData<List<Brand>> getTopBrands();

    public abstract void deleteAll();

    /**
     * Replaces the stored top brands with the given list. Example: stored top ids 1, 2 and 3 with
     * a list holding ids 2 and 5 delete 1 and 3, then insert 2 and 5 with top set to 1. Non-top
     * rows escape the delete, but insertAll still replaces any row that shares an id with a given
     * brand.
     */
    public void deleteTopBrandsExcept(List<Brand> brands) {
        if (CollectionUtils.isEmpty(brands)) {
            // No top brands given: drop every stored top brand
            BrandDaoImpl dao = (BrandDaoImpl) this;
            dao.__db.assertNotSuspendingTransaction();
            // The shared statement is handed out by acquire and must go back through release in
            // finally so later calls can reuse it.
            final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteTop.acquire();
            dao.__db.beginTransaction();
            try {
                ((FrameworkSQLiteStatement) _stmt).executeUpdateDelete();
                dao.__db.setTransactionSuccessful();
            } finally {
                dao.__db.endTransaction();
                dao.__preparedStmtOfDeleteTop.release(_stmt);
            }
        } else {
            for (int i = 0; i < brands.size(); i++) {
                // Setting top to 1 before insertAll makes the rewritten rows show up in
                // getTopBrands.
                brands.get(i).setTop(1);
            }
            List<Long> ids = new ArrayList<>();
            // Both branches collect the ids in list order; List.forEach is only available from API
            // level 24.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                brands.forEach(brand -> ids.add(brand.getId()));
            } else {
                for (Brand b : brands) {
                    ids.add(b.getId());
                }
            }
            // Remove the stored top brands that are not in the given list
            BrandDaoImpl dao = (BrandDaoImpl) this;
            dao.__db.assertNotSuspendingTransaction();
            StringBuilder sb = new StringBuilder();
            // With ids 2 and 5 the finished text ends in NOT IN (?,?) AND top = 1) AND top = 1, so
            // only top rows outside the list match.
            sb.append("DELETE FROM brands WHERE brand_id IN (SELECT brand_id FROM brands WHERE brand_id NOT IN (");
            StringUtil.appendPlaceholders(sb, ids.size());
            String sql = sb.append(") AND top = 1) AND top = 1").toString();
            SupportSQLiteStatement stmt = dao.__db.compileStatement(sql);
            int index = 1;
            for (Long id : ids) {
                if (id == null) {
                    stmt.bindNull(index);
                } else {
                    stmt.bindLong(index, id);
                }
                index++;
            }
            dao.__db.beginTransaction();
            try {
                ((FrameworkSQLiteStatement) stmt).executeUpdateDelete();
                dao.__db.setTransactionSuccessful();
            } finally {
                dao.__db.endTransaction();
                ((FrameworkSQLiteStatement) stmt).close();
            }
            insertAll(brands);
        }
    }

    /**
     * Replaces the whole brands table with the given list: ids absent from the list are read by a
     * SELECT, deleted by id, and then every given brand is inserted or replaced. Each brand keeps
     * the top value it already carries.
     */
    public void deleteBrandsExcept(List<Brand> brands) {
        List<Long> ids = new ArrayList<>();
        for (Brand b : brands) {
            ids.add(b.getId());
        }
        BrandDaoImpl dao = (BrandDaoImpl) this;
        // Look up the stored brands that are not in the given list
        StringBuilder query = new StringBuilder("SELECT brand_id FROM brands WHERE brand_id NOT IN (");
        int size = ids.size();
        StringUtil.appendPlaceholders(query, size);
        // The second argument is the bind argument count, one per id.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query.append(")").toString(), size + 0);
        int queryIndex = 1;
        for (Long id : ids) {
            if (id == null) {
                statement.bindNull(queryIndex);
            } else {
                statement.bindLong(queryIndex, id);
            }
            queryIndex++;
        }
        dao.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
        List<Long> staleIds;
        try {
            staleIds = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Column 0 is brand_id; a NULL comes back as a null entry and is later bound with
                // bindNull.
                staleIds.add(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
            }
        } finally {
            // Closing the cursor and releasing the query in finally returns the pooled
            // RoomSQLiteQuery even if reading fails.
            cursor.close();
            statement.release();
        }
        // Delete them by id
        dao.__db.assertNotSuspendingTransaction();
        StringBuilder sb = new StringBuilder();
        // Example: stored ids 1 to 4 and a list holding 2 and 4 give staleIds 1 and 3, so the text
        // becomes DELETE FROM brands WHERE brand_id IN (?,?).
        sb.append("DELETE FROM brands WHERE brand_id IN (");
        StringUtil.appendPlaceholders(sb, staleIds.size());
        String sql = sb.append(")").toString();
        SupportSQLiteStatement stmt = dao.__db.compileStatement(sql);
        int index = 1;
        for (Long id : staleIds) {
            if (id == null) {
                stmt.bindNull(index);
            } else {
                stmt.bindLong(index, id);
            }
            index++;
        }
        dao.__db.beginTransaction();
        try {
            ((FrameworkSQLiteStatement) stmt).executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
            ((FrameworkSQLiteStatement) stmt).close();
        }
        insertAll(brands);
    }

}
