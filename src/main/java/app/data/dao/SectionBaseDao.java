/*
 * Replaces the stored sections with a given list across the whole sections table, not per
 * collection. deleteExcept empties the table through deleteAll when the list is empty. Otherwise
 * it deletes every row whose id is not among the sections' ids, then calls insertAll to write the
 * list. It casts itself to SectionDao to reach the database, so that class must be the runtime
 * type.
 */
package app.data.dao;

import android.os.Build;

import androidx.lifecycle.LiveData;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bag.model.Section;
import app.bag.model.SectionProducts;

import core.util.CollectionUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class SectionBaseDao implements BaseDao<Section> {

    /**
     * deleteExcept relies on this to remove every section in the empty-list case.
     */
    public abstract void deleteAll();

    /**
     * Returns sections together with their products as observable data.
     */
    public abstract LiveData<List<SectionProducts>> getSections();

    // Deletes the sections that are not in the list, then inserts the list.
    public void deleteExcept(List<Section> sections) {
        if (CollectionUtils.isEmpty(sections)) {
            // When CollectionUtils.isEmpty(sections) is true, the table is emptied and nothing is inserted.
            deleteAll();
            return;
        }

        List<Long> ids = new ArrayList<>();

        // Iterable.forEach needs API level 24, so older devices use the loop. Both give the ids in
        // list order.
        if (Build.VERSION.SDK_INT >= 24) {
            sections.forEach(i -> ids.add(i.getSectionId()));
        } else {
            for (Section i : sections) {
                ids.add(i.getSectionId());
            }
        }

        SectionDao dao = (SectionDao) this;
        dao.database.assertNotMainThread();
        StringBuilder builder = new StringBuilder();
        // For section ids 4 and 9, the text becomes DELETE FROM sections WHERE id IN (SELECT id
        // FROM sections WHERE id NOT IN (?,?)), bound as 4 and 9.
        builder.append("DELETE FROM sections WHERE id IN (SELECT id FROM sections WHERE id NOT IN (");
        StringUtil.appendPlaceholders(builder, ids.size());
        String sql = builder.append("))").toString();
        // Compiled per call because the placeholder count follows the list size, and closed in the
        // finally block.
        SupportSQLiteStatement statement = dao.database.compileStatement(sql);
        int index = 1;
        for (Long id : ids) {
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, id.longValue());
            }
            index++;
        }
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            try {
                statement.close();
            } catch (IOException ignored) {
            }
        }

        // Runs after the delete, so rows that were kept are replaced by the new data for the same
        // ids.
        insertAll(sections);
    }
}
