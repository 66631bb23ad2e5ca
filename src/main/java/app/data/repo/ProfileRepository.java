/*
 * Serves the about-us content as a LiveData resource. getAboutUs builds a NetworkBoundResource
 * whose request fetches the content, whose save step writes it through AboutUsDao, and whose
 * database source observes that same DAO. Since shouldFetch returns true, every call requests the
 * content again.
 */
package app.data.repo;

import androidx.lifecycle.LiveData;

import app.data.dao.AboutUsDao;
import app.bag.model.IdTextItem;
import app.core.executor.AppExecutors;
import app.data.repository.ApiService;
import app.data.repository.NetworkBoundResource;
import app.data.repository.Resource;
import app.model.response.ApiObjectResponse;

import retrofit2.Call;

public class ProfileRepository {

  public AboutUsDao aboutUsDao;
  public ApiService api;

  public ProfileRepository(AboutUsDao aboutUsDao, ApiService api) {
    this.aboutUsDao = aboutUsDao;
    this.api = api;
  }

  public LiveData<Resource<IdTextItem>> getAboutUs() {

    return new NetworkBoundResource<IdTextItem, ApiObjectResponse<IdTextItem>>(
        AppExecutors.createDefault()) {
      @Override public void saveCallResult(ApiObjectResponse<IdTextItem> item) {

        // A null response leaves the previously stored content in place.
        if (item != null) {
          aboutUsDao.insert(item.getData());
        }
      }

      @Override public boolean shouldFetch() {
        return true;
      }

      @Override public LiveData<IdTextItem> loadFromDb() {
        return aboutUsDao.observeAboutUs();
      }

      @Override public Call<ApiObjectResponse<IdTextItem>> createCall() {
        return api.getAboutUs();
      }
    }.result;
  }
}
