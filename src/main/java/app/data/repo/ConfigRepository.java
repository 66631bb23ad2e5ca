/*
 * Holds the executors, term DAO and API service that term loading reads; FetchResource reaches the
 * DAO through getDao and the API through the public field.
 */
package app.data.repo;

import app.core.executor.AppExecutors;
import app.data.dao.TermDao;
import app.data.repository.ApiService;

public class ConfigRepository {
    public TermDao dao;
    public ApiService api;
    public AppExecutors context;

    public ConfigRepository(AppExecutors context, TermDao dao, ApiService api) {
        this.dao = dao;
        this.api = api;
        this.context = context;
    }

    public static TermDao getDao(ConfigRepository repository) {
        return repository.dao;
    }
}
