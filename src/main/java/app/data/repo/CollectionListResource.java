/*
 * Keeps the cached collections in step with one network fetch keyed by a collection id. The
 * constructor holds off start() until its own fields are set. The base class then shows the DAO's
 * full collection list, while createCall requests data for collectionId. On a reply,
 * saveCallResult prunes the stored collections, and each returned collection's products and
 * images, down to what the server sent.
 */
package app.data.repo;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.bag.model.Collection;
import app.bag.model.HomeData;
import app.core.executor.AppExecutors;
import app.data.repository.NetworkBoundResource;
import app.model.response.ApiListResponse;

import java.util.List;

import retrofit2.Call;

public class CollectionListResource extends NetworkBoundResource<List< HomeData>, ApiListResponse<Collection>> {


    public final long collectionId;

    public final CollectionRepository repository;

    public CollectionListResource(CollectionRepository Collectionrepository, AppExecutors appExecutors, long collectionId) {
        // the fields are set before start(), which calls loadFromDb()
        super(appExecutors, false);
        this.repository =Collectionrepository;
        this.collectionId = collectionId;
        start();
    }




    @Override
    public void saveCallResult(@Nullable ApiListResponse<Collection> item) {
        if (item == null) {

            Log.d("apiresponse","create colletction save call result   item null ");
            // A null reply clears every stored collection.
            repository.collectionDao.deleteAll();
        }else {

            // Each returned collection prunes only the product and image rows tied to its own id.
            repository.collectionDao.deleteAllExcept(item.getData());
            for (Collection items : item.getData()) {
                repository.itemDao.deleteExcept(items.getProducts(), items.getId());

                repository.linkDao.deleteExcept(items.getImages(),items.getId());
            }
        }


    }

    @Override
    public boolean shouldFetch() {
        return true;
    }

    @Override
    public LiveData<List<HomeData>> loadFromDb() {

        // collectionId does not filter this query; it only shapes the network call.
        return repository.collectionDao.getAllCollections();
    }

    @Override
    public Call<ApiListResponse<Collection>> createCall() {
        Log.d("apiresponse","create call collections ");
        return repository.api.getCollectionByGender(collectionId, 0);
    }
}
