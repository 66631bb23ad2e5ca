/*
 * Manages the client's profile: verifying a code, loading the profile, registering, updating it,
 * uploading an image and setting the push token. Each method returns the result of an anonymous
 * NetworkBoundResource. Its createCall issues the request, its saveCallResult writes the response
 * into the user rows through the DAO, and its loadFromDb supplies the LiveData that observers see.
 * Several writes run Room prepared statements on UserDaoImpl, so the injected DAO must be that
 * class. Saves that keep the previously stored token run on appExecutors.ioExecutor, which
 * VoucherRepositoryFactory assigns after construction. The application instance receives the token
 * after code checks and updates.
 */
package app.data.repo;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.daldavik.stylieapp.StylieApp;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.bag.model.ClientProfile;
import app.bag.model.ClientRequest;
import app.bag.model.ClientToken;
import app.bag.model.CodeCheckBody;
import app.core.executor.AppExecutors;
import app.data.dao.NotificationDao;
import app.data.dao.UserDaoImpl;
import app.data.repository.ApiService;
import app.data.repository.NetworkBoundResource;
import app.data.repository.Resource;
import app.livedata.ValueLiveData;
import app.model.response.ApiObjectResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;

public class VoucherRepository {

  public ApiService api;
  /**
   * Not set by the constructor; it must be assigned before any save that queues work on
   * ioExecutor, or that call throws NullPointerException.
   */
  public AppExecutors appExecutors;
  /**
   * Cast to UserDaoImpl for the prepared-statement writes below, so it must be that
   * implementation.
   */
  public volatile NotificationDao dao;
  /**
   * Holds the last profile returned by checkCode; it starts null and only checkCode's save step
   * writes it.
   */
  public ClientProfile cachedProfile = null;

  public VoucherRepository(ApiService api, NotificationDao dao) {

    this.api = api;
    this.dao = dao;

  }

  /**
   * Sends mobile and code for verification. A response with data is cached and stored, and its
   * token is handed to the application instance.
   */
  public LiveData<Resource<ClientProfile>> checkCode(final String mobile, final String code) {

    return new
        NetworkBoundResource<ClientProfile, ApiObjectResponse<ClientProfile>>(
        AppExecutors.createDefault()) {
          @Override
          public void saveCallResult(ApiObjectResponse<ClientProfile> item) {
            if (item != null && item.getData() != null) {
              cachedProfile = item.getData();
              // With updateProfile false, a profile carrying a token is written on the calling
              // thread, and one without a token is queued on the IO executor.
              saveProfile(item, false);
              // Runs after saveProfile returns, which on the queued path may be before the row is
              // written.
              StylieApp.instance.setToken(item.getData().getToken());

            }
          }

          @Override
          public boolean shouldFetch() {
            return true;
          }

          @Override
          public LiveData<ClientProfile> loadFromDb() {

            // Wraps whatever cachedProfile holds when loadFromDb runs. It is this check's profile
            // only if called after saveCallResult; otherwise it is null or an earlier check's
            // profile.
            return new ValueLiveData<>(cachedProfile);
          }

          @Override
          public Call<ApiObjectResponse<ClientProfile>> createCall() {
            return api.checkCode(new CodeCheckBody(mobile, code));
          }
        }.result;

  }

