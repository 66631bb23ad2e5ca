package app.data.dao;

import android.os.Build;

import androidx.lifecycle.LiveData;

import d.v.q.StringUtil;
import d.x.a.d_2;
import d.x.a.g.FrameworkSQLiteStatement;

import app.bag.model.Highlight2;
import app.bag.model.HighlightWrapper;

import java.util.ArrayList;
import java.util.List;

import f.e.a.b.y.v;

/**
 * Base for the highlights DAO. deleteMissing casts this to HighlightDaoImpl, so any other subclass
 * throws ClassCastException there.
 */
public abstract class HighlightDao implements BaseDao<Highlight2> {

    public abstract LiveData<List<HighlightWrapper>> observeAll();

    public abstract void deleteAll();

    public void deleteMissing(List<Highlight2> data) {
        // When v.a(data) is true, the table goes through deleteAll and nothing is inserted.
        if (v.a(data))
            deleteAll();
        else {
            List<Long> ids = new ArrayList<>();
            // Both branches collect ids in list order. List.forEach needs API 24 (N).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                data.forEach(item -> ids.add(item.getId()));
            } else {
                for (Highlight2 item : data) {
                    ids.add(item.getId());
                }
            }
            // Remove highlights whose ids are not in the new list
            HighlightDaoImpl impl = (HighlightDaoImpl) this;
            impl.__db.b();
            StringBuilder builder = new StringBuilder();
            // The number of placeholders written by StringUtil.a must equal ids.size(), the count
            // bound below starting at index 1.
            builder.append("DELETE FROM highlights WHERE id IN (SELECT id FROM highlights WHERE id NOT IN (");
            StringUtil.a(builder, ids.size());
            String sql = builder.append("))").toString();
            d_2 statement = impl.__db.a(sql);
            int argIndex = 1;
            for (Long id : ids) {
                if (id == null) {
                    statement.a(argIndex);
                } else {
                    statement.a(argIndex, id.longValue());
                }
                argIndex++;
            }
            impl.__db.c();
            FrameworkSQLiteStatement frameworkStatement = (FrameworkSQLiteStatement) statement;
            try {
                frameworkStatement.b();
                impl.__db.n();
            } finally {
                impl.__db.f();
            }
            // Rows from data are written only after the delete has run and __db.f() has been
            // called.
            impl.insertAll(data);
        }
    }
}
