package app.data.dao;

import d.v.EntityDeletionOrUpdateAdapter;
import d.v.EntityInsertionAdapter;
import d.v.RoomDatabase;
import d.v.SharedSQLiteStatement;
import d.x.a.SupportSQLiteStatement;

import app.bag.model.ProductSize;

import java.util.List;

/**
 * DAO for the sizes table. Each SQL string below fixes the order in which values are bound.
 */
public final class SizeDaoImpl extends SizeDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<ProductSize> __insertionAdapterOfProductSize;
    public final SharedSQLiteStatement __preparedStmtOfSelectSize;
    public final SharedSQLiteStatement __preparedStmtOfClearSelection;
    public final SharedSQLiteStatement __preparedStmtOfDeleteBySizeProduct;

    @Override
    public void replaceCollectionItems(List<ProductSize> items, long productId) {
        // The super call runs between __db.c() and the finally __db.f(). __db.n() is reached only
        // if it returns without throwing, and __db.f() runs either way.
        __db.c();
        try {
            super.replaceCollectionItems(items, productId);
            __db.n();
        } finally {
            __db.f();
        }
    }

    public SizeDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProductSize = new EntityInsertionAdapter<ProductSize>(__db) {
            @Override
            public String c() {
                // INSERT OR REPLACE: a row that clashes on a unique key is replaced, so inserting
                // the same items again overwrites instead of failing.
                return "INSERT OR REPLACE INTO `sizes` (`id`,`code`,`queue`,`quantity`,`productId`,`innerId`,`selected`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void a(SupportSQLiteStatement stmt, ProductSize value) {
                // Binding indexes follow the column list above: 1 id, 2 code, 3 queue, 4 quantity,
                // 5 productId, 6 innerId, 7 selected.
                stmt.a(1, value.getId());
                if (value.getCode() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.getCode());
                }
                stmt.a(3, value.getQueue());
                stmt.a(4, value.getQuantity());
                stmt.a(5, value.getProductId());
                stmt.a(6, value.getInnerId());
                // selected is stored as 1 or 0, the same values the UPDATE statements below set.
                stmt.a(7, (long) (value.isSelected() ? 1 : 0));
            }
        };
        new EntityDeletionOrUpdateAdapter<ProductSize>(__db) {
            @Override
            public String c() {
                return "DELETE FROM `sizes` WHERE `innerId` = ?";
            }

            @Override
            public void a(SupportSQLiteStatement stmt, ProductSize value) {
                stmt.a(1, value.getInnerId());
            }
        };
        new EntityDeletionOrUpdateAdapter<ProductSize>(__db) {
            @Override
            public String c() {
                return "UPDATE OR REPLACE `sizes` SET `id` = ?,`code` = ?,`queue` = ?,`quantity` = ?,`productId` = ?,`innerId` = ?,`selected` = ? WHERE `innerId` = ?";
            }

            @Override
            public void a(SupportSQLiteStatement stmt, ProductSize value) {
                stmt.a(1, value.getId());
                if (value.getCode() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.getCode());
                }
                stmt.a(3, value.getQueue());
                stmt.a(4, value.getQuantity());
                stmt.a(5, value.getProductId());
                stmt.a(6, value.getInnerId());
                stmt.a(7, (long) (value.isSelected() ? 1 : 0));
                stmt.a(8, value.getInnerId());
            }
        };
        this.__preparedStmtOfSelectSize = new SharedSQLiteStatement(__db) {
            @Override
            public String c() {
                // Matches on both id and productId, so the same size id under another product is
                // left unchanged.
                return "UPDATE sizes SET selected = 1 WHERE id = ? AND productId = ?";
            }
        };
        this.__preparedStmtOfClearSelection = new SharedSQLiteStatement(__db) {
            @Override
            public String c() {
                // No WHERE clause: every size row of every product loses its selection.
                return "UPDATE sizes SET selected = 0";
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String c() {
                return "UPDATE sizes SET code = ?, quantity = ?, productId = ?, selected = ? WHERE id = ? AND productId = ?";
            }
        };
        this.__preparedStmtOfDeleteBySizeProduct = new SharedSQLiteStatement(__db) {
            @Override
            public String c() {
                // Removes all sizes of one product, whatever their id or innerId.
                return "DELETE FROM sizes WHERE productId =?";
            }
        };
    }

    @Override
    public void insertAll(List<ProductSize> items) {
        // __db.b() runs before the try, so if it throws, neither __db.c() nor __db.f() is called.
        __db.b();
        __db.c();
        try {
            __insertionAdapterOfProductSize.a(items);
            __db.n();
        } finally {
            __db.f();
        }
    }
}
