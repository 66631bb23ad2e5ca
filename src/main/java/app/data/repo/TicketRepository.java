/*
 * Reports a story view to the server, writes a new seen value into the stored Highlight with that
 * id, and exposes the stored row as a Resource stream. fetchTicket sends the view call every time
 * it is used. saveCallResult then updates the row through StoryDao2's update adapter inside a
 * transaction.
 */
package app.data.repo;

import androidx.lifecycle.LiveData;

import app.bag.model.Highlight;
import app.data.dao.StoryDao;
import app.data.dao.StoryDao2;
import app.data.repository.ApiService;
import app.data.repository.NetworkBoundResource;
import app.data.repository.Resource;
import app.core.executor.AppExecutors;
import app.model.response.ApiObjectResponse;
import app.model.response.ApiStatus;

import retrofit2.Call;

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
            public void saveCallResult(ApiObjectResponse<String> responseType) {
                ApiObjectResponse<String> response = (ApiObjectResponse<String>) responseType;

                // The reply is not read. The stored story is loaded by ticketId and, when present,
                // gets seen value 10 and is written back through the update adapter in its own
                // transaction; with no stored story nothing is written. This local dao shadows the
                // field, but getDao returns that same field, and the cast means it must be a
                // StoryDao2.
                StoryDao dao = getDao(TicketRepository.this);
                Highlight ticket = (Highlight) dao.getStory(ticketId);
                if (ticket != null) {
                    ticket.setSeen(10L);
                    StoryDao2 storyDao = (StoryDao2) dao;
                    storyDao.__db.assertNotSuspendingTransaction();
                    storyDao.__db.beginTransaction();
                    try {
                        storyDao.__updateAdapterOfHighlight.handle(ticket);
                        storyDao.__db.setTransactionSuccessful();
                    } finally {
                        storyDao.__db.endTransaction();
                    }
                }
            }

            @Override
            public Call<ApiObjectResponse<String>> createCall() {
                return api.viewStory(ticketId);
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
     * Static reader of the dao field, used from inside the anonymous resource.
     */
    public static StoryDao getDao(TicketRepository repository) {
        return repository.dao;
    }

}
