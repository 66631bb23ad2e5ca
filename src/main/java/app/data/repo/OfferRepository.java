/*
 * Loads sections together with their products. The database side reads SectionProducts from
 * SectionBaseDao, while the network side fetches Section objects for a uid. A received list first
 * prunes stored sections through deleteExcept, then each section's products are replaced through
 * SectionProductDaoBase, keyed on the section id. A null response clears sections via deleteAll,
 * and the caller's fetch flag decides whether a fetch is wanted.
 */
package app.data.repo;

import androidx.lifecycle.LiveData;

import app.bag.model.Section;
import app.bag.model.SectionProducts;
import app.core.executor.AppExecutors;
import app.data.dao.SectionBaseDao;
import app.data.dao.SectionProductDaoBase;
import app.data.repository.ApiService;
import app.data.repository.NetworkBoundResource;
import app.data.repository.Resource;
import app.model.response.ApiListResponse;
import app.model.response.ApiStatus;

import java.util.List;

import retrofit2.Call;

/**
 * Repository that handles {@link Section} objects.
 */
public class OfferRepository {
    public  volatile SectionBaseDao offerDao;
    public SectionProductDaoBase tripDao;
    public final ApiService api;

    /**
     * The stored type (List<SectionProducts>) differs from the network type
     * (ApiListResponse<Section>), so callers see saved data only through getSections().
     */
    public LiveData<Resource<List<SectionProducts>>> loadOffers(final long uid, final boolean fetch) {
        NetworkBoundResource<List<SectionProducts>, ApiListResponse<Section>> resource =
                new NetworkBoundResource<List<SectionProducts>, ApiListResponse<Section>>(
                        AppExecutors.createDefault()) {

                    @Override
                    public boolean shouldFetch() {
                        return fetch;
                    }

                    @Override
                    public LiveData<List<SectionProducts>> loadFromDb() {
                        return offerDao.getSections();
                    }

                    @Override
                    public Call<ApiListResponse<Section>> createCall() {
                        return api.getSection(uid);
                    }

                    @Override
                    public void saveCallResult(ApiListResponse<Section> item) {
                        final ApiListResponse<Section> apiListResponse = (ApiListResponse<Section>) item;
                        if(apiListResponse != null) {
                            offerDao.deleteExcept(apiListResponse.getData());

                            // Runs after deleteExcept, with one replaceForSection call per section
                            // in response order; for sections with ids 3 and 5, products are
                            // replaced for 3 and then for 5.
                            for(Section s : apiListResponse.getData()) {
                                tripDao.replaceForSection(s.getProducts(), s.getSectionId());
                            }
                        } else {
                            // Only the section DAO is called here; tripDao is not touched on a
                            // null response.
                            offerDao.deleteAll();
                        }
                    }
                };

        return resource.result;
    }

    public OfferRepository(SectionBaseDao offerDao, SectionProductDaoBase tripDao, ApiService api) {
        this.tripDao = tripDao;
        this.offerDao = offerDao;
        this.api = api;
    }

}
