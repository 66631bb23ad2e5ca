package app.data.dao;

import app.bag.model.ColorOption;
import d.v.SharedSQLiteStatement;
import d.x.a.SupportSQLiteStatement;
import d.x.a.g.FrameworkSQLiteStatement;

import java.util.List;

public abstract class ColorDaoBase implements BaseDao<ColorOption> {

    /**
     * Deletes every color of productId, then inserts options. The cast works only on a ColorDao
     * instance, which wraps this call so both steps share one c()/n()/f() bracket.
     */
    public void replaceByProductId(List<ColorOption> options, long productId) {
        Long boxedProductId = productId;
        ColorDao dao = (ColorDao) this;
        // delete the colors of the product
        dao.database.b();
        // The single argument is the product id. An empty options list leaves the product with no
        // colors.
        SupportSQLiteStatement stmt = dao.preparedStmtOfDeleteByProductId.a();
        if (boxedProductId == null) {
            stmt.a(1);
        } else {
            stmt.a(1, boxedProductId.longValue());
        }
        dao.database.c();
        FrameworkSQLiteStatement frameworkStmt = (FrameworkSQLiteStatement) stmt;
        try {
            frameworkStmt.b();
            dao.database.n();
        } catch (Throwable e) {
            dao.database.f();
            dao.preparedStmtOfDeleteByProductId.a(stmt);
            throw e;
        }
        dao.database.f();
        SharedSQLiteStatement statement = dao.preparedStmtOfDeleteByProductId;
        // release the shared statement so it can be acquired again
        if (frameworkStmt == statement.c) {
            statement.a.set(false);
        }
        dao.insertAll(options);
    }
}
