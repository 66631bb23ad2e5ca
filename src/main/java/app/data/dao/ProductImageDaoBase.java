/*
 * Replaces a product's images: it first deletes every product_images row with that product id,
 * then inserts the given images. It borrows the pooled delete statement, the database and
 * insertAll from ProductImageDaoImpl, so the runtime object must be that class.
 */
package app.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.bag.model.ProductImage;

import java.util.List;

public abstract class ProductImageDaoBase implements BaseDao<ProductImage> {

    // Deletes the images of the product, then inserts the given ones
    public void replaceByProductId(List<ProductImage> items, long productId) {
        Long boxedProductId = productId;
        ProductImageDaoImpl dao = (ProductImageDaoImpl) this;
        dao.__db.assertNotSuspendingTransaction();
        // Pooled statement; it is released on both the failure path and the success path below so
        // the pool gets it back.
        SupportSQLiteStatement stmt = dao.__preparedStmtOfDeleteByProductId.acquire();
        if (boxedProductId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, boxedProductId.longValue());
        }
        dao.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
        } catch (Throwable e) {
            dao.__db.endTransaction();
            dao.__preparedStmtOfDeleteByProductId.release(stmt);
            throw e;
        }
        dao.__db.endTransaction();
        dao.__preparedStmtOfDeleteByProductId.release(stmt);
        // Inserted rows keep each item's own productId; this method does not set them to the
        // productId argument.
        dao.insertAll(items);
    }
}
