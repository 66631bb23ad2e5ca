package app.data.dao;

import app.bag.model.OrderProduct;
import d.v.EntityDeletionOrUpdateAdapter;
import d.v.EntityInsertionAdapter;
import d.v.RoomDatabase;
import d.v.SharedSQLiteStatement;
import d.x.a.SupportSQLiteStatement;

import java.util.List;

/**
 * DAO for the order_product table. The column list in each SQL string and the bind indices in the
 * matching a() must change together, or values go into the wrong columns.
 */
public final class OrderProductDaoImpl implements CityDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<OrderProduct> insert_adapter;

    public final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public OrderProductDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Indices 1 to 19 follow the column list returned by c() one for one, ending with order_id
        // at 19.
        this.insert_adapter = new EntityInsertionAdapter<OrderProduct>(__db) {
            @Override 
            public String c() {
                // With OR REPLACE, a row that conflicts on a constraint is replaced rather than
                // aborting the statement, so inserting a line that is already stored overwrites
                // it.
                return "INSERT OR REPLACE INTO `order_product` (`id`,`pivot_id`,`image`,`thumbnail`,`price`,`discountPercent`,`discountPrice`,`love`,`genderId`,`brandId`,`categoryId`,`offerId`,`size`,`color_code`,`color`,`name`,`description`,`brandName`,`order_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override 
            public void a(SupportSQLiteStatement statement, OrderProduct entity) {
                // id, pivot_id, the price and discount fields, the four ids and order_id are bound
                // with no null check. Only the string-valued getters take the one-argument branch
                // when null.
                statement.a(1, entity.getId());
                statement.a(2, entity.getPivotId());
                if (entity.getImage() == null) {
                    statement.a(3);
                } else {
                    statement.a(3, entity.getImage());
                }
                if (entity.getThumbnail() == null) {
                    statement.a(4);
                } else {
                    statement.a(4, entity.getThumbnail());
                }
                statement.a(5, entity.getPrice());
                statement.a(6, entity.getDiscountPercent());
                statement.a(7, entity.getDiscountPrice());
                // love is stored as 1 for true and 0 for false, so any reader must test for 1, not
                // for a boolean.
                statement.a(8, entity.isLove() ? 1L : 0L);
                statement.a(9, entity.getGenderId());
                statement.a(10, entity.getBrandId());
                statement.a(11, entity.getCategoryId());
                statement.a(12, entity.getOfferId());
                if (entity.getSize() == null) {
                    statement.a(13);
                } else {
                    statement.a(13, entity.getSize());
                }
                if (entity.getColorCode() == null) {
                    statement.a(14);
                } else {
                    statement.a(14, entity.getColorCode());
                }
                if (entity.getColor() == null) {
                    statement.a(15);
                } else {
                    statement.a(15, entity.getColor());
                }
                if (entity.getName() == null) {
                    statement.a(16);
                } else {
                    statement.a(16, entity.getName());
                }
                if (entity.getDescription() == null) {
                    statement.a(17);
                } else {
                    statement.a(17, entity.getDescription());
                }
                if (entity.getBrandName() == null) {
                    statement.a(18);
                } else {
                    statement.a(18, entity.getBrandName());
                }
                statement.a(19, entity.getOrderId());
            }
        };
        // Rows are matched on id and pivot_id together, so the same id may appear under several
        // pivot_id values and only the pair picks one row.
        new EntityDeletionOrUpdateAdapter<OrderProduct>(__db) {
            @Override
            public String c() {
                return "DELETE FROM `order_product` WHERE `id` = ? AND `pivot_id` = ?";
            }

            @Override

            public void a(SupportSQLiteStatement statement, OrderProduct entity) {
                statement.a(1, entity.getId());
                statement.a(2, entity.getPivotId());
            }
        };
        new EntityDeletionOrUpdateAdapter<OrderProduct>(__db) {
            @Override
            public String c() {
                // The SET list writes id and pivot_id as well, so the row is found by the entity's
                // current key and rewritten with that same key.
                return "UPDATE OR REPLACE `order_product` SET `id` = ?,`pivot_id` = ?,`image` = ?,`thumbnail` = ?,`price` = ?,`discountPercent` = ?,`discountPrice` = ?,`love` = ?,`genderId` = ?,`brandId` = ?,`categoryId` = ?,`offerId` = ?,`size` = ?,`color_code` = ?,`color` = ?,`name` = ?,`description` = ?,`brandName` = ?,`order_id` = ? WHERE `id` = ? AND `pivot_id` = ?";
            }

            @Override
            public void a(SupportSQLiteStatement statement, OrderProduct entity) {
                statement.a(1, entity.getId());
                statement.a(2, entity.getPivotId());
                if (entity.getImage() == null) {
                    statement.a(3);
                } else {
                    statement.a(3, entity.getImage());
                }
                if (entity.getThumbnail() == null) {
                    statement.a(4);
                } else {
                    statement.a(4, entity.getThumbnail());
                }
                statement.a(5, entity.getPrice());
                statement.a(6, entity.getDiscountPercent());
                statement.a(7, entity.getDiscountPrice());
                statement.a(8, entity.isLove() ? 1L : 0L);
                statement.a(9, entity.getGenderId());
                statement.a(10, entity.getBrandId());
                statement.a(11, entity.getCategoryId());
                statement.a(12, entity.getOfferId());
                if (entity.getSize() == null) {
                    statement.a(13);
                } else {
                    statement.a(13, entity.getSize());
                }
                if (entity.getColorCode() == null) {
                    statement.a(14);
                } else {
                    statement.a(14, entity.getColorCode());
                }
                if (entity.getColor() == null) {
                    statement.a(15);
                } else {
                    statement.a(15, entity.getColor());
                }
                if (entity.getName() == null) {
                    statement.a(16);
                } else {
                    statement.a(16, entity.getName());
                }
                if (entity.getDescription() == null) {
                    statement.a(17);
                } else {
                    statement.a(17, entity.getDescription());
                }
                if (entity.getBrandName() == null) {
                    statement.a(18);
                } else {
                    statement.a(18, entity.getBrandName());
                }
                statement.a(19, entity.getOrderId());
                // Indices 20 and 21 repeat id and pivot_id for the WHERE clause, after the 19 SET
                // values.
                statement.a(20, entity.getId());
                statement.a(21, entity.getPivotId());
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String c() {
                return "DELETE FROM order_product";
            }
        };
        // This matches on id alone, so it removes every row with that id, whatever its pivot_id.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String c() {
                return "DELETE FROM order_product WHERE id=?";
            }
        };
    }

    @Override
    public void insertAll(List<OrderProduct> list) {
        this.__db.b();
        // Entries are written between c() and f(). n() is reached only if the adapter call returns
        // without throwing, and f() runs on both paths.
        this.__db.c();
        try {
            this.insert_adapter.a(list);
            this.__db.n();
        } finally {
            this.__db.f();
        }
    }


}
