/*
 * Base for the highlights DAO, adding deleteMissing as a sync step. Given the current list of
 * highlights, it deletes stored rows whose id is absent from the list and then writes the list
 * with insertAll. When the list is empty, it clears the table through deleteAll instead. It
 * reaches the database and insertAll by casting itself to HighlightDaoImpl, so it works only
 * through that subclass.
 */
package app.data.dao;

import android.os.Build;

import androidx.lifecycle.LiveData;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.bag.model.Highlight2;
import app.bag.model.HighlightWrapper;

import java.util.ArrayList;
import java.util.List;

import core.util.CollectionUtils;

public abstract class HighlightDao implements BaseDao<Highlight2> {

    public abstract LiveData<List<HighlightWrapper>> observeAll();

    public abstract void deleteAll();

    public void deleteMissing(List<Highlight2> data) {
        // When CollectionUtils.isEmpty(data) is true, the table goes through deleteAll and nothing is inserted.
        if (CollectionUtils.isEmpty(data))
            deleteAll();
        else {
            List<Long> ids = new ArrayList<>();
            // forEach needs API 24 (N). Older devices take the plain loop, which collects the same
            // ids in the same order.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                data.forEach(item -> ids.add(item.getId()));
            } else {
                for (Highlight2 item : data) {
                    ids.add(item.getId());
                }
            }
            // Remove highlights whose ids are not in the new list
            HighlightDaoImpl impl = (HighlightDaoImpl) this;
            impl.__db.assertNotSuspendingTransaction();
            StringBuilder builder = new StringBuilder();
            builder.append("DELETE FROM highlights WHERE id IN (SELECT id FROM highlights WHERE id NOT IN (");
            // With ids 3 and 7 the SQL becomes DELETE FROM highlights WHERE id IN (SELECT id FROM
            // highlights WHERE id NOT IN (?,?)), with placeholder 1 bound to 3 and placeholder 2
            // bound to 7.
            StringUtil.appendPlaceholders(builder, ids.size());
            String sql = builder.append("))").toString();
            SupportSQLiteStatement statement = impl.__db.compileStatement(sql);
            int argIndex = 1;
            for (Long id : ids) {
                // Under SQL rules, a NULL inside NOT IN makes the test never true, so a null id
                // here causes no row to be deleted.
                if (id == null) {
                    statement.bindNull(argIndex);
                } else {
                    statement.bindLong(argIndex, id.longValue());
                }
                argIndex++;
            }
            impl.__db.beginTransaction();
            FrameworkSQLiteStatement frameworkStatement = (FrameworkSQLiteStatement) statement;
            try {
                // The delete commits in this transaction unless a caller holds an outer one;
                // HighlightDaoImpl.deleteMissing provides such an outer transaction.
                frameworkStatement.executeUpdateDelete();
                impl.__db.setTransactionSuccessful();
            } finally {
                impl.__db.endTransaction();
                ((FrameworkSQLiteStatement) statement).close();
            }
            // Runs after the delete's transaction has ended. The rows kept by the delete are then
            // written again along with the new ones.
            impl.insertAll(data);
        }
    }
}
