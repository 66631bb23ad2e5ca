/*
 * Syncs highlights and their stories from the server into two DAOs and exposes the stored
 * highlights as a Resource stream. The network returns Highlight2 items. Saving passes them to the
 * highlight DAO and rewrites each item's stories in the story DAO, while the local side is read
 * back from the highlight DAO.
 */
package app.data.repo;

import androidx.lifecycle.LiveData;

import app.bag.model.Highlight2;
import app.bag.model.HighlightWrapper;
import app.data.dao.HighlightDao;
import app.data.dao.StoryDao;
import app.data.repository.ApiService;
import app.data.repository.NetworkBoundResource;
import app.data.repository.Resource;
import app.core.executor.AppExecutors;
import app.model.response.ApiListResponse;
import app.model.response.ApiStatus;

import retrofit2.Call;

import java.util.List;

public class ItemListRepository {
    public volatile HighlightDao dao;
    public volatile StoryDao secondDao;
    public final ApiService api;

    public ItemListRepository(HighlightDao dao, StoryDao secondDao, ApiService api) {
        this.dao = dao;
        this.secondDao = secondDao;
        this.api = api;
    }

    /**
     * Each call builds its own resource that always fetches, and returns only that resource's
     * LiveData.
     */
    public LiveData<Resource<List<HighlightWrapper>>> fetchItemList() {
        NetworkBoundResource<List<HighlightWrapper>, ApiListResponse<Highlight2>> resource = new NetworkBoundResource<List<HighlightWrapper>, ApiListResponse<Highlight2>>(AppExecutors.createDefault()) {
            @Override
            public void saveCallResult(ApiListResponse<Highlight2> responseType) {
                ApiListResponse<Highlight2> response = (ApiListResponse<Highlight2>) responseType;
                // dao.deleteMissing receives the whole list, then secondDao.replaceStories runs
                // once per item with that item's stories and id, so two highlights mean two calls.
                // A null response or an empty list goes to deleteAll instead.
                if (response != null && !response.getData().isEmpty()) {
                    dao.deleteMissing(response.getData());
                    for (Highlight2 item : response.getData()) {
                        secondDao.replaceStories(item.getHighlightStories(), item.getId());
                    }
                }
                else {
                    dao.deleteAll();
                }
            }

            @Override
            public Call<ApiListResponse<Highlight2>> createCall() {
                return api.getHighlights();
            }

            @Override
            public boolean shouldFetch() {
                return true;
            }

            @Override
            public LiveData<List<HighlightWrapper>> loadFromDb() {
                // Emits HighlightWrapper rows, a different type from the Highlight2 network items.
                return dao.observeAll();
            }
        };
        LiveData<Resource<List<HighlightWrapper>>> result = resource.resultLiveData;
        return result;
    }

}
