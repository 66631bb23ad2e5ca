/*
 * Write contract shared by the DAOs: save, insert one, insert many.
 */
package app.data.dao;

import java.util.List;

public interface BaseDao<T> {

    void save(final T item);

    void insert(final T item);

    void insertAll(final List<T> items);
}
