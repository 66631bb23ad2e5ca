/*
 * Reads and writes the collection_image table through one RoomDatabase. The constructor prepares
 * an insert-or-replace adapter that binds id, image and collection_id, plus a shared
 * delete-by-collection statement that CollectionImageBaseDao reads through the public fields.
 * insertAll, save and insert each assert they are off the main thread, open a transaction, insert
 * through the adapter and commit. deleteExcept wraps the inherited delete-then-insert in one more
 * transaction, so both steps commit or roll back together.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bag.model.CollectionImage;

import java.util.List;

public final class CollectionImageDao extends CollectionImageBaseDao {
    /**
     * Public so that CollectionImageBaseDao can use it after casting itself to this class.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<CollectionImage> insertionAdapter;
    public final SharedSQLiteStatement deleteByCollectionStatement;

    @Override
    public void deleteExcept(List<CollectionImage> images, long collectionId) {
        // This outer transaction encloses the delete transaction and the one inside insertAll.
        // Nested Android SQLite transactions only commit when the outermost ends successfully, so
        // an exception in either step leaves the earlier rows untouched.
        database.beginTransaction();
        try {
            super.deleteExcept(images, collectionId);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public CollectionImageDao(RoomDatabase roomDatabase) {
        database = roomDatabase;
        insertionAdapter = new EntityInsertionAdapter<CollectionImage>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, CollectionImage image) {
                // Binds in the column order of createQuery: id at 1, image at 2 (NULL when the
                // image is null) and collection_id at 3.
                statement.bindLong(1, image.getId());
                if (image.getImage() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, image.getImage());
                }
                statement.bindLong(3, image.getCollectionId());
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, an insert that breaks a uniqueness constraint replaces the
                // existing row instead of failing.
                return "INSERT OR REPLACE INTO `collection_image` (`id`,`image`,`collection_id`) VALUES (?,?,?)";
            }
        };
        new EntityDeletionOrUpdateAdapter<CollectionImage>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, CollectionImage image) {
                statement.bindLong(1, image.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `collection_image` WHERE `id` = ?";
            }
        };
        new EntityDeletionOrUpdateAdapter<CollectionImage>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, CollectionImage image) {
                statement.bindLong(1, image.getId());
                if (image.getImage() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, image.getImage());
                }
                statement.bindLong(3, image.getCollectionId());
                statement.bindLong(4, image.getId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `collection_image` SET `id` = ?,`image` = ?,`collection_id` = ? WHERE `id` = ?";
            }
        };
        // Compiled once and shared. A caller acquires it, binds collection_id at 1 and must
        // release it afterwards so it can be reused.
        deleteByCollectionStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM collection_image WHERE collection_id = ?";
            }
        };
    }

    @Override
    public void insertAll(List<CollectionImage> list) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // The whole list is written inside one transaction, so an exception part way through
            // leaves none of it stored.
            insertionAdapter.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void save(final CollectionImage item) {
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
    public void insert(final CollectionImage item) {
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
