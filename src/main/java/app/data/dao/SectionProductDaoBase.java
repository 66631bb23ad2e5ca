/*
 * Makes a section's stored products match a new list: rows of the section that are absent from the
 * list are deleted, then the list is upserted through insertAll. An empty list instead clears the
 * section with the prepared delete statement. Both paths reach the database through a cast to
 * SectionProductDao.
 */
package app.data.dao;

import android.os.Build;

import app.bag.model.ProductVariant;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public abstract class SectionProductDaoBase implements BaseDao<ProductVariant> {

    public void replaceForSection(List<ProductVariant> products, long sectionId) {
        boolean empty = core.util.CollectionUtils.isEmpty(products);
        int argIndex = 1;
        if (empty) {
            // no products left: delete everything of the section
            SectionProductDao dao = (SectionProductDao) this;
            dao.database.assertNotSuspendingTransaction();
            // acquire hands out the shared statement; release in finally returns it even if the
            // delete throws.
            SupportSQLiteStatement stmt = dao.preparedStmtOfDeleteBySectionId.acquire();
            stmt.bindLong(1, sectionId);
            dao.database.beginTransaction();
            FrameworkSQLiteStatement frameworkStmt = (FrameworkSQLiteStatement) stmt;
            try {
                frameworkStmt.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
                SharedSQLiteStatement statement = dao.preparedStmtOfDeleteBySectionId;
                // release the shared statement so it can be acquired again
                statement.release(stmt);
            }
            return;
        }
        final List<Long> ids = new ArrayList<>();
        // List.forEach exists from API 24; older devices take the loop, and both build the same id
        // list in list order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            products.forEach(item -> ids.add(item.getVariantId()));
        } else {
            for (ProductVariant product : products) {
                ids.add(product.getVariantId());
            }
        }
        // delete the section's products that are not in the new list
        SectionProductDao dao = (SectionProductDao) this;
        dao.database.assertNotSuspendingTransaction();
        StringBuilder builder = new StringBuilder();
        // The inner SELECT picks rows of this section whose id is not kept, and the outer
        // section_id test repeats the filter. For section 7 keeping ids 3 and 5, the SQL ends NOT
        // IN (?,?) AND section_id = ?) AND section_id = ?, bound as 3, 5, 7, 7.
        builder.append("DELETE FROM section_product WHERE id IN (SELECT id FROM section_product WHERE id NOT IN (");
        int size = ids.size();
        StringUtil.appendPlaceholders(builder, size);
        String sql = builder.append(") AND section_id = ").append("?").append(") AND section_id = ").append("?")
                .toString();
        // Compiled fresh for each call because the placeholder count varies with the list, and
        // closed in finally.
        SupportSQLiteProgram stmt = dao.database.compileStatement(sql);
        for (Long id : ids) {
            if (id == null) {
                stmt.bindNull(argIndex);
            } else {
                stmt.bindLong(argIndex, id.longValue());
            }
            argIndex++;
        }
        // The two section placeholders follow the ids, at positions size+1 and size+2.
        stmt.bindLong(size + 1, sectionId);
        size += 2;
        stmt.bindLong(size, sectionId);
        dao.database.beginTransaction();
        FrameworkSQLiteStatement frameworkStmt = (FrameworkSQLiteStatement) stmt;
        try {
            frameworkStmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            ((FrameworkSQLiteStatement) stmt).close();
        }
        // Runs after the delete's transaction has ended; SectionProductDao's outer transaction is
        // what ties the delete and the insert together.
        dao.insertAll(products);
    }
}
