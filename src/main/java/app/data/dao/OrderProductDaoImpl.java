/*
 * Stores order line items (OrderProduct) in the `order_product` table through a Room database. The
 * constructor builds one insertion adapter that writes all nineteen columns with INSERT OR
 * REPLACE, and a shared statement that deletes by order_id, both compiled against the same
 * database. insertAll, save and insert each run that one adapter inside a transaction, after
 * asserting they are not inside a suspending transaction. save and insert run the same single-row
 * replace.
 */
package app.data.dao;

import app.bag.model.OrderProduct;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

/**
 * Holds the database and the statements built from it. All three write methods share
 * insert_adapter, so its SQL and bind order define the row layout for every write.
 */
public final class OrderProductDaoImpl implements CityDao {
    /**
     * Database that every adapter and statement here is compiled against, and whose transaction
     * surrounds each write.
     */
    public final RoomDatabase __db;

    /**
     * Reused for both single and list inserts; binding overwrites all 19 indexes each time, so no
     * value from a previous row can remain on the reused statement.
     */
    public final EntityInsertionAdapter<OrderProduct> insert_adapter;

    public final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public OrderProductDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // INSERT OR REPLACE means a row that clashes on a unique key is deleted and replaced by
        // the new one, instead of the insert failing.
        this.insert_adapter = new EntityInsertionAdapter<OrderProduct>(__db) {
            @Override 
            public String createQuery() {
                return "INSERT OR REPLACE INTO `order_product` (`id`,`pivot_id`,`image`,`thumbnail`,`price`,`discountPercent`,`discountPrice`,`love`,`genderId`,`brandId`,`categoryId`,`offerId`,`size`,`color_code`,`color`,`name`,`description`,`brandName`,`order_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override 
            public void bind(SupportSQLiteStatement statement, OrderProduct entity) {
                // Indexes 1 to 19 match the column list in createQuery one for one. A new column
                // must be added at the same position in both, or values land in the wrong columns.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getPivotId());
                // Nullable text columns bind SQL NULL explicitly, because bindString rejects a
                // null value with an exception.
                if (entity.getImage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getImage());
                }
                if (entity.getThumbnail() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getThumbnail());
                }
                statement.bindDouble(5, entity.getPrice());
                statement.bindDouble(6, entity.getDiscountPercent());
                statement.bindDouble(7, entity.getDiscountPrice());
                // SQLite has no boolean type, so love is stored as 1 for true and 0 for false; any
                // reader must map nonzero back to true.
                statement.bindLong(8, entity.isLove() ? 1L : 0L);
                statement.bindLong(9, entity.getGenderId());
                statement.bindLong(10, entity.getBrandId());
                statement.bindLong(11, entity.getCategoryId());
                statement.bindLong(12, entity.getOfferId());
                if (entity.getSize() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getSize());
                }
                if (entity.getColorCode() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getColorCode());
                }
                if (entity.getColor() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getColor());
                }
                if (entity.getName() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getName());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getDescription());
                }
                if (entity.getBrandName() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getBrandName());
                }
                // order_id links the line to its order, and the delete-by-order statement matches
                // on this column.
                statement.bindLong(19, entity.getOrderId());
            }
        };
        new EntityDeletionOrUpdateAdapter<OrderProduct>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `order_product` WHERE `id` = ? AND `pivot_id` = ?";
            }

            @Override

            public void bind(SupportSQLiteStatement statement, OrderProduct entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getPivotId());
            }
        };
        new EntityDeletionOrUpdateAdapter<OrderProduct>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `order_product` SET `id` = ?,`pivot_id` = ?,`image` = ?,`thumbnail` = ?,`price` = ?,`discountPercent` = ?,`discountPrice` = ?,`love` = ?,`genderId` = ?,`brandId` = ?,`categoryId` = ?,`offerId` = ?,`size` = ?,`color_code` = ?,`color` = ?,`name` = ?,`description` = ?,`brandName` = ?,`order_id` = ? WHERE `id` = ? AND `pivot_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OrderProduct entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getPivotId());
                if (entity.getImage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getImage());
                }
                if (entity.getThumbnail() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getThumbnail());
                }
                statement.bindDouble(5, entity.getPrice());
                statement.bindDouble(6, entity.getDiscountPercent());
                statement.bindDouble(7, entity.getDiscountPrice());
                statement.bindLong(8, entity.isLove() ? 1L : 0L);
                statement.bindLong(9, entity.getGenderId());
                statement.bindLong(10, entity.getBrandId());
                statement.bindLong(11, entity.getCategoryId());
                statement.bindLong(12, entity.getOfferId());
                if (entity.getSize() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getSize());
                }
                if (entity.getColorCode() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getColorCode());
                }
                if (entity.getColor() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getColor());
                }
                if (entity.getName() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getName());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getDescription());
                }
                if (entity.getBrandName() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getBrandName());
                }
                statement.bindLong(19, entity.getOrderId());
                statement.bindLong(20, entity.getId());
                statement.bindLong(21, entity.getPivotId());
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM order_product";
            }
        };
        // Removes every line of the order whose id is bound at index 1.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM order_product WHERE order_id=?";
            }
        };
    }

    @Override
    public void insertAll(List<OrderProduct> list) {
        // Throws if the calling thread is inside a suspending transaction, before any transaction
        // is opened.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Every item goes through one compiled statement inside one transaction. Either all
            // rows are written, or, if any insert throws, endTransaction runs without the success
            // mark and rolls them all back. An empty list commits nothing.
            this.insert_adapter.insert(list);
            // Only this mark lets endTransaction in the finally block commit; without it the
            // inserts would be rolled back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void save(final OrderProduct item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            insert_adapter.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final OrderProduct item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            insert_adapter.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
