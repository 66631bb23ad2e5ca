/*
 * Implements the sizes DAO over a RoomDatabase. Writes go through one INSERT OR REPLACE adapter,
 * each call in its own transaction. Selection lives in the selected column: unselectAllSize sets
 * it to 0 on every row, and selectSize sets it to 1 on rows matching both a size id and a product
 * id. replaceCollectionItems runs the base class's method inside one outer transaction, so it
 * commits only if that method returns normally.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bag.model.ProductSize;

import java.util.List;

public final class SizeDaoImpl extends FavoriteCollectionItemDaoBase {
    public final RoomDatabase __db;
    /**
     * Shared by insert, save and insertAll. It binds seven placeholders in the column order of its
     * INSERT.
     */
    public final EntityInsertionAdapter<ProductSize> __insertionAdapterOfProductSize;
    /**
     * Sets selected = 1 on rows matching id (placeholder 1) and productId (placeholder 2).
     */
    public final SharedSQLiteStatement __preparedStmtOfSelectSize;
    /**
     * Sets selected = 0 on every row of sizes and takes no parameters.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearSelection;
    /**
     * Deletes the rows whose productId equals its single placeholder.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteBySizeProductId;

    @Override
    public void replaceCollectionItems(List<ProductSize> items, long productId) {
        // An exception from the base method skips setTransactionSuccessful, so endTransaction
        // rolls back everything done inside this transaction.
        __db.beginTransaction();
        try {
            super.replaceCollectionItems(items, productId);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public SizeDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProductSize = new EntityInsertionAdapter<ProductSize>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `sizes` (`id`,`code`,`queue`,`quantity`,`productId`,`innerId`,`selected`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ProductSize value) {
                // Placeholder 1 is the id column, filled from getSizeId.
                stmt.bindLong(1, value.getSizeId());
                if (value.getCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCode());
                }
                stmt.bindLong(3, value.getQueue());
                // Placeholders 4, 5 and 6 are the quantity, productId and innerId columns, filled
                // in that order from getOrder, getStock and getReserved.
                stmt.bindLong(4, value.getOrder());
                stmt.bindLong(5, value.getStock());
                stmt.bindLong(6, value.getReserved());
                // selected is stored as 1 for true and 0 for false.
                stmt.bindLong(7, (long) (value.isSelected() ? 1 : 0));
            }
        };
        new EntityDeletionOrUpdateAdapter<ProductSize>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `sizes` WHERE `innerId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ProductSize value) {
                stmt.bindLong(1, value.getReserved());
            }
        };
        new EntityDeletionOrUpdateAdapter<ProductSize>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `sizes` SET `id` = ?,`code` = ?,`queue` = ?,`quantity` = ?,`productId` = ?,`innerId` = ?,`selected` = ? WHERE `innerId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ProductSize value) {
                stmt.bindLong(1, value.getSizeId());
                if (value.getCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCode());
                }
                stmt.bindLong(3, value.getQueue());
                stmt.bindLong(4, value.getOrder());
                stmt.bindLong(5, value.getStock());
                stmt.bindLong(6, value.getReserved());
                stmt.bindLong(7, (long) (value.isSelected() ? 1 : 0));
                stmt.bindLong(8, value.getReserved());
            }
        };
        this.__preparedStmtOfSelectSize = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE sizes SET selected = 1 WHERE id = ? AND productId = ?";
            }
        };
        this.__preparedStmtOfClearSelection = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE sizes SET selected = 0";
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE sizes SET code = ?, quantity = ?, productId = ?, selected = ? WHERE id = ? AND productId = ?";
            }
        };
        this.__preparedStmtOfDeleteBySizeProductId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM sizes WHERE productId =?";
            }
        };
    }

    @Override
    public void insertAll(List<ProductSize> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One transaction for the whole list, so a failure leaves none of this call's rows
            // written.
            __insertionAdapterOfProductSize.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void save(final ProductSize item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same single-row path as insert.
            __insertionAdapterOfProductSize.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final ProductSize item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfProductSize.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void unselectAllSize() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally, so it returns
        // to the shared pool even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearSelection.acquire();
        __db.beginTransaction();
        try {
            // There is no WHERE clause, so every size of every product loses its selection.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearSelection.release(_stmt);
        }
    }

    /**
     * Marks only rows matching both id and productId and leaves other rows' selected values
     * unchanged. Clearing earlier selections is left to unselectAllSize.
     */
    @Override
    public void selectSize(final long id, final long productId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfSelectSize.acquire();
        // Parameters are bound before the transaction starts: id goes to placeholder 1 and
        // productId to placeholder 2, matching the order of the WHERE clause.
        _stmt.bindLong(1, id);
        _stmt.bindLong(2, productId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released in finally, so the shared statement goes back to the pool on success and on
            // failure.
            __preparedStmtOfSelectSize.release(_stmt);
        }
    }
}
