package app.data.dao;

import app.bag.model.SearchQuery;

/**
 * Interface binding the BaseDao operations to SearchQuery items, adding no members.
 */
public interface RecentSearchDao extends BaseDao<SearchQuery> {
}
