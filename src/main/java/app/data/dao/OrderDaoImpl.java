/*
 * Stores Order rows in the `orders` table and reads them back, either as LiveData that re-runs its
 * query when watched tables change, or through the write methods that each wrap their work in a
 * transaction on the shared RoomDatabase. Every insert path goes through one insert-or-replace
 * adapter whose bind step flattens an Order, including its optional TimeRange split into the
 * `frome` and `to` columns, into 21 positional parameters. Reads map cursor columns back by name
 * onto a fresh Order, rebuilding the TimeRange only when at least one of those two columns is
 * non-null. The details query also gathers the order ids from its rows, loads the matching
 * `order_product` rows in batches through the relationship helper, and attaches them to an
 * OrderWrapper. All of that runs inside one transaction, so both tables are read from the same
 * state.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.util.CursorUtil;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bag.model.Order;
import app.bag.model.OrderProduct;
import app.bag.model.OrderWrapper;
import app.bag.model.TimeRange;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract OrderDao against one RoomDatabase. Every statement object below is built
 * once in the constructor and reused for the life of the DAO, so the SQL text and bind order are
 * fixed at construction time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDaoImpl extends OrderDao {
    // Shared database handle used by every method for transactions, queries and the invalidation
    // tracker behind the LiveData results; the adapters and shared statements are bound to this
    // same instance.
    public final RoomDatabase __db;

    // Single insertion path used by insert, insertAll and save, so any change to how an Order is
    // written to a row only needs to be made in its bind method.
    public final EntityInsertionAdapter<Order> __insertionAdapterOfOrder;

    // Reusable statement that sets `cancel` to 1 for one id; SharedSQLiteStatement hands out one
    // compiled statement and expects acquire/release pairs around each use.
    public final SharedSQLiteStatement __preparedStmtOfCancelOrder;

    // Reusable parameterless statement that removes every row of `orders`; used by deleteAll with
    // an acquire/release pair.
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Reusable statement that removes one row by id through its single placeholder.
    public final SharedSQLiteStatement __preparedStmtOfDeleteById;

    // Builds all adapters and shared statements up front; none of them touches the database until
    // a method acquires or runs it, so constructing the DAO does no I/O.
    public OrderDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The column list in createQuery and the indexes in bind must stay aligned one to one.
        // Adding a column means extending the list, adding a placeholder, and shifting every bind
        // index after it; otherwise values land in the wrong columns.
        this.__insertionAdapterOfOrder = new EntityInsertionAdapter<Order>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a write whose key conflicts with an existing row delete
                // that row and insert the new one, instead of failing. insert, insertAll and save
                // therefore overwrite rather than throw on a repeated key.
                return "INSERT OR REPLACE INTO `orders` (`id`,`discount`,`notes`,`subtotal`,`status`,`statusId`,`shippingMethodId`,`tax`,`voucherId`,`areaId`,`totalPrice`,`cityId`,`reason`,`deliveryFee`,`cancel`,`address`,`addressDetails`,`requestedTimeId`,`requestedDate`,`frome`,`to`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Order value) {
                // Numeric fields are bound directly with no null check, while each nullable text
                // field below is bound through a null test first.
                stmt.bindLong(1, value.getId());
                stmt.bindDouble(2, value.getDiscount());
                // The Android statement API rejects a null passed to bindString, so each nullable
                // text column goes through this null test and stores SQL NULL instead.
                if (value.getNotes() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getNotes());
                }
                stmt.bindDouble(4, value.getSubtotal());
                if (value.getStatus() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getStatus());
                }
                stmt.bindLong(6, value.getStatusId());
                stmt.bindLong(7, value.getShippingMethodId());
                stmt.bindDouble(8, value.getTax());
                stmt.bindLong(9, value.getVoucherId());
                stmt.bindLong(10, value.getAreaId());
                stmt.bindDouble(11, value.getTotalPrice());
                stmt.bindLong(12, value.getCityId());
                if (value.getReason() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getReason());
                }
                // The value from getDelivery is written to the column named `deliveryFee`; the
                // read paths map that same column back through setDelivery, so the two names must
                // change together.
                stmt.bindDouble(14, value.getDelivery());
                stmt.bindLong(15, value.getCancel());
                if (value.getAddress() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getAddress());
                }
                if (value.getAddressDetails() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getAddressDetails());
                }
                stmt.bindLong(18, value.getRequestedTimeId());
                if (value.getRequestedDate() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getRequestedDate());
                }
                // The optional TimeRange is stored as two plain columns, `frome` and `to`, in
                // slots 20 and 21. A missing range writes NULL into both.
                final TimeRange _tmpOrderTime = value.getOrderTime();
                if (_tmpOrderTime != null) {
                    if (_tmpOrderTime.getFrom() == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, _tmpOrderTime.getFrom());
                    }
                    if (_tmpOrderTime.getTo() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmpOrderTime.getTo());
                    }
                } else {
                    // Writing NULL into both slots is what the read side treats as "no TimeRange".
                    // A TimeRange whose from and to are both null is therefore read back as a null
                    // orderTime, not as an empty TimeRange.
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                }
            }
        };
        // Delete adapter keyed only on id. Its bind fills the single WHERE placeholder, so no
        // other field of the passed Order affects which row is removed.
        new EntityDeletionOrUpdateAdapter<Order>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `orders` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Order value) {
                stmt.bindLong(1, value.getId());
            }
        };
        // Update adapter that rewrites all 21 columns of the row matched by id. Slots 1 to 21
        // follow the same order and null rules as the insert adapter.
        new EntityDeletionOrUpdateAdapter<Order>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR REPLACE means that if the new values collide with another row's unique
                // key, the conflicting row is removed rather than the update failing.
                return "UPDATE OR REPLACE `orders` SET `id` = ?,`discount` = ?,`notes` = ?,`subtotal` = ?,`status` = ?,`statusId` = ?,`shippingMethodId` = ?,`tax` = ?,`voucherId` = ?,`areaId` = ?,`totalPrice` = ?,`cityId` = ?,`reason` = ?,`deliveryFee` = ?,`cancel` = ?,`address` = ?,`addressDetails` = ?,`requestedTimeId` = ?,`requestedDate` = ?,`frome` = ?,`to` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Order value) {
                stmt.bindLong(1, value.getId());
                stmt.bindDouble(2, value.getDiscount());
                if (value.getNotes() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getNotes());
                }
                stmt.bindDouble(4, value.getSubtotal());
                if (value.getStatus() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getStatus());
                }
                stmt.bindLong(6, value.getStatusId());
                stmt.bindLong(7, value.getShippingMethodId());
                stmt.bindDouble(8, value.getTax());
                stmt.bindLong(9, value.getVoucherId());
                stmt.bindLong(10, value.getAreaId());
                stmt.bindDouble(11, value.getTotalPrice());
                stmt.bindLong(12, value.getCityId());
                if (value.getReason() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getReason());
                }
                stmt.bindDouble(14, value.getDelivery());
                stmt.bindLong(15, value.getCancel());
                if (value.getAddress() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getAddress());
                }
                if (value.getAddressDetails() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getAddressDetails());
                }
                stmt.bindLong(18, value.getRequestedTimeId());
                if (value.getRequestedDate() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getRequestedDate());
                }
                final TimeRange _tmpOrderTime = value.getOrderTime();
                if (_tmpOrderTime != null) {
                    if (_tmpOrderTime.getFrom() == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, _tmpOrderTime.getFrom());
                    }
                    if (_tmpOrderTime.getTo() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmpOrderTime.getTo());
                    }
                } else {
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                }
                // The 22nd placeholder is the WHERE clause. It reuses the id bound in slot 1, so
                // the row is found by the Order's own id and its id column is rewritten to that
                // same value.
                stmt.bindLong(22, value.getId());
            }
        };
        // Marks one order as cancelled by setting `cancel` to 1 and leaves every other column
        // untouched. A missing id simply updates zero rows.
        this.__preparedStmtOfCancelOrder = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE orders SET cancel =1 WHERE id =?";
                return _query;
            }
        };
        // Deletes every row of `orders` with no parameters. Rows in `order_product` are not
        // touched by this statement.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM orders";
                return _query;
            }
        };
        // Removes one row by id. An id with no row deletes nothing and raises no error.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM orders WHERE id=?";
                return _query;
            }
        };
    }

    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back. The caller sees the exception and no partial row remains.
    @Override
    public void insert(Order order) {
        // Fails fast when called while a suspending (coroutine) transaction is active, since this
        // blocking transaction must not be mixed with it.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfOrder.insert(order);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // All orders in the list are written inside one transaction. If any insert throws,
    // endTransaction rolls back every row written before it; an empty list writes nothing.
    @Override
    public void insertAll(List<Order> orders) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfOrder.insert(orders);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Runs the parent class's replaceAll inside one transaction on the shared database. Whatever
    // writes it makes through this DAO commit together or roll back together if it throws.
    @Override
    public void replaceAll(List<Order> list) {
        __db.beginTransaction();
        try {
            // Nested calls such as insertAll start their own transactions, which join this outer
            // one. They only become durable when the outer transaction is marked successful and
            // ended.
            super.replaceAll(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // The shared statement is acquired before the transaction begins and released only after
    // endTransaction, both in the finally block. This means it is handed back even when the delete
    // throws.
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of removed rows, but that count is discarded
            // here and the method returns nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    // Emits the order with the given id, or null when no row has that id. It re-runs the lookup
    // each time the `orders` table is invalidated by a write.
    @Override
    public LiveData<Order> observeById(long id) {
        // Columns are later found by name, not by position, so their order in this list does not
        // matter. `frome` and `to` appear first, without an alias, because they are the two parts
        // of the optional TimeRange.
        final String _sql = "SELECT `frome`, `to`, `orders`.`id` AS `id`, `orders`.`discount` AS `discount`, `orders`.`notes` AS `notes`, `orders`.`subtotal` AS `subtotal`, `orders`.`status` AS `status`, `orders`.`statusId` AS `statusId`, `orders`.`shippingMethodId` AS `shippingMethodId`, `orders`.`tax` AS `tax`, `orders`.`voucherId` AS `voucherId`, `orders`.`areaId` AS `areaId`, `orders`.`totalPrice` AS `totalPrice`, `orders`.`cityId` AS `cityId`, `orders`.`reason` AS `reason`, `orders`.`deliveryFee` AS `deliveryFee`, `orders`.`cancel` AS `cancel`, `orders`.`address` AS `address`, `orders`.`addressDetails` AS `addressDetails`, `orders`.`requestedTimeId` AS `requestedTimeId`, `orders`.`requestedDate` AS `requestedDate` FROM orders WHERE id = ?";
        // The pooled query is bound to the id once here. Every later re-run of the Callable reuses
        // this same binding, so observing a different id needs a new call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // The invalidation tracker re-runs the Callable whenever `orders` is written. false means
        // the query runs outside a transaction, which is enough because only one table is read.
        return __db.getInvalidationTracker().createLiveData(new String[] {"orders"}, false, new Callable<Order>() {
            @Override
            public Order call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // getColumnIndexOrThrow throws if a column is absent from the result. A
                    // mismatch between this list and the SELECT above fails loudly instead of
                    // reading defaults.
                    final int _cursorIndexOfFrome = CursorUtil.getColumnIndexOrThrow(_cursor, "frome");
                    final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
                    final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                    final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
                    final int _cursorIndexOfShippingMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingMethodId");
                    final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
                    final int _cursorIndexOfVoucherId = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherId");
                    final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
                    final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
                    final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
                    final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
                    final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryFee");
                    final int _cursorIndexOfCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfAddressDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "addressDetails");
                    final int _cursorIndexOfRequestedTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedTimeId");
                    final int _cursorIndexOfRequestedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedDate");
                    final Order _result;
                    // Only the first row is mapped. When the id matches nothing, moveToFirst
                    // returns false and null is emitted to observers.
                    if(_cursor.moveToFirst()) {
                        final TimeRange _tmpOrderTime;
                        // A TimeRange is built when at least one of `frome` and `to` is non-null.
                        // For example, frome "10:00" with to NULL gives a TimeRange with from
                        // "10:00" and a null to; only both NULL gives a null orderTime.
                        if (!(_cursor.isNull(_cursorIndexOfFrome) && _cursor.isNull(_cursorIndexOfTo))) {
                            _tmpOrderTime = new TimeRange();
                            _tmpOrderTime.setFrom(_cursor.getString(_cursorIndexOfFrome));
                            _tmpOrderTime.setTo(_cursor.getString(_cursorIndexOfTo));
                        }  else  {
                            _tmpOrderTime = null;
                        }
                        _result = new Order();
                        _result.setId(_cursor.getLong(_cursorIndexOfId));
                        _result.setDiscount(_cursor.getFloat(_cursorIndexOfDiscount));
                        _result.setNotes(_cursor.getString(_cursorIndexOfNotes));
                        _result.setSubtotal(_cursor.getFloat(_cursorIndexOfSubtotal));
                        _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
                        _result.setStatusId(_cursor.getLong(_cursorIndexOfStatusId));
                        _result.setShippingMethodId(_cursor.getLong(_cursorIndexOfShippingMethodId));
                        _result.setTax(_cursor.getFloat(_cursorIndexOfTax));
                        _result.setVoucherId(_cursor.getLong(_cursorIndexOfVoucherId));
                        _result.setAreaId(_cursor.getLong(_cursorIndexOfAreaId));
                        _result.setTotalPrice(_cursor.getFloat(_cursorIndexOfTotalPrice));
                        _result.setCityId(_cursor.getLong(_cursorIndexOfCityId));
                        _result.setReason(_cursor.getString(_cursorIndexOfReason));
                        _result.setDelivery(_cursor.getFloat(_cursorIndexOfDelivery));
                        // `cancel` is read as an int, so a row updated by the cancel statement
                        // comes back with 1 here and an untouched row keeps whatever was last
                        // written through the adapter.
                        _result.setCancel(_cursor.getInt(_cursorIndexOfCancel));
                        _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
                        _result.setAddressDetails(_cursor.getString(_cursorIndexOfAddressDetails));
                        _result.setRequestedTimeId(_cursor.getLong(_cursorIndexOfRequestedTimeId));
                        _result.setRequestedDate(_cursor.getString(_cursorIndexOfRequestedDate));
                        _result.setOrderTime(_tmpOrderTime);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed after each run. The bound query itself stays alive
                    // because later invalidations run the Callable again.
                    _cursor.close();
                }
            }

            // Returns the pooled query only when the Callable is garbage-collected. The statement
            // is kept for the whole life of the LiveData, since the LiveData may run it many
            // times.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Emits the order with the highest id, or null when the table is empty. It is re-evaluated
    // after every write to `orders`.
    @Override
    public LiveData<Order> observeFirst() {
        // ORDER BY id DESC with LIMIT 1 selects the single row with the largest id. For ids 3, 9
        // and 5 the result is the order with id 9.
        final String _sql = "SELECT `frome`, `to`, `orders`.`id` AS `id`, `orders`.`discount` AS `discount`, `orders`.`notes` AS `notes`, `orders`.`subtotal` AS `subtotal`, `orders`.`status` AS `status`, `orders`.`statusId` AS `statusId`, `orders`.`shippingMethodId` AS `shippingMethodId`, `orders`.`tax` AS `tax`, `orders`.`voucherId` AS `voucherId`, `orders`.`areaId` AS `areaId`, `orders`.`totalPrice` AS `totalPrice`, `orders`.`cityId` AS `cityId`, `orders`.`reason` AS `reason`, `orders`.`deliveryFee` AS `deliveryFee`, `orders`.`cancel` AS `cancel`, `orders`.`address` AS `address`, `orders`.`addressDetails` AS `addressDetails`, `orders`.`requestedTimeId` AS `requestedTimeId`, `orders`.`requestedDate` AS `requestedDate` FROM orders ORDER BY id DESC LIMIT 1";
        // No placeholders, so the query is acquired with an argument count of 0 and nothing is
        // bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[] {"orders"}, false, new Callable<Order>() {
            @Override
            public Order call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfFrome = CursorUtil.getColumnIndexOrThrow(_cursor, "frome");
                    final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
                    final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                    final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
                    final int _cursorIndexOfShippingMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingMethodId");
                    final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
                    final int _cursorIndexOfVoucherId = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherId");
                    final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
                    final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
                    final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
                    final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
                    final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryFee");
                    final int _cursorIndexOfCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfAddressDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "addressDetails");
                    final int _cursorIndexOfRequestedTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedTimeId");
                    final int _cursorIndexOfRequestedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedDate");
                    final Order _result;
                    // With LIMIT 1 there is at most one row. An empty table leaves moveToFirst
                    // false and the LiveData emits null.
                    if(_cursor.moveToFirst()) {
                        final TimeRange _tmpOrderTime;
                        if (!(_cursor.isNull(_cursorIndexOfFrome) && _cursor.isNull(_cursorIndexOfTo))) {
                            _tmpOrderTime = new TimeRange();
                            _tmpOrderTime.setFrom(_cursor.getString(_cursorIndexOfFrome));
                            _tmpOrderTime.setTo(_cursor.getString(_cursorIndexOfTo));
                        }  else  {
                            _tmpOrderTime = null;
                        }
                        _result = new Order();
                        _result.setId(_cursor.getLong(_cursorIndexOfId));
                        _result.setDiscount(_cursor.getFloat(_cursorIndexOfDiscount));
                        _result.setNotes(_cursor.getString(_cursorIndexOfNotes));
                        _result.setSubtotal(_cursor.getFloat(_cursorIndexOfSubtotal));
                        _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
                        _result.setStatusId(_cursor.getLong(_cursorIndexOfStatusId));
                        _result.setShippingMethodId(_cursor.getLong(_cursorIndexOfShippingMethodId));
                        _result.setTax(_cursor.getFloat(_cursorIndexOfTax));
                        _result.setVoucherId(_cursor.getLong(_cursorIndexOfVoucherId));
                        _result.setAreaId(_cursor.getLong(_cursorIndexOfAreaId));
                        _result.setTotalPrice(_cursor.getFloat(_cursorIndexOfTotalPrice));
                        _result.setCityId(_cursor.getLong(_cursorIndexOfCityId));
                        _result.setReason(_cursor.getString(_cursorIndexOfReason));
                        _result.setDelivery(_cursor.getFloat(_cursorIndexOfDelivery));
                        _result.setCancel(_cursor.getInt(_cursorIndexOfCancel));
                        _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
                        _result.setAddressDetails(_cursor.getString(_cursorIndexOfAddressDetails));
                        _result.setRequestedTimeId(_cursor.getLong(_cursorIndexOfRequestedTimeId));
                        _result.setRequestedDate(_cursor.getString(_cursorIndexOfRequestedDate));
                        _result.setOrderTime(_tmpOrderTime);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Emits the order with the given id together with its `order_product` rows as one
    // OrderWrapper, or null when no order has that id. A write to either table triggers a re-run.
    @Override
    public LiveData<OrderWrapper> observeDetailsById(long id) {
        // The columns are aliased to their plain names so the name lookups below find them.
        // `frome` and `to` come last here, which has no effect because lookup is by name.
        final String _sql = "SELECT `orders`.`id` AS `id`, `orders`.`discount` AS `discount`, `orders`.`notes` AS `notes`, `orders`.`subtotal` AS `subtotal`, `orders`.`status` AS `status`, `orders`.`statusId` AS `statusId`, `orders`.`shippingMethodId` AS `shippingMethodId`, `orders`.`tax` AS `tax`, `orders`.`voucherId` AS `voucherId`, `orders`.`areaId` AS `areaId`, `orders`.`totalPrice` AS `totalPrice`, `orders`.`cityId` AS `cityId`, `orders`.`reason` AS `reason`, `orders`.`deliveryFee` AS `deliveryFee`, `orders`.`cancel` AS `cancel`, `orders`.`address` AS `address`, `orders`.`addressDetails` AS `addressDetails`, `orders`.`requestedTimeId` AS `requestedTimeId`, `orders`.`requestedDate` AS `requestedDate`, `orders`.`frome` AS `frome`, `orders`.`to` AS `to` FROM orders WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Both tables are watched because the result depends on both. true asks for the Callable
        // to run in a transaction, and the Callable itself opens one so the order row and its
        // products come from the same database state.
        return __db.getInvalidationTracker().createLiveData(new String[] {"order_product",
                "orders"}, true, new Callable<OrderWrapper>() {
            @Override
            public OrderWrapper call() throws Exception {
                // The transaction spans the order query and the product query made by the
                // relationship helper. A write cannot land between the two reads.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
                        final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                        final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
                        final int _cursorIndexOfShippingMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingMethodId");
                        final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
                        final int _cursorIndexOfVoucherId = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherId");
                        final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
                        final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
                        final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
                        final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
                        final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryFee");
                        final int _cursorIndexOfCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel");
                        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                        final int _cursorIndexOfAddressDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "addressDetails");
                        final int _cursorIndexOfRequestedTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedTimeId");
                        final int _cursorIndexOfRequestedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedDate");
                        final int _cursorIndexOfFrome = CursorUtil.getColumnIndexOrThrow(_cursor, "frome");
                        final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
                        // Maps each order id to the list that will receive its products. A
                        // LongSparseArray keeps the keys as primitive longs, and 10 is only its
                        // initial capacity.
                        final LongSparseArray<ArrayList<OrderProduct>> _collectionOrderProduct = new LongSparseArray<ArrayList<OrderProduct>>(10);
                        // First pass over the rows: one empty list is registered per distinct
                        // non-null id, and get-before-put stops a repeated id from replacing a
                        // list. For a single row with id 7 the map becomes {7: []}.
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                ArrayList<OrderProduct> _tmpOrderProductsCollection =  _collectionOrderProduct.get(_tmpKey);
                                if (_tmpOrderProductsCollection == null) {
                                    _tmpOrderProductsCollection = new ArrayList<OrderProduct>();
                                    _collectionOrderProduct.put(_tmpKey, _tmpOrderProductsCollection);
                                }
                            }
                        }
                        // Rewinds the cursor to before the first row so the second pass can read
                        // the rows again after the product lists are filled.
                        _cursor.moveToPosition(-1);
                        // Fills each registered list in place with the matching `order_product`
                        // rows. An id with no products keeps its empty list.
                        __fetchRelationshipOrderProductAsappBagModelOrderProduct(_collectionOrderProduct);
                        final OrderWrapper _result;
                        if (_cursor.moveToFirst()) {
                            final Order _tmpOrder;
                            // The embedded Order is set to null only when every one of its columns
                            // is NULL on this row. Any single non-null column is enough to build
                            // an Order, with NULL numeric columns read as 0.
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDiscount) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfSubtotal) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfStatusId) && _cursor.isNull(_cursorIndexOfShippingMethodId) && _cursor.isNull(_cursorIndexOfTax) && _cursor.isNull(_cursorIndexOfVoucherId) && _cursor.isNull(_cursorIndexOfAreaId) && _cursor.isNull(_cursorIndexOfTotalPrice) && _cursor.isNull(_cursorIndexOfCityId) && _cursor.isNull(_cursorIndexOfReason) && _cursor.isNull(_cursorIndexOfDelivery) && _cursor.isNull(_cursorIndexOfCancel) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfAddressDetails) && _cursor.isNull(_cursorIndexOfRequestedTimeId) && _cursor.isNull(_cursorIndexOfRequestedDate) && _cursor.isNull(_cursorIndexOfFrome) && _cursor.isNull(_cursorIndexOfTo)) {
                                _tmpOrder = null;
                            }  else  {
                                final TimeRange _tmpOrderTime;
                                // Same rule as the plain queries: a TimeRange exists only if
                                // `frome` or `to` is non-null.
                                if (!(_cursor.isNull(_cursorIndexOfFrome) && _cursor.isNull(_cursorIndexOfTo))) {
                                    _tmpOrderTime = new TimeRange();
                                    _tmpOrderTime.setFrom(_cursor.getString(_cursorIndexOfFrome));
                                    _tmpOrderTime.setTo(_cursor.getString(_cursorIndexOfTo));
                                }  else  {
                                    _tmpOrderTime = null;
                                }
                                _tmpOrder = new Order();
                                _tmpOrder.setId(_cursor.getLong(_cursorIndexOfId));
                                _tmpOrder.setDiscount(_cursor.getFloat(_cursorIndexOfDiscount));
                                _tmpOrder.setNotes(_cursor.getString(_cursorIndexOfNotes));
                                _tmpOrder.setSubtotal(_cursor.getFloat(_cursorIndexOfSubtotal));
                                _tmpOrder.setStatus(_cursor.getString(_cursorIndexOfStatus));
                                _tmpOrder.setStatusId(_cursor.getLong(_cursorIndexOfStatusId));
                                _tmpOrder.setShippingMethodId(_cursor.getLong(_cursorIndexOfShippingMethodId));
                                _tmpOrder.setTax(_cursor.getFloat(_cursorIndexOfTax));
                                _tmpOrder.setVoucherId(_cursor.getLong(_cursorIndexOfVoucherId));
                                _tmpOrder.setAreaId(_cursor.getLong(_cursorIndexOfAreaId));
                                _tmpOrder.setTotalPrice(_cursor.getFloat(_cursorIndexOfTotalPrice));
                                _tmpOrder.setCityId(_cursor.getLong(_cursorIndexOfCityId));
                                _tmpOrder.setReason(_cursor.getString(_cursorIndexOfReason));
                                _tmpOrder.setDelivery(_cursor.getFloat(_cursorIndexOfDelivery));
                                _tmpOrder.setCancel(_cursor.getInt(_cursorIndexOfCancel));
                                _tmpOrder.setAddress(_cursor.getString(_cursorIndexOfAddress));
                                _tmpOrder.setAddressDetails(_cursor.getString(_cursorIndexOfAddressDetails));
                                _tmpOrder.setRequestedTimeId(_cursor.getLong(_cursorIndexOfRequestedTimeId));
                                _tmpOrder.setRequestedDate(_cursor.getString(_cursorIndexOfRequestedDate));
                                _tmpOrder.setOrderTime(_tmpOrderTime);
                            }
                            // Looks up the product list registered in the first pass for this
                            // row's id. A NULL id yields no list.
                            final ArrayList<OrderProduct> _tmpOrderProductsCollection_1;
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                                _tmpOrderProductsCollection_1 =  _collectionOrderProduct.get(_tmpKey_1);
                            }  else  {
                                _tmpOrderProductsCollection_1 = null;
                            }
                            // A missing list is replaced with a new empty list, so the wrapper
                            // holds a non-null product list whenever a row was found.
                            final ArrayList<OrderProduct> _tmpOrderProductsCollection_2;
                            if (_tmpOrderProductsCollection_1 == null) {
                                _tmpOrderProductsCollection_2 = new ArrayList<OrderProduct>();
                            }  else  {
                                _tmpOrderProductsCollection_2 = _tmpOrderProductsCollection_1;
                            }
                            // The wrapper pairs the mapped order with its products. With id 7 and
                            // two matching `order_product` rows, it holds that order and a list of
                            // two OrderProduct items.
                            _result = new OrderWrapper();
                            _result.setOrder(_tmpOrder);
                            _result.setOrderProducts(_tmpOrderProductsCollection_2);
                        } else {
                            _result = null;
                        }
                        // The transaction is marked successful before returning. The outer finally
                        // then ends it; if an exception skips this line, it is rolled back
                        // instead.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Emits every order, highest id first, and re-runs after each write to `orders`. An empty
    // table yields an empty list, not null.
    @Override
    public LiveData<List<Order>> observeAll() {
        // Same column list as the single-order queries, with no WHERE and no LIMIT, sorted by id
        // descending.
        final String _sql = "SELECT `frome`, `to`, `orders`.`id` AS `id`, `orders`.`discount` AS `discount`, `orders`.`notes` AS `notes`, `orders`.`subtotal` AS `subtotal`, `orders`.`status` AS `status`, `orders`.`statusId` AS `statusId`, `orders`.`shippingMethodId` AS `shippingMethodId`, `orders`.`tax` AS `tax`, `orders`.`voucherId` AS `voucherId`, `orders`.`areaId` AS `areaId`, `orders`.`totalPrice` AS `totalPrice`, `orders`.`cityId` AS `cityId`, `orders`.`reason` AS `reason`, `orders`.`deliveryFee` AS `deliveryFee`, `orders`.`cancel` AS `cancel`, `orders`.`address` AS `address`, `orders`.`addressDetails` AS `addressDetails`, `orders`.`requestedTimeId` AS `requestedTimeId`, `orders`.`requestedDate` AS `requestedDate` FROM orders ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[] {"orders"}, false, new Callable<List<Order>>() {
            @Override
            public List<Order> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfFrome = CursorUtil.getColumnIndexOrThrow(_cursor, "frome");
                    final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
                    final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                    final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
                    final int _cursorIndexOfShippingMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingMethodId");
                    final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
                    final int _cursorIndexOfVoucherId = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherId");
                    final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
                    final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
                    final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
                    final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
                    final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryFee");
                    final int _cursorIndexOfCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfAddressDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "addressDetails");
                    final int _cursorIndexOfRequestedTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedTimeId");
                    final int _cursorIndexOfRequestedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedDate");
                    // The list is presized to the cursor's row count, so no resizing happens while
                    // the rows are added.
                    final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
                    // Each row produces a new Order with its own TimeRange, built under the same
                    // both-NULL rule as the single-row queries.
                    while(_cursor.moveToNext()) {
                        final Order _item;
                        final TimeRange _tmpOrderTime;
                        if (!(_cursor.isNull(_cursorIndexOfFrome) && _cursor.isNull(_cursorIndexOfTo))) {
                            _tmpOrderTime = new TimeRange();
                            _tmpOrderTime.setFrom(_cursor.getString(_cursorIndexOfFrome));
                            _tmpOrderTime.setTo(_cursor.getString(_cursorIndexOfTo));
                        }  else  {
                            _tmpOrderTime = null;
                        }
                        _item = new Order();
                        _item.setId(_cursor.getLong(_cursorIndexOfId));
                        _item.setDiscount(_cursor.getFloat(_cursorIndexOfDiscount));
                        _item.setNotes(_cursor.getString(_cursorIndexOfNotes));
                        _item.setSubtotal(_cursor.getFloat(_cursorIndexOfSubtotal));
                        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
                        _item.setStatusId(_cursor.getLong(_cursorIndexOfStatusId));
                        _item.setShippingMethodId(_cursor.getLong(_cursorIndexOfShippingMethodId));
                        _item.setTax(_cursor.getFloat(_cursorIndexOfTax));
                        _item.setVoucherId(_cursor.getLong(_cursorIndexOfVoucherId));
                        _item.setAreaId(_cursor.getLong(_cursorIndexOfAreaId));
                        _item.setTotalPrice(_cursor.getFloat(_cursorIndexOfTotalPrice));
                        _item.setCityId(_cursor.getLong(_cursorIndexOfCityId));
                        _item.setReason(_cursor.getString(_cursorIndexOfReason));
                        _item.setDelivery(_cursor.getFloat(_cursorIndexOfDelivery));
                        _item.setCancel(_cursor.getInt(_cursorIndexOfCancel));
                        _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
                        _item.setAddressDetails(_cursor.getString(_cursorIndexOfAddressDetails));
                        _item.setRequestedTimeId(_cursor.getLong(_cursorIndexOfRequestedTimeId));
                        _item.setRequestedDate(_cursor.getString(_cursorIndexOfRequestedDate));
                        _item.setOrderTime(_tmpOrderTime);
                        _result.add(_item);
                    }
                    // The result is a new list on every run, so observers receive a fresh instance
                    // after each invalidation.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Fills the lists already stored in _map with the `order_product` rows whose `order_id` is one
    // of its keys. It adds to those lists in place and returns nothing, so callers read results
    // through the same map.
    public final void __fetchRelationshipOrderProductAsappBagModelOrderProduct(final LongSparseArray<ArrayList<OrderProduct>> _map) {
        // With no keys there is nothing to match, so no query is issued. An empty IN () clause is
        // never built.
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are split into chunks of 999 keys, each fetched on its own.
        if (_map.size() > 999) {
            // The batch limit matches SQLite's common default cap on bound parameters per
            // statement. For 2500 keys the loop below makes calls with 999, 999 and then 502 keys.
            LongSparseArray<ArrayList<OrderProduct>> _tmpInnerMap = new LongSparseArray<ArrayList<OrderProduct>>(999);
            final int _limit = _map.size();
            int _mapIndex = 0;
            int _tmpIndex = 0;
            // Entries are copied by reference, so each batch map shares its lists with the
            // caller's map. Filling a batch therefore fills the caller's lists.
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // When a batch reaches 999 keys it is fetched through a recursive call, which
                // takes the non-splitting path. A fresh map is then started for the next keys.
                if (_tmpIndex == 999) {
                    __fetchRelationshipOrderProductAsappBagModelOrderProduct(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<OrderProduct>>(999);
                    _tmpIndex = 0;
                }
            }
            // Fetches the last partial batch. When the key count is an exact multiple of 999,
            // _tmpIndex is already 0 and no extra call is made.
            if (_tmpIndex > 0) {
                __fetchRelationshipOrderProductAsappBagModelOrderProduct(_tmpInnerMap);
            }
            return;
        }
        // Builds an IN clause with one placeholder per key, so the SQL text varies with the batch
        // size.
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `id`,`pivot_id`,`image`,`thumbnail`,`price`,`discountPercent`,`discountPrice`,`love`,`genderId`,`brandId`,`categoryId`,`offerId`,`size`,`color_code`,`color`,`name`,`description`,`brandName`,`order_id` FROM `order_product` WHERE `order_id` IN (");
        final int _inputSize = _map.size();
        // Appends n comma-separated placeholders. For 3 keys the clause becomes IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One argument per key and no others; the argument count must equal the number of
        // placeholders or the query cannot be bound.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the map's index order to placeholders 1 to n. Which key goes to which
        // placeholder does not matter for an IN test.
        for (int i = 0; i < _map.size(); i++) {
            long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        // This query starts no transaction of its own. It relies on the caller's transaction for a
        // consistent view of `order_product`.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // getColumnIndex returns -1 for a missing column instead of throwing. Without
            // `order_id`, rows cannot be assigned to orders, so the helper returns with the lists
            // left empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "order_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            // The remaining columns are optional. A column missing from the result falls back to
            // 0, false or null in the branches below instead of failing the read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfPivotId = CursorUtil.getColumnIndex(_cursor, "pivot_id");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndex(_cursor, "image");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndex(_cursor, "thumbnail");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
            final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndex(_cursor, "discountPercent");
            final int _cursorIndexOfDiscountPrice = CursorUtil.getColumnIndex(_cursor, "discountPrice");
            final int _cursorIndexOfLove = CursorUtil.getColumnIndex(_cursor, "love");
            final int _cursorIndexOfGenderId = CursorUtil.getColumnIndex(_cursor, "genderId");
            final int _cursorIndexOfBrandId = CursorUtil.getColumnIndex(_cursor, "brandId");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "categoryId");
            final int _cursorIndexOfOfferId = CursorUtil.getColumnIndex(_cursor, "offerId");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndex(_cursor, "size");
            final int _cursorIndexOfColorCode = CursorUtil.getColumnIndex(_cursor, "color_code");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndex(_cursor, "color");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
            final int _cursorIndexOfBrandName = CursorUtil.getColumnIndex(_cursor, "brandName");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndex(_cursor, "order_id");
            while(_cursor.moveToNext()) {
                // Rows with a NULL `order_id` belong to no order and are skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    ArrayList<OrderProduct> _tmpRelation = _map.get(_tmpKey);
                    // Only keys present in the map receive rows. A row whose `order_id` was not
                    // requested is ignored.
                    if (_tmpRelation != null) {
                        final OrderProduct _item_1;
                        final long _tmpId;
                        if (_cursorIndexOfId == -1) {
                            _tmpId = 0;
                        }  else  {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final long _tmpPivotId;
                        if (_cursorIndexOfPivotId == -1) {
                            _tmpPivotId = 0;
                        }  else  {
                            _tmpPivotId = _cursor.getLong(_cursorIndexOfPivotId);
                        }
                        final String _tmpImage;
                        if (_cursorIndexOfImage == -1) {
                            _tmpImage = null;
                        }  else  {
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        }
                        final String _tmpThumbnail;
                        if (_cursorIndexOfThumbnail == -1) {
                            _tmpThumbnail = null;
                        }  else  {
                            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        }
                        final float _tmpPrice;
                        if (_cursorIndexOfPrice == -1) {
                            _tmpPrice = 0;
                        }  else  {
                            _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
                        }
                        final float _tmpDiscountPercent;
                        if (_cursorIndexOfDiscountPercent == -1) {
                            _tmpDiscountPercent = 0;
                        }  else  {
                            _tmpDiscountPercent = _cursor.getFloat(_cursorIndexOfDiscountPercent);
                        }
                        final float _tmpDiscountPrice;
                        if (_cursorIndexOfDiscountPrice == -1) {
                            _tmpDiscountPrice = 0;
                        }  else  {
                            _tmpDiscountPrice = _cursor.getFloat(_cursorIndexOfDiscountPrice);
                        }
                        // `love` is stored as an integer. Any non-zero value reads as true and 0
                        // reads as false.
                        final boolean _tmpLove;
                        if (_cursorIndexOfLove == -1) {
                            _tmpLove = false;
                        }  else  {
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfLove);
                            _tmpLove = _tmp != 0;
                        }
                        final long _tmpGenderId;
                        if (_cursorIndexOfGenderId == -1) {
                            _tmpGenderId = 0;
                        }  else  {
                            _tmpGenderId = _cursor.getLong(_cursorIndexOfGenderId);
                        }
                        final long _tmpBrandId;
                        if (_cursorIndexOfBrandId == -1) {
                            _tmpBrandId = 0;
                        }  else  {
                            _tmpBrandId = _cursor.getLong(_cursorIndexOfBrandId);
                        }
                        final long _tmpCategoryId;
                        if (_cursorIndexOfCategoryId == -1) {
                            _tmpCategoryId = 0;
                        }  else  {
                            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                        }
                        final long _tmpOfferId;
                        if (_cursorIndexOfOfferId == -1) {
                            _tmpOfferId = 0;
                        }  else  {
                            _tmpOfferId = _cursor.getLong(_cursorIndexOfOfferId);
                        }
                        final String _tmpSize;
                        if (_cursorIndexOfSize == -1) {
                            _tmpSize = null;
                        }  else  {
                            _tmpSize = _cursor.getString(_cursorIndexOfSize);
                        }
                        final String _tmpColorCode;
                        if (_cursorIndexOfColorCode == -1) {
                            _tmpColorCode = null;
                        }  else  {
                            _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode);
                        }
                        final String _tmpColor;
                        if (_cursorIndexOfColor == -1) {
                            _tmpColor = null;
                        }  else  {
                            _tmpColor = _cursor.getString(_cursorIndexOfColor);
                        }
                        final String _tmpName;
                        if (_cursorIndexOfName == -1) {
                            _tmpName = null;
                        }  else  {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpDescription;
                        if (_cursorIndexOfDescription == -1) {
                            _tmpDescription = null;
                        }  else  {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final String _tmpBrandName;
                        if (_cursorIndexOfBrandName == -1) {
                            _tmpBrandName = null;
                        }  else  {
                            _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
                        }
                        final long _tmpOrderId;
                        if (_cursorIndexOfOrderId == -1) {
                            _tmpOrderId = 0;
                        }  else  {
                            _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
                        }
                        // The constructor takes pivotId as its last argument even though
                        // `pivot_id` is selected second. Values are matched by argument position,
                        // so this call must follow the constructor's own parameter order.
                        _item_1 = new OrderProduct(_tmpId,_tmpImage,_tmpThumbnail,_tmpPrice,_tmpDiscountPercent,_tmpDiscountPrice,_tmpLove,_tmpGenderId,_tmpBrandId,_tmpCategoryId,_tmpOfferId,_tmpSize,_tmpColorCode,_tmpColor,_tmpName,_tmpDescription,_tmpBrandName,_tmpOrderId,_tmpPivotId);
                        // Appends the product to the list shared with the caller's map, which is
                        // how the OrderWrapper ends up holding it.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            // The cursor is closed even on the early return when `order_id` is missing. The pooled
            // query acquired above is not released in this method.
            _cursor.close();
        }
    }

    // Same write as insert: one insert-or-replace of the given order inside its own transaction. A
    // failure rolls the row back and the exception reaches the caller.
    @Override
    public void save(final Order item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A row whose key conflicts with the given order's is replaced, so calling save
            // repeatedly with the same order leaves a single row.
            __insertionAdapterOfOrder.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
