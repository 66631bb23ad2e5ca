/*
 * Base for the stories DAO, adding replaceStories, which syncs the stories of one highlight. With
 * an empty list it deletes all of that highlight's stories. Otherwise it deletes the highlight's
 * stories whose id is not in the list, then writes the list through insertAll. Both branches reach
 * the database and statements by casting to StoryDao2, so the method works only on that subclass.
 * Each delete commits in its own transaction before insertAll starts, unless the caller holds an
 * outer transaction.
 */
package app.data.dao;

import android.os.Build;

import androidx.lifecycle.LiveData;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.bag.model.Highlight;

import java.util.ArrayList;
import java.util.List;

import core.util.CollectionUtils;

public abstract class StoryDao implements BaseDao<Highlight> {

    public abstract LiveData<Highlight> observeStory(long id);

    /**
     * The stored story with this id, read once on the calling thread, or null.
     */
    public abstract Highlight getStory(long id);

    public void replaceStories(List<Highlight> data, long highlightId) {
        // When CollectionUtils.isEmpty(data) is true, __preparedStmtOfDeleteAll removes the stories of highlightId.
        if (CollectionUtils.isEmpty(data)) {
            StoryDao2 impl = (StoryDao2) this;
            impl.__db.assertNotSuspendingTransaction();
            // The shared statement is acquired before the transaction, and its single placeholder
            // receives highlightId.
            final SupportSQLiteStatement stmt = impl.__preparedStmtOfDeleteAll.acquire();
            stmt.bindLong(1, highlightId);
            impl.__db.beginTransaction();
            final FrameworkSQLiteStatement frameworkStmt = (FrameworkSQLiteStatement) stmt;
            try {
                frameworkStmt.executeUpdateDelete();
                impl.__db.setTransactionSuccessful();
            } catch (Throwable e) {
                impl.__db.endTransaction();
                impl.__preparedStmtOfDeleteAll.release(stmt);
                throw e;
            }
            // Reached only after the delete and setTransactionSuccessful both returned normally,
            // so this commits.
            impl.__db.endTransaction();
            // Release the shared statement so it can be reused
            impl.__preparedStmtOfDeleteAll.release(frameworkStmt);
        } else {
            List<Long> ids = new ArrayList<>();
            // forEach needs API 24 (N). Older devices use the loop, which gathers the same ids in
            // the same order.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                data.forEach(item -> ids.add(item.getItemId()));
            } else {
                for (Highlight item : data) {
                    ids.add(item.getItemId());
                }
            }
            // Remove stories of this highlight whose ids are not in the new list
            StoryDao2 impl = (StoryDao2) this;
            impl.__db.assertNotSuspendingTransaction();
            StringBuilder builder = new StringBuilder();
            builder.append("DELETE FROM stories WHERE highlightId =");
            builder.append("?");
            builder.append(" AND id IN (SELECT id FROM stories WHERE id NOT IN (");
            int size = ids.size();
            StringUtil.appendPlaceholders(builder, size);
            // With ids 3 and 7 and highlightId 5 the text is DELETE FROM stories WHERE highlightId
            // =? AND id IN (SELECT id FROM stories WHERE id NOT IN (?,?) AND highlightId =?).
            // Placeholders 1 and 4 get 5, and placeholders 2 and 3 get 3 and 7. Stories of other
            // highlights are never touched.
            String sql = builder.append(") AND highlightId =").append("?").append(")").toString();
            SupportSQLiteStatement statement = impl.__db.compileStatement(sql);
            statement.bindLong(1, highlightId);
            int argIndex = 2;
            for (Long id : ids) {
                // Under SQL rules, a NULL inside NOT IN makes the test never true, so a null id
                // here causes no story to be deleted.
                if (id == null) {
                    statement.bindNull(argIndex);
                } else {
                    statement.bindLong(argIndex, id.longValue());
                }
                argIndex++;
            }
            // The last placeholder is number size + 2: one for the leading highlightId plus one
            // per id. With two ids that is 4.
            statement.bindLong(size + 2, highlightId);
            impl.__db.beginTransaction();
            FrameworkSQLiteStatement frameworkStatement = (FrameworkSQLiteStatement) statement;
            try {
                frameworkStatement.executeUpdateDelete();
                impl.__db.setTransactionSuccessful();
            } finally {
                impl.__db.endTransaction();
                ((FrameworkSQLiteStatement) statement).close();
            }
            // Runs after the delete's transaction has ended, writing every story in the list under
            // highlight ids carried by the items themselves.
            impl.insertAll(data);
        }
    }
}
