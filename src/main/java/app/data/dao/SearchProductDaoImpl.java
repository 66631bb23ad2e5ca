/*
 * Writes ProductItem2 rows into the search_product table. The constructor builds an
 * insert-or-replace adapter that binds eighteen columns and a shared statement that sets the
 * favorite value of one row. save, insert and insertAll each assert there is no suspending
 * transaction, then insert through the adapter inside a transaction.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bag.model.ProductItem2;
import java.util.List;


public final class SearchProductDaoImpl implements SearchProductDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ProductItem2> insertionAdapterOfProductItem2;
    /**
     * Compiled once and shared. A caller binds the favorite value at 1 and the row id at 2, then
     * releases the statement after running it.
     */
    public final SharedSQLiteStatement updateFavoriteStatement;

    public SearchProductDaoImpl(RoomDatabase roomDatabase) {
        database = roomDatabase;
        insertionAdapterOfProductItem2 = new EntityInsertionAdapter<ProductItem2>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, ProductItem2 product) {
                // Parameters follow the column order of createQuery, from id at 1 to oldPrice at
                // 18. Each nullable string is set to NULL when it is null.
                statement.bindLong(1, product.getId());
                if (product.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, product.getName());
                }
                if (product.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, product.getDescription());
                }
                // Prices are strings here, so they are stored exactly as given and not converted
                // to numbers.
                if (product.getPrice() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, product.getPrice());
                }
                if (product.getImage() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, product.getImage());
                }
                if (product.getThumbnail() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, product.getThumbnail());
                }
                // The discount and discount percent are stored as doubles, between the string
                // thumbnail and the string discount price.
                statement.bindDouble(7, product.getDiscount());
                statement.bindDouble(8, product.getDiscountPercent());
                if (product.getDiscountPrice() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, product.getDiscountPrice());
                }
                // Booleans are stored as integers: true becomes 1 and false becomes 0.
                statement.bindLong(10, (long) (product.isActive() ? 1 : 0));
                statement.bindLong(11, (long) (product.isLove() ? 1 : 0));
                statement.bindLong(12, product.getGenderId());
                statement.bindLong(13, product.getBrandId());
                statement.bindLong(14, product.getCategoryId());
                statement.bindLong(15, product.getOfferId());
                // Favorite is stored as an integer in its own column, separate from the love flag
                // at 11.
                statement.bindLong(16, product.getFavorite());
                if (product.getBrandName() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, product.getBrandName());
                }
                if (product.getOldPrice() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, product.getOldPrice());
                }
            }

            @Override
            public String createQuery() {
                // The listed columns match the eighteen bind positions one for one, so a new
                // column must be added in both places at the same position.
                return "INSERT OR REPLACE INTO `search_product` (`id`,`name`,`description`,`price`,`image`,`thumbnail`,`discount`,`discountPercent`,`discountPrice`,`active`,`love`,`genderId`,`brandId`,`categoryId`,`offerId`,`favorite`,`brandName`,`oldPrice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        new EntityDeletionOrUpdateAdapter<ProductItem2>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, ProductItem2 product) {
                statement.bindLong(1, product.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `search_product` WHERE `id` = ?";
            }
        };
        new EntityDeletionOrUpdateAdapter<ProductItem2>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, ProductItem2 product) {
                statement.bindLong(1, product.getId());
                if (product.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, product.getName());
                }
                if (product.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, product.getDescription());
                }
                if (product.getPrice() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, product.getPrice());
                }
                if (product.getImage() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, product.getImage());
                }
                if (product.getThumbnail() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, product.getThumbnail());
                }
                statement.bindDouble(7, product.getDiscount());
                statement.bindDouble(8, product.getDiscountPercent());
                if (product.getDiscountPrice() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, product.getDiscountPrice());
                }
                statement.bindLong(10, (long) (product.isActive() ? 1 : 0));
                statement.bindLong(11, (long) (product.isLove() ? 1 : 0));
                statement.bindLong(12, product.getGenderId());
                statement.bindLong(13, product.getBrandId());
                statement.bindLong(14, product.getCategoryId());
                statement.bindLong(15, product.getOfferId());
                statement.bindLong(16, product.getFavorite());
                if (product.getBrandName() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, product.getBrandName());
                }
                if (product.getOldPrice() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, product.getOldPrice());
                }
                statement.bindLong(19, product.getId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `search_product` SET `id` = ?,`name` = ?,`description` = ?,`price` = ?,`image` = ?,`thumbnail` = ?,`discount` = ?,`discountPercent` = ?,`discountPrice` = ?,`active` = ?,`love` = ?,`genderId` = ?,`brandId` = ?,`categoryId` = ?,`offerId` = ?,`favorite` = ?,`brandName` = ?,`oldPrice` = ? WHERE `id` = ?";
            }
        };
        new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM search_product";
            }
        };
        updateFavoriteStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE search_product SET favorite = ? WHERE id = ?";
            }
        };
    }

    @Override
    public void save(final ProductItem2 item) {
        // This checks for a coroutine-based transaction, not for the calling thread, unlike the
        // assertNotMainThread call in the other DAOs here.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Identical to insert. Both use the insert-or-replace adapter, so a product with an
            // existing id overwrites that row.
            insertionAdapterOfProductItem2.insert(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insert(final ProductItem2 item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapterOfProductItem2.insert(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<ProductItem2> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // All items are stored in one transaction, so an exception part way through leaves
            // none of them written.
            insertionAdapterOfProductItem2.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
