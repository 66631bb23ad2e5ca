/*
 * Serves collection data through NetworkBoundResource subclasses that each observe a DAO query,
 * call the API and write the results back. fetchRecords toggles a favorite on the server and, on
 * reply, marks the returned collection id as favorite or not. loadCollections mirrors the
 * collections list, and loadCollection hands off to CollectionListResource, which reads the DAOs
 * and api fields directly. Every resource gets a fresh default executor set and starts on
 * construction.
 */
package app.data.repo;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.bag.model.ClientCollection;
import app.bag.model.Collection;
import app.bag.model.HomeData;
import app.core.executor.AppExecutors;
import app.data.dao.CollectionDaoBase;
import app.data.dao.CollectionImageBaseDao;
import app.data.dao.CollectionProductBaseDao;
import app.data.repository.ApiService;
import app.data.repository.NetworkBoundResource;
import app.data.repository.Resource;
import app.model.response.ApiListResponse;
import app.model.response.ApiObjectResponse;

import java.util.List;

import retrofit2.Call;

public class CollectionRepository   {

    /**
     * Public because CollectionListResource prunes through all three DAOs.
     */
    public volatile CollectionDaoBase collectionDao;

    public volatile CollectionProductBaseDao itemDao;


    public volatile CollectionImageBaseDao linkDao;

    public final ApiService api;


    public CollectionRepository( CollectionDaoBase collectionDao, CollectionImageBaseDao linkDao, CollectionProductBaseDao itemDaoBase, ApiService api) {
        this.collectionDao = collectionDao;
        this.itemDao = itemDaoBase;
        this.linkDao = linkDao;
        this.api = api;
    }



    /**
     * favorite picks the endpoint: true adds, false removes. The value emitted is the locally
     * stored collection with that id.
     */
    public  LiveData<Resource<HomeData>> fetchRecords(final long id, final boolean favorite) {

        return    new NetworkBoundResource<HomeData, ApiObjectResponse<ClientCollection>>(AppExecutors.createDefault()) {

            @Override
            public LiveData<HomeData> loadFromDb() {

                return collectionDao.getCollectionById(id);
            }

            @Override
            public boolean shouldFetch() {
                return true;
            }

            @Override
            public Call<ApiObjectResponse<ClientCollection>> createCall() {
                Call<ApiObjectResponse<ClientCollection>> call ;

                if (favorite) {
                    call=api.addFavoriteCollection(id);
                } else {
                    call=api.removeFavoriteCollection(id);

                }
                return call;
            }

            @Override
            public void saveCallResult(@Nullable ApiObjectResponse<ClientCollection> item) {
                // The id written comes from the server reply, not the id argument; a null reply
                // leaves the stored flag unchanged.
                if (item != null) {
                    if (favorite) {
                        collectionDao.setFavorite( item.getData().getCollectionId());
                    } else {
                        collectionDao.setUnFavorite( item.getData().getCollectionId());
                    }
                }

            }


        }
                .resultLiveData;


    }

    /**
     * Raw LiveData; its values are Resource<List<HomeData>> from CollectionListResource.
     */
    public LiveData loadCollection(long collectionId) {

       CollectionListResource resource = new CollectionListResource( this, AppExecutors.createDefault(),collectionId);

        return resource.resultLiveData;

    }

    public LiveData<Resource<List< HomeData>>> loadCollections() {


        return new NetworkBoundResource<List< HomeData>, ApiListResponse<Collection>>(AppExecutors.createDefault()) {

            @Override
            public LiveData<List<HomeData>> loadFromDb() {


                return collectionDao.getCollectionsList();
            }

            @Override
            public boolean shouldFetch() {
                return true;
            }

            @Override
            public Call<ApiListResponse<Collection>> createCall() {
                // The arguments differ from CollectionListResource, which passes the id first and
                // 0 second.
                return api.getCollectionByGender(0,1);
            }

            @Override
            public void saveCallResult(@Nullable ApiListResponse<Collection> item) {
                // A null reply deletes every stored collection; otherwise rows absent from the
                // reply are removed. Unlike CollectionListResource, this does not prune products
                // and images.
                if (item != null) {
                    collectionDao.deleteAllExcept(item.getData());
                } else {

                    collectionDao.deleteAll();
                }
            }
        }
                .resultLiveData;

    }

}