  /**
   * Always queues the write on ioExecutor, so it returns before the row is stored; a null item or
   * null data writes nothing.
   */
  public final void saveProfileToDb(ApiObjectResponse<ClientProfile> item) {
    if (item != null && item.getData() != null) {
      appExecutors.ioExecutor.execute(() -> {
        // The stored token is read first and written back into the new row, so a server profile
        // replaces the other fields but keeps the token; with no stored user the token becomes "".
        ClientProfile oldProfile = dao.getUser();

        ClientProfile newProfile = item.getData();
        // Each text field is stored as "" when null or empty, as TextUtils.isEmpty treats both
        // alike; for example, a null email is saved as "".
        dao.insertUser(newProfile.getId(),
            TextUtils.isEmpty(newProfile.getMobile()) ? "" : newProfile.getMobile()
            , TextUtils.isEmpty(newProfile.getEmail()) ? "" : newProfile.getEmail(),
            TextUtils.isEmpty(newProfile.getName()) ? "" : newProfile.getName(),
            TextUtils.isEmpty(newProfile.getImage()) ? "" : newProfile.getImage(),
            TextUtils.isEmpty(newProfile.getAddress()) ? "" : newProfile.getAddress(),
            TextUtils.isEmpty(newProfile.getDateOfBirth()) ? "" : newProfile.getDateOfBirth(),
            oldProfile != null ? oldProfile.getToken() : "",
            newProfile.getCityId(),
            newProfile.getAreaId(), newProfile.getSexualId(), newProfile.getLang());
      });
    }
  }

  /**
   * Refreshes the client's profile from the server and observes the stored user.
   */
  public LiveData<Resource<ClientProfile>> loadProfile() {
    return new
        NetworkBoundResource<ClientProfile, ApiObjectResponse<ClientProfile>>(
        AppExecutors.createDefault()) {
          @Override
          public void saveCallResult(ApiObjectResponse<ClientProfile> item) {
            if (item != null) {
              StylieApp.instance.restoreSession();
              saveProfileToDb(item);
            }
          }

          @Override
          public boolean shouldFetch() {
            return true;
          }

          @Override
          public LiveData<ClientProfile> loadFromDb() {
            return dao.getLiveUser();
          }

          @Override
          public Call<ApiObjectResponse<ClientProfile>> createCall() {
            return api.getClientInfo();
          }
        }.result;
  }

  /**
   * Registers a new client; the response's profile replaces the stored users.
   */
  public LiveData<Resource<ClientProfile>> register(ClientRequest request) {
    return new
        NetworkBoundResource<ClientProfile, ApiObjectResponse<ClientProfile>>(
        AppExecutors.createDefault()) {
          @Override
          public void saveCallResult(ApiObjectResponse<ClientProfile> item) {

            // delete the stored users in a transaction before saving the new profile
            UserDaoImpl userDao = (UserDaoImpl) dao;
            userDao.__db.assertNotSuspendingTransaction();
            SupportSQLiteStatement statement = userDao.__preparedStmtOfDeleteAll.acquire();
            userDao.__db.beginTransaction();
            androidx.sqlite.db.framework.FrameworkSQLiteStatement frameworkStatement = (androidx.sqlite.db.framework.FrameworkSQLiteStatement) statement;
            try {
              // The delete commits on the calling thread before saveProfileToDb queues its insert,
              // so the insert runs after it. The delete also runs when item is null, and then
              // nothing is saved.
              frameworkStatement.executeUpdateDelete();
              userDao.__db.setTransactionSuccessful();
            } catch (Throwable e) {
              userDao.__db.endTransaction();
              userDao.__preparedStmtOfDeleteAll.release(statement);
              throw e;
            }
            userDao.__db.endTransaction();
            androidx.room.SharedSQLiteStatement deleteAllStatement = userDao.__preparedStmtOfDeleteAll;
            if (frameworkStatement != null) {
              deleteAllStatement.release(frameworkStatement);
            }

            saveProfileToDb(item);

          }

          @Override
          public boolean shouldFetch() {
            return true;
          }

          @Override
          public LiveData<ClientProfile> loadFromDb() {
            // Observes the user by the mobile in the request, so the row inserted by
            // saveProfileToDb is found once written.
            return dao.getLiveUserByMobile(request.getMobile());
          }

          @Override
          public Call<ApiObjectResponse<ClientProfile>> createCall() {
            return api.registerClient(request);
          }
        }.result;
  }

