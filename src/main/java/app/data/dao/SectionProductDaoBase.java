package app.data.dao;

import android.os.Build;

import app.bag.model.ProductVariant;
import d.v.SharedSQLiteStatement;
import d.v.q.StringUtil;
import d.x.a.SupportSQLiteProgram;
import d.x.a.g.FrameworkSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public abstract class SectionProductDaoBase implements BaseDao<ProductVariant> {

    /**
     * Makes the section hold exactly the given products: its rows not in the list are deleted,
     * then the list is inserted or replaced. When the check below reports the list as empty, all
     * of the section's rows are deleted. The cast requires a SectionProductDao.
     */
    public void replaceForSection(List<ProductVariant> products, long sectionId) {
        boolean empty = f.e.a.b.y.v.a(products);
        int argIndex = 1;
        if (empty) {
            // no products left: delete everything of the section
            SectionProductDao dao = (SectionProductDao) this;
            dao.database.b();
            SupportSQLiteProgram stmt = dao.preparedStmtOfDeleteBySectionId.a();
            stmt.a(1, sectionId);
            dao.database.c();
            FrameworkSQLiteStatement frameworkStmt = (FrameworkSQLiteStatement) stmt;
            try {
                frameworkStmt.b();
                dao.database.n();
            } finally {
                dao.database.f();
                SharedSQLiteStatement statement = dao.preparedStmtOfDeleteBySectionId;
                // release the shared statement so it can be acquired again
                if (stmt == statement.c) {
                    statement.a.set(false);
                }
            }
            return;
        }
        // Ids are collected in list order, duplicates included, and each becomes one NOT IN
        // argument.
        final List<Long> ids = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            products.forEach(item -> ids.add(item.getVariantId()));
        } else {
            for (ProductVariant product : products) {
                ids.add(product.getVariantId());
            }
        }
        // delete the section's products that are not in the new list
        SectionProductDao dao = (SectionProductDao) this;
        dao.database.b();
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM section_product WHERE id IN (SELECT id FROM section_product WHERE id NOT IN (");
        int size = ids.size();
        StringUtil.a(builder, size);
        // The subquery limits the NOT IN match to this section, and the outer clause repeats the
        // section filter. With 3 ids, arguments 1 to 3 are the ids and 4 and 5 both carry the
        // section id.
        String sql = builder.append(") AND section_id = ").append("?").append(") AND section_id = ").append("?")
                .toString();
        SupportSQLiteProgram stmt = dao.database.a(sql);
        for (Long id : ids) {
            if (id == null) {
                stmt.a(argIndex);
            } else {
                stmt.a(argIndex, id.longValue());
            }
            argIndex++;
        }
        stmt.a(size + 1, sectionId);
        size += 2;
        stmt.a(size, sectionId);
        dao.database.c();
        FrameworkSQLiteStatement frameworkStmt = (FrameworkSQLiteStatement) stmt;
        try {
            frameworkStmt.b();
            dao.database.n();
        } finally {
            dao.database.f();
        }
        // The insert runs after the delete, so kept products are rewritten in place by INSERT OR
        // REPLACE.
        dao.insertAll(products);
    }
}
