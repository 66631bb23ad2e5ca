/*
 * Replaces a collection's items in two steps: a shared delete statement, taken from the
 * implementing DAO and bound to the collection id, runs in its own transaction, and then insertAll
 * writes the given sizes. The two steps are separate transactions unless the caller opens an outer
 * one.
 */
package app.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.bag.model.ProductSize;

import java.util.List;

public abstract class FavoriteCollectionItemDaoBase implements BaseDao<ProductSize> {

    public abstract void unselectAllSize();

    public abstract void selectSize(long id, long productId);

    public void replaceCollectionItems(List<ProductSize> items,
                                       long collectionId) {
        Long id = collectionId;
        // The cast requires the runtime object to be a SizeDaoImpl, whose database and prepared
        // delete statement are borrowed here.
        SizeDaoImpl dao = (SizeDaoImpl) this;
        // remove the current items of the collection
        dao.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = dao.__preparedStmtOfDeleteBySizeProductId.acquire();
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }
        dao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
            dao.__preparedStmtOfDeleteBySizeProductId.release(statement);
        }
        insertAll(items);
    }
}