  /**
   * Sends a push token to the server; the DAO's updateFcm is called only when the response carries
   * a non-empty token.
   */
  public LiveData<Resource<ClientProfile>> setFcmToken(String token) {
    return new
        NetworkBoundResource<ClientProfile, ApiObjectResponse<ClientToken>>(
        AppExecutors.createDefault()) {
          @Override
          public void saveCallResult(ApiObjectResponse<ClientToken> item) {
            if (item != null && item.getData() != null && !TextUtils.isEmpty(item.getData().getToken())) {

              dao.updateFcm(item.getData().getToken());
            }
          }

          @Override
          public boolean shouldFetch() {
            return true;
          }

          @Override
          public LiveData<ClientProfile> loadFromDb() {
            return dao.getLiveUser();
          }

          @Override
          public Call<ApiObjectResponse<ClientToken>> createCall() {
            return api.setFcmToken(token);
          }
        }.result;
  }

  /**
   * Uploads image and, when the response carries a string, stores it as the image of the user with
   * the given mobile; observers watch that user.
   */
  public LiveData<Resource<ClientProfile>> checkCodeForMobile(MultipartBody.Part image, String mobile) {
    return new
        NetworkBoundResource<ClientProfile, ApiObjectResponse<String>>(
        AppExecutors.createDefault()) {
          @Override
          public void saveCallResult(ApiObjectResponse<String> item) {
            if (item != null && item.getData() != null) {
              // store the uploaded image for the user with this mobile
              UserDaoImpl userDao = (UserDaoImpl) dao;
              String imageUrl = item.getData();
              userDao.__db.assertNotSuspendingTransaction();
              SupportSQLiteStatement statement = userDao.__preparedStmtOfUpdateImage.acquire();
              // Parameter 1 takes the image and parameter 2 the mobile; nulls go through bindNull
              // because bindString rejects a null value.
              if (imageUrl == null) {
                statement.bindNull(1);
              } else {
                statement.bindString(1, imageUrl);
              }
              if (mobile == null) {
                statement.bindNull(2);
              } else {
                statement.bindString(2, mobile);
              }
              userDao.__db.beginTransaction();
              androidx.sqlite.db.framework.FrameworkSQLiteStatement frameworkStatement = (androidx.sqlite.db.framework.FrameworkSQLiteStatement) statement;
              try {
                frameworkStatement.executeUpdateDelete();
                userDao.__db.setTransactionSuccessful();
              } catch (Throwable e) {
                userDao.__db.endTransaction();
                userDao.__preparedStmtOfUpdateImage.release(statement);
                throw e;
              }
              userDao.__db.endTransaction();
              androidx.room.SharedSQLiteStatement updateImageStatement = userDao.__preparedStmtOfUpdateImage;
              if (frameworkStatement != null) {
                updateImageStatement.release(frameworkStatement);
              }

            }
          }

          @Override
          public boolean shouldFetch() {
            return true;
          }

          @Override
          public LiveData<ClientProfile> loadFromDb() {
            return dao.getLiveUserByMobile(mobile);
          }


          @Override
          public Call<ApiObjectResponse<String>> createCall() {
            return api.uploadClientImage(image);
          }
        }.result;

  }


  /**
   * Sends the edited profile and saves the response with updateProfile true, so the row keeps the
   * stored token. It then hands the response's token to the application instance.
   */
  public LiveData<Resource<ClientProfile>> updateProfile(ClientProfile request, String mobile) {
    return new
        NetworkBoundResource<ClientProfile, ApiObjectResponse<ClientProfile>>(
        AppExecutors.createDefault()) {
          @Override
          public void saveCallResult(ApiObjectResponse<ClientProfile> item) {

            // saveProfile itself ignores a null item or null data, so it runs before the null
            // check below.
            saveProfile(item, true);
            if (item != null && item.getData() != null) {
              StylieApp.instance.setToken(item.getData().getToken());
            }
          }

          @Override
          public boolean shouldFetch() {
            return true;
          }

          @Override
          public LiveData<ClientProfile> loadFromDb() {
            return dao.getLiveUserByMobile(mobile);
          }

          @Override
          public Call<ApiObjectResponse<ClientProfile>> createCall() {
            return api.updateClient(request);
          }
        }.result;
  }

