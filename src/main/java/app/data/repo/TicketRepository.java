package app.data.repo;

import androidx.lifecycle.LiveData;

import app.bag.model.Highlight;
import app.data.dao.StoryDao;
import app.data.dao.StoryDaoImpl;
import app.data.repository.ApiService;
import app.data.repository.NetworkBoundResource;
import app.data.repository.Resource;
import app.core.executor.AppExecutors;
import app.model.response.ApiObjectResponse;
import app.model.response.ApiStatus;

import q.d_2;

/**
 * Fetches one story by id and marks it seen in the local table.
 */
public class TicketRepository {
    public volatile StoryDao dao;
    public final ApiService api;

    public TicketRepository(StoryDao dao, ApiService api) {
        this.dao = dao;
        this.api = api;
    }

    public LiveData<Resource<Highlight>> fetchTicket(long ticketId) {
        NetworkBoundResource<Highlight, ApiObjectResponse<String>> resource = new NetworkBoundResource<Highlight, ApiObjectResponse<String>>(AppExecutors.createDefault()) {
            @Override
            public void saveCallResult(ApiStatus responseType) {
                // The response body is not read; only the stored ticket is changed.
                ApiObjectResponse<String> response = (ApiObjectResponse<String>) responseType;

                StoryDao dao = getDao(TicketRepository.this);
                Highlight ticket = (Highlight) dao.observeStory(ticketId).a();
                // If no row exists for ticketId, nothing is written.
                if (ticket != null) {
                    // The stored value is always 10, whatever it held before.
                    ticket.setSeen(10L);
                    StoryDaoImpl storyDao = (StoryDaoImpl) dao;
                    storyDao.database.b();
                    storyDao.database.c();
                    // f() runs in finally, so it follows the update even when the update throws.
                    try {
                        storyDao.updateAdapter.a(ticket);
                        storyDao.database.n();
                    } finally {
                        storyDao.database.f();
                    }
                }
            }

            @Override
            public d_2<ApiObjectResponse<String>> createCall() {
                return api.getStory(ticketId);
            }

            @Override
            public boolean shouldFetch() {
                return true;
            }

            @Override
            public LiveData<Highlight> loadFromDb() {
                return dao.observeStory(ticketId);
            }
        };
        LiveData<Resource<Highlight>> result = resource.resultLiveData;
        return result;
    }

    /**
     * Static accessor that reads the volatile field at call time.
     */
    public static StoryDao getDao(TicketRepository repository) {
        return repository.dao;
    }

}
