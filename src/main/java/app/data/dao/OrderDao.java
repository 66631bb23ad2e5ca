package app.data.dao;

import android.os.Build;

import androidx.lifecycle.LiveData;

import d.v.q.StringUtil;
import d.x.a.SupportSQLiteProgram;
import d.x.a.g.FrameworkSQLiteStatement;

import app.bag.model.Order;
import app.bag.model.OrderWrapper;

import java.util.ArrayList;
import java.util.List;

public abstract class OrderDao implements BaseDao<Order> {

    public abstract LiveData<List<Order>> observeAll();

    public abstract LiveData<Order> observeFirst();

    public abstract LiveData<OrderWrapper> observeDetailsById(long id);

    public abstract LiveData<Order> observeById(long id);

    /**
     * Leaves the table holding only the given orders: rows whose id is absent from the list are
     * deleted, then the list is inserted. Null or empty input only calls deleteAll.
     */
    public void replaceAll(List<Order> orders) {
        if (orders == null || orders.isEmpty()) {
            deleteAll();
            return;
        }
        List<Long> ids = new ArrayList<>();
        // Iterable.forEach needs API 24 (N), hence the loop for older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            orders.forEach(o -> ids.add(o.getId()));
        } else {
            for (Order order : orders) {
                ids.add(order.getId());
            }
        }
        // the generated implementation owns the database handle
        OrderDaoImpl impl = (OrderDaoImpl) this;
        impl.__db.b();
        StringBuilder builder = new StringBuilder();
        // For ids 5 and 9, two values are bound at indexes 1 and 2, and every row with any other
        // id is deleted.
        builder.append("DELETE FROM orders WHERE id IN (SELECT id FROM orders WHERE id NOT IN (");
        StringUtil.a(builder, ids.size());
        builder.append("))");
        SupportSQLiteProgram statement = impl.__db.a(builder.toString());
        int count = 1;
        for (Long i : ids) {
            if (i == null) {
                statement.a(count);
            } else {
                statement.a(count, i.longValue());
            }
            count++;
        }

        impl.__db.c();
        try {
            ((FrameworkSQLiteStatement) statement).b();
            impl.__db.n();
        } finally {
            impl.__db.f();
        }
        impl.insertAll(orders);
    }

    /**
     * replaceAll calls this for null or empty input.
     */
    public abstract void deleteAll();
}
