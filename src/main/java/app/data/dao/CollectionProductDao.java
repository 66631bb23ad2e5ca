/*
 * Reads and writes the collection_product table, storing a full Product2 copy together with its
 * CollectionLink columns. The constructor prepares an insert-or-replace adapter for all eighteen
 * columns and a shared delete-by-collection statement. CollectionProductBaseDao uses both through
 * the public fields. insertAll, save and insert assert they are off the main thread and insert
 * inside a transaction. deleteExcept wraps the inherited delete-then-insert in an outer
 * transaction, so the collection never stays half updated after an exception.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bag.model.CollectionLink;
import app.bag.model.Product2;

import java.util.List;

public final class CollectionProductDao extends CollectionProductBaseDao {
    /**
     * Public because CollectionProductBaseDao reaches it after casting itself to this class.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Product2> insertionAdapter;
    /**
     * Shared by deleteExcept for the empty-list case, where it clears a whole collection in one
     * statement.
     */
    public final SharedSQLiteStatement deleteByCollectionStatement;

    @Override
    public void deleteExcept(List<Product2> products, long collectionId) {
        // Encloses both the delete transaction and the transaction inside insertAll. Android
        // nested transactions commit only when this outer one ends after setTransactionSuccessful.
        database.beginTransaction();
        try {
            super.deleteExcept(products, collectionId);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public CollectionProductDao(RoomDatabase roomDatabase) {
        database = roomDatabase;
        insertionAdapter = new EntityInsertionAdapter<Product2>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, Product2 product) {
                // The id column takes getProductId, so deleteExcept compares against the same
                // value. A product listed twice ends up as one row because the second insert
                // replaces the first.
                statement.bindLong(1, product.getProductId());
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
                // The price and old price are stored as doubles, unlike the string prices of the
                // search_product table.
                statement.bindDouble(4, product.getPrice());
                statement.bindDouble(5, product.getOldPrice());
                if (product.getImage() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, product.getImage());
                }
                if (product.getThumbnail() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, product.getThumbnail());
                }
                statement.bindDouble(8, product.getDiscountPercent());
                // Booleans are stored as integers: true becomes 1 and false becomes 0.
                statement.bindLong(9, (long) (product.isActive() ? 1 : 0));
                statement.bindLong(10, (long) (product.isLove() ? 1 : 0));
                statement.bindLong(11, product.getGenderId());
                statement.bindLong(12, product.getBrandId());
                if (product.getBrandName() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, product.getBrandName());
                }
                statement.bindLong(14, product.getCategoryId());
                statement.bindLong(15, product.getOfferId());
                // When the product has no link, collection_id, product_id and
                // collection_product_pivot_id are all NULL. Such a row does not match a delete by
                // collection_id.
                CollectionLink link = product.getLink();
                if (link != null) {
                    statement.bindLong(16, link.getCollectionId());
                    statement.bindLong(17, link.getProductId());
                    statement.bindLong(18, link.getPivotId());
                } else {
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                }
            }

            @Override
            public String createQuery() {
                // The eighteen placeholders match the bind positions above one for one. A new
                // column has to be added in both places at the same position.
                return "INSERT OR REPLACE INTO `collection_product` (`id`,`name`,`description`,`price`,`old_price`,`image`,`thumbnail`,`discountPercent`,`active`,`love`,`genderId`,`brandId`,`brandName`,`categoryId`,`offerId`,`collection_id`,`product_id`,`collection_product_pivot_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        new EntityDeletionOrUpdateAdapter<Product2>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, Product2 product) {
                statement.bindLong(1, product.getProductId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `collection_product` WHERE `id` = ?";
            }
        };
        new EntityDeletionOrUpdateAdapter<Product2>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, Product2 product) {
                statement.bindLong(1, product.getProductId());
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
                statement.bindDouble(4, product.getPrice());
                statement.bindDouble(5, product.getOldPrice());
                if (product.getImage() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, product.getImage());
                }
                if (product.getThumbnail() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, product.getThumbnail());
                }
                statement.bindDouble(8, product.getDiscountPercent());
                statement.bindLong(9, (long) (product.isActive() ? 1 : 0));
                statement.bindLong(10, (long) (product.isLove() ? 1 : 0));
                statement.bindLong(11, product.getGenderId());
                statement.bindLong(12, product.getBrandId());
                if (product.getBrandName() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, product.getBrandName());
                }
                statement.bindLong(14, product.getCategoryId());
                statement.bindLong(15, product.getOfferId());
                CollectionLink link = product.getLink();
                if (link != null) {
                    statement.bindLong(16, link.getCollectionId());
                    statement.bindLong(17, link.getProductId());
                    statement.bindLong(18, link.getPivotId());
                } else {
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                }
                statement.bindLong(19, product.getProductId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `collection_product` SET `id` = ?,`name` = ?,`description` = ?,`price` = ?,`old_price` = ?,`image` = ?,`thumbnail` = ?,`discountPercent` = ?,`active` = ?,`love` = ?,`genderId` = ?,`brandId` = ?,`brandName` = ?,`categoryId` = ?,`offerId` = ?,`collection_id` = ?,`product_id` = ?,`collection_product_pivot_id` = ? WHERE `id` = ?";
            }
        };
        // Compiled once and reused. Whoever acquires it binds collection_id at 1 and must release
        // it, as deleteExcept does in its finally block.
        deleteByCollectionStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM collection_product WHERE collection_id = ?";
            }
        };
    }

    @Override
    public void insertAll(List<Product2> list) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // The list is written in one transaction, so an exception part way through stores none
            // of it.
            insertionAdapter.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void save(final Product2 item) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            insertionAdapter.insert(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insert(final Product2 item) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            insertionAdapter.insert(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
