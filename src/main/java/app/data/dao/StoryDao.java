package app.data.dao;

import android.os.Build;

import androidx.lifecycle.LiveData;

import d.v.q.StringUtil;
import d.x.a.d_2;
import d.x.a.SupportSQLiteStatement;
import d.x.a.g.FrameworkSQLiteStatement;

import app.bag.model.Highlight;

import java.util.ArrayList;
import java.util.List;

import f.e.a.b.y.v;

/**
 * Base for the stories DAO. replaceStories casts this to StoryDaoImpl, so any other subclass
 * throws ClassCastException.
 */
public abstract class StoryDao implements BaseDao<Highlight> {

    public abstract LiveData<Highlight> observeStory(long id);

    public void replaceStories(List<Highlight> data, long highlightId) {
        // When v.a(data) is true, __preparedStmtOfDeleteAll runs and highlightId is not used.
        if (v.a(data)) {
            StoryDaoImpl impl = (StoryDaoImpl) this;
            impl.__db.b();
            final SupportSQLiteStatement stmt = impl.__preparedStmtOfDeleteAll.a();
            impl.__db.c();
            final FrameworkSQLiteStatement frameworkStmt = (FrameworkSQLiteStatement) stmt;
            try {
                frameworkStmt.b();
                impl.__db.n();
            } catch (Throwable e) {
                impl.__db.f();
                impl.__preparedStmtOfDeleteAll.a(stmt);
                throw e;
            }
            impl.__db.f();
            // Release the shared statement so it can be reused
            if (frameworkStmt == impl.__preparedStmtOfDeleteAll.c) {
                impl.__preparedStmtOfDeleteAll.a.set(false);
            }
        } else {
            List<Long> ids = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                data.forEach(item -> ids.add(item.getItemId()));
            } else {
                for (Highlight item : data) {
                    ids.add(item.getItemId());
                }
            }
            // Remove stories of this highlight whose ids are not in the new list
            StoryDaoImpl impl = (StoryDaoImpl) this;
            impl.__db.b();
            StringBuilder builder = new StringBuilder();
            // Only rows of this highlightId are affected, because it is checked both in the outer
            // WHERE and in the subquery.
            builder.append("DELETE FROM stories WHERE highlightId =");
            builder.append("?");
            builder.append(" AND id IN (SELECT id FROM stories WHERE id NOT IN (");
            int size = ids.size();
            StringUtil.a(builder, size);
            String sql = builder.append(") AND highlightId =").append("?").append(")").toString();
            d_2 statement = impl.__db.a(sql);
            // Parameter layout: index 1 is highlightId, 2 to size+1 are the ids, and size+2 is
            // highlightId again. With 3 ids: 1 highlightId, 2 to 4 ids, 5 highlightId.
            statement.a(1, highlightId);
            int argIndex = 2;
            for (Long id : ids) {
                if (id == null) {
                    statement.a(argIndex);
                } else {
                    statement.a(argIndex, id.longValue());
                }
                argIndex++;
            }
            statement.a(size + 2, highlightId);
            impl.__db.c();
            FrameworkSQLiteStatement frameworkStatement = (FrameworkSQLiteStatement) statement;
            try {
                frameworkStatement.b();
                impl.__db.n();
            } finally {
                impl.__db.f();
            }
            // data is written only after the delete has run and __db.f() has been called.
            impl.insertAll(data);
        }
    }
}
