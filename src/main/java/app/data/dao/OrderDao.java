/*
 * Adds to the Order DAO a replaceAll that makes `orders` match the given list. In one transaction
 * it deletes every row whose id is absent from the list and then passes the list to insertAll; the
 * other queries are left abstract.
 */
package app.data.dao;

import android.os.Build;

import androidx.lifecycle.LiveData;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.bag.model.Order;
import app.bag.model.OrderWrapper;

import java.util.ArrayList;
import java.util.List;

public abstract class OrderDao implements BaseDao<Order> {

    public abstract LiveData<List<Order>> observeAll();

    public abstract LiveData<Order> observeFirst();

    public abstract LiveData<OrderWrapper> observeDetailsById(long id);

    public abstract LiveData<Order> observeById(long id);

    public void replaceAll(List<Order> orders) {
        // A null or empty list clears the table through deleteAll instead of building a NOT IN
        // with no placeholders.
        if (orders == null || orders.isEmpty()) {
            deleteAll();
            return;
        }
        List<Long> ids = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            orders.forEach(o -> ids.add(o.getId()));
        } else {
            for (Order order : orders) {
                ids.add(order.getId());
            }
        }
        // the generated implementation owns the database handle
        OrderDaoImpl impl = (OrderDaoImpl) this;
        impl.__db.assertNotSuspendingTransaction();
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM orders WHERE id IN (SELECT id FROM orders WHERE id NOT IN (");
        // One placeholder per id: ids 4 and 7 give NOT IN (?,?), bound as 4 at index 1 and 7 at
        // index 2, so every other order is deleted.
        StringUtil.appendPlaceholders(builder, ids.size());
        builder.append("))");
        SupportSQLiteProgram statement = impl.__db.compileStatement(builder.toString());
        int count = 1;
        for (Long i : ids) {
            // Under SQL's NULL rules, a NULL in the NOT IN list makes the condition match no row,
            // so nothing would be deleted.
            if (i == null) {
                statement.bindNull(count);
            } else {
                statement.bindLong(count, i.longValue());
            }
            count++;
        }

        // The delete and the insert share one transaction, so a failure in either rolls both back.
        impl.__db.beginTransaction();
        try {
            ((FrameworkSQLiteStatement) statement).executeUpdateDelete();
            impl.insertAll(orders);
            impl.__db.setTransactionSuccessful();
        } finally {
            impl.__db.endTransaction();
            ((FrameworkSQLiteStatement) statement).close();
        }
    }

    public abstract void deleteAll();
}
