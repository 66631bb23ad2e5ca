/*
 * Loads the terms note. It calls the server on every start, saves a non-null payload through the
 * repository's DAO, and observes the stored note through TermDaoImpl, so the repository's dao must
 * be a TermDaoImpl.
 */
package app.data.repo;

import androidx.lifecycle.LiveData;

import app.core.executor.AppExecutors;
import app.data.repository.NetworkBoundResource;
import app.model.response.ApiObjectResponse;
import app.model.response.ApiStatus;
import app.bag.model.Note;
import app.data.dao.TermDaoImpl;

import retrofit2.Call;

public class FetchResource extends NetworkBoundResource<Note, ApiObjectResponse<Note>> {

    public final ConfigRepository repository;

    /**
     * repository is assigned before start() is called because every hook below reads it; the super
     * call receives false, and start() is invoked here explicitly.
     */
    public FetchResource(ConfigRepository repository, AppExecutors context) {
        super(context, false);
        this.repository = repository;
        start();
    }

    @Override
    public boolean shouldFetch() {
        return true;
    }

    @Override
    public LiveData<Note> loadFromDb() {
        TermDaoImpl dao = (TermDaoImpl) this.repository.dao;
        return dao.observeTerm();
    }

    @Override
    public void saveCallResult(ApiObjectResponse<Note> responseType) {
        ApiObjectResponse<Note> response = (ApiObjectResponse<Note>) responseType;
        if (response != null && response.getData() != null)
            ConfigRepository.getDao(repository).save(response.getData());
    }

    @Override
    public Call<ApiObjectResponse<Note>> createCall() {
        return repository.api.getTerms();
    }
}
