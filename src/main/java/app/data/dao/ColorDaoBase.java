/*
 * Replaces a product's color options by deleting the product's rows with ColorDao's shared
 * statement and then inserting the new list through insertAll.
 */
package app.data.dao;

import app.bag.model.ColorOption;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.List;

public abstract class ColorDaoBase implements BaseDao<ColorOption> {

    public abstract void unselectAll();

    public abstract void setSelected(long id, long productId);

    public void replaceByProductId(List<ColorOption> options, long productId) {
        Long boxedProductId = productId;
        // Casting this means any implementation other than ColorDao fails here with
        // ClassCastException.
        ColorDao dao = (ColorDao) this;
        // delete the colors of the product
        dao.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = dao.preparedStmtOfDeleteByProductId.acquire();
        if (boxedProductId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, boxedProductId.longValue());
        }
        dao.database.beginTransaction();
        // The cast holds only when the database was opened through the framework helper.
        FrameworkSQLiteStatement frameworkStmt = (FrameworkSQLiteStatement) stmt;
        try {
            frameworkStmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } catch (Throwable e) {
            dao.database.endTransaction();
            dao.preparedStmtOfDeleteByProductId.release(stmt);
            throw e;
        }
        dao.database.endTransaction();
        SharedSQLiteStatement statement = dao.preparedStmtOfDeleteByProductId;
        // release the shared statement so it can be acquired again
        statement.release(frameworkStmt);
        // Runs after the delete's own transaction has ended; ColorDao's outer transaction is what
        // makes delete and insert succeed or fail together.
        dao.insertAll(options);
    }
}
