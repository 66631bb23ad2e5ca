/*
 * Interface binding the BaseDao operations to Schedule items, adding no members.
 */
package app.data.dao;

import app.bag.model.Schedule;

public interface StatusDao extends BaseDao<Schedule> {
}