  /**
   * Writes a profile in one of two ways. When updateProfile is true or the profile has no token,
   * the insert is queued on the IO executor and reuses the stored token. Otherwise the insert runs
   * on the calling thread with the new token, and the update-token statement then writes that same
   * token. For example, a checkCode response with token t1 takes the second path and stores t1
   * both ways.
   */
  public final void saveProfile(ApiObjectResponse<ClientProfile> item, boolean updateProfile) {

    if (item != null && item.getData() != null) {
      ClientProfile newProfile = item.getData();

      if (updateProfile || TextUtils.isEmpty(newProfile.getToken())) {
        appExecutors.ioExecutor.execute(() -> {
          // Read inside the task, so the token kept is whatever is stored when the task runs.
          ClientProfile oldProfile = dao.getUser();
          dao.insertUser(newProfile.getId(),
              TextUtils.isEmpty(newProfile.getMobile()) ? "" : newProfile.getMobile()
              , TextUtils.isEmpty(newProfile.getEmail()) ? "" : newProfile.getEmail(),
              TextUtils.isEmpty(newProfile.getName()) ? "" : newProfile.getName(),
              TextUtils.isEmpty(newProfile.getImage()) ? "" : newProfile.getImage(),
              TextUtils.isEmpty(newProfile.getAddress()) ? "" : newProfile.getAddress(),
              TextUtils.isEmpty(newProfile.getDateOfBirth()) ? "" : newProfile.getDateOfBirth(),
              oldProfile != null ? oldProfile.getToken() : "",
              newProfile.getCityId(),
              newProfile.getAreaId(), newProfile.getSexualId(), newProfile.getLang());
        });

      } else {

        // In this branch the token is non-empty, so the "" fallback for it never applies.
        dao.insertUser(newProfile.getId(), TextUtils.isEmpty(newProfile.getMobile()) ? "" : newProfile.getMobile()
            , TextUtils.isEmpty(newProfile.getEmail()) ? "" : newProfile.getEmail(), TextUtils.isEmpty(newProfile.getName()) ? "" : newProfile.getName(), TextUtils.isEmpty(newProfile.getImage()) ? "" : newProfile.getImage(), TextUtils.isEmpty(newProfile.getAddress()) ? "" : newProfile.getAddress(), TextUtils.isEmpty(newProfile.getDateOfBirth()) ? "" : newProfile.getDateOfBirth(), TextUtils.isEmpty(newProfile.getToken()) ? "" : newProfile.getToken(), newProfile.getCityId(), newProfile.getAreaId(), newProfile.getSexualId(), newProfile.getLang());

        // update the stored token in a transaction
        String token = newProfile.getToken();
        UserDaoImpl userDao = (UserDaoImpl) dao;
        userDao.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = userDao.__preparedStmtOfUpdateToken.acquire();
        if (token == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, token);
        }
        userDao.__db.beginTransaction();
        androidx.sqlite.db.framework.FrameworkSQLiteStatement frameworkStatement = (androidx.sqlite.db.framework.FrameworkSQLiteStatement) statement;
        try {
          frameworkStatement.executeUpdateDelete();
          userDao.__db.setTransactionSuccessful();
        } catch (Throwable e) {
          userDao.__db.endTransaction();
          userDao.__preparedStmtOfUpdateToken.release(statement);
          throw e;
        }
        userDao.__db.endTransaction();
        androidx.room.SharedSQLiteStatement updateTokenStatement = userDao.__preparedStmtOfUpdateToken;
        if (frameworkStatement != null) {
          updateTokenStatement.release(frameworkStatement);
        }

      }

    }

  }
}
