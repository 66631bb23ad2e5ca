/*
 * Exposes order operations as LiveData resources: cancelling an order, loading one order's
 * details, checking out and listing all orders. Each method builds an anonymous
 * NetworkBoundResource and returns its result field. In it, createCall issues the API request,
 * saveCallResult writes the response through the DAOs, and loadFromDb returns a database LiveData
 * to observe. Every shouldFetch here returns true. Some writes run Room prepared statements on the
 * DAO implementation classes directly, so the injected DAOs must be OrderDaoImpl and
 * OrderProductDaoImpl or those casts throw ClassCastException.
 */
package app.data.repo;

import androidx.lifecycle.LiveData;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.bag.model.Order;
import app.bag.model.OrderWrapper;
import app.data.dao.CityDao;
import app.data.dao.OrderProductDaoImpl;
import app.data.dao.OrderDao;
import app.data.dao.OrderDaoImpl;
import app.data.repository.ApiService;
import app.data.repository.NetworkBoundResource;
import app.data.repository.Resource;
import app.core.executor.AppExecutors;
import app.model.response.ApiListResponse;
import app.model.response.ApiObjectResponse;

import java.util.List;

import retrofit2.Call;

public class OrderRepository {
  public final ApiService api;
  public volatile OrderDao orderDao;
  /**
   * Receives an order's products and is cast to OrderProductDaoImpl in getOrderDetails, so the
   * injected instance must be that class.
   */
  public CityDao cityDao;





  /**
   * Requests cancellation of order i. Once a response arrives, it marks the order that the
   * response returns as cancelled, while observers watch order i in the database.
   */
  public LiveData<Resource<Order>> cancelOrder(long i) {
    return new
        NetworkBoundResource<Order, ApiObjectResponse<Order>>(AppExecutors.createDefault()) {
          @Override
          public void saveCallResult(ApiObjectResponse<Order> item) {
            if (item != null) {

              // mark the order as cancelled in a transaction
              OrderDao dao = orderDao;
              // The id is read from the response body rather than from the argument, so a non-null
              // response must carry non-null data.
              long id = item.getData().getId();
              OrderDaoImpl orderDaoImpl = (OrderDaoImpl) dao;
              // Throws if this thread is inside a suspending Room transaction, where a blocking
              // statement must not run.
              orderDaoImpl.__db.assertNotSuspendingTransaction();
              // The shared statement is reused between calls and must go back through release in
              // the finally block, or later acquisitions cannot reuse it.
              SupportSQLiteStatement statement = orderDaoImpl.__preparedStmtOfCancelOrder.acquire();
              statement.bindLong(1, id);
              orderDaoImpl.__db.beginTransaction();
              FrameworkSQLiteStatement frameworkStatement = (FrameworkSQLiteStatement) statement;
              try {
                frameworkStatement.executeUpdateDelete();
                // Only this mark commits; if executeUpdateDelete throws, it is skipped and
                // endTransaction rolls the update back.
                orderDaoImpl.__db.setTransactionSuccessful();
              } finally {
                orderDaoImpl.__db.endTransaction();
                androidx.room.SharedSQLiteStatement cancelOrderStatement = orderDaoImpl.__preparedStmtOfCancelOrder;
                if (statement != null) {
                  cancelOrderStatement.release(statement);
                }
              }
            }
          }
          @Override
          public boolean shouldFetch() {
            return true;
          }

          @Override
          public LiveData<Order> loadFromDb() {
            return orderDao.observeById(i);
          }

          @Override
          public Call<ApiObjectResponse<Order>> createCall() {
            return api.cancelOrder(i);
          }
        }.result;
  }

  /**
   * Loads details of order i. A response with data replaces the stored order and its products,
   * while a null response or null data removes both locally.
   */
  public LiveData<Resource<OrderWrapper>> getOrderDetails(long i) {
    return new
        NetworkBoundResource<OrderWrapper, ApiObjectResponse<Order>>(AppExecutors.createDefault()) {
          @Override
          public void saveCallResult(ApiObjectResponse<Order> item) {
            if (item != null&& item.getData()!=null) {

              orderDao.insert(item.getData());
              // Products are inserted after their order in a separate DAO call, not inside a
              // common transaction here.
              cityDao.insertAll(item.getData().getOrderProducts());
            }else{

              // delete the order in a transaction
              OrderDaoImpl orderDaoImpl = (OrderDaoImpl) orderDao;
              orderDaoImpl.__db.assertNotSuspendingTransaction();
              SupportSQLiteStatement statement = orderDaoImpl.__preparedStmtOfDeleteById.acquire();
              // Binds the argument i because there is no response id to use; for
              // getOrderDetails(42) both deletes below target id 42.
              statement.bindLong(1, i);
              orderDaoImpl.__db.beginTransaction();
              FrameworkSQLiteStatement frameworkStatement = (FrameworkSQLiteStatement) statement;
              try {
                frameworkStatement.executeUpdateDelete();
                orderDaoImpl.__db.setTransactionSuccessful();
              } finally {
                orderDaoImpl.__db.endTransaction();
                androidx.room.SharedSQLiteStatement deleteByIdStatement = orderDaoImpl.__preparedStmtOfDeleteById;
                if (statement != null) {
                  deleteByIdStatement.release(statement);
                }
              }

              // delete the order's items in a transaction
              OrderProductDaoImpl cityDaoImpl = (OrderProductDaoImpl) cityDao;
              cityDaoImpl.__db.assertNotSuspendingTransaction();
              SupportSQLiteStatement itemsStatement = cityDaoImpl.__preparedStmtOfDeleteById.acquire();
              itemsStatement.bindLong(1, i);
              cityDaoImpl.__db.beginTransaction();
              FrameworkSQLiteStatement frameworkItemsStatement = (FrameworkSQLiteStatement) itemsStatement;
              try {
                frameworkItemsStatement.executeUpdateDelete();
                cityDaoImpl.__db.setTransactionSuccessful();
              } finally {
                cityDaoImpl.__db.endTransaction();
                androidx.room.SharedSQLiteStatement deleteOrderItemsStatement = cityDaoImpl.__preparedStmtOfDeleteById;
                if (itemsStatement != null) {
                  deleteOrderItemsStatement.release(itemsStatement);
                }
              }
            }
          }

          @Override
          public boolean shouldFetch() {
            return true;
          }

          @Override
          public LiveData<OrderWrapper> loadFromDb() {
            // Observes an OrderWrapper for id i rather than the plain Order row that cancelOrder
            // observes.
            return orderDao.observeDetailsById(i);
          }

          @Override
          public Call<ApiObjectResponse<Order>> createCall() {
            return api.getOrderDetails(i);
          }
        }.result;
  }


  /**
   * Posts order to the checkout endpoint and stores whatever order the server returns.
   */
  public LiveData<Resource<Order>> checkOut(Order order) {
    return new
        NetworkBoundResource<Order, ApiObjectResponse<Order>>(AppExecutors.createDefault()) {
          @Override
          public void saveCallResult(ApiObjectResponse<Order> item) {
            if (item != null) {

              orderDao.insert(item.getData());
            }
          }

          @Override
          public boolean shouldFetch() {
            return true;
          }

          @Override
          public LiveData<Order> loadFromDb() {
            // Observers get the order returned by observeFirst, not one looked up by the posted
            // order's id.
            return orderDao.observeFirst();
          }

          @Override
          public Call<ApiObjectResponse<Order>> createCall() {
            return api.checkOut(order);
          }
        }.result;
  }

  /**
   * Refreshes the whole order list from the server.
   */
  public LiveData<Resource<List<Order>>> fetchOrders() {
    return new
        NetworkBoundResource<List<Order>, ApiListResponse<Order>>(AppExecutors.createDefault()) {
          @Override
          public void saveCallResult(ApiListResponse<Order> item) {
            // A null response clears every stored order; otherwise replaceAll receives the
            // returned list in a single call.
            if (item == null) {
              orderDao.deleteAll();
            } else {
              orderDao.replaceAll(item.getData());
            }
          }

          @Override
          public boolean shouldFetch() {
            return true;
          }

          @Override
          public LiveData<List<Order>> loadFromDb() {
            return orderDao.observeAll();
          }

          @Override
          public Call<ApiListResponse<Order>> createCall() {
            return api.getOrders();
          }
        }.result;
  }


  public OrderRepository(OrderDao orderDao, CityDao cityDao, ApiService api) {
    this.orderDao = orderDao;
    this.api = api;
    this.cityDao = cityDao;
  }
}
