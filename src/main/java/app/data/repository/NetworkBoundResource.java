/*
 * Pairs a cached database query with one network request and publishes the combined state as
 * Resource values. start() posts LOADING and checks connectivity. It then either shows cached rows
 * as OFFLINE or, once the cache emits, calls fetchFromNetwork, which enqueues the subclass's Call
 * with an ApiCallback bound to this resource. saveNetworkResult writes a reply through
 * saveCallResult and re-observes loadFromDb to post SUCCESS or DELETED. Results go to
 * resultLiveData while shouldFetch() is true and to failureLiveData otherwise.
 */
package app.data.repository;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.google.gson.Gson;
import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.StylieApp;
import com.daldavik.stylieapp.data.local.db.AppDatabase;
import com.daldavik.stylieapp.ui.splash.SplashActivity;

import app.core.executor.AppExecutors;
import app.model.response.ApiError;
import app.model.response.ApiListResponse;
import app.model.response.ApiObjectResponse;
import app.model.response.ApiStatus;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.HttpException;

/**
 * T is the type observed from the database and published; V is the API reply, whose ApiStatus
 * supplies isSuccess and getMessage.
 */
public abstract class NetworkBoundResource<T, V extends ApiStatus> {

    public ApiError callback;

    public final AppExecutors appExecutors;

    /**
     * Main output; it emits LOADING, OFFLINE, SUCCESS, ERROR and DELETED states.
     */
    public final MediatorLiveData<Resource<T>> resultLiveData = new MediatorLiveData();

    public final MediatorLiveData<Resource<T>> result = resultLiveData;

    /**
     * Gets OFFLINE when offline with no fetch wanted, plus the SUCCESS values from
     * postNetworkResult and from postResult when shouldFetch() is false.
     */
    public final MediatorLiveData<Resource<T>> failureLiveData = new MediatorLiveData();

    /**
     * The cached query currently attached to resultLiveData, kept so it can be removed later.
     */
    public LiveData<T> source;
    public Context context;

    public AppDatabase database;
    public Gson gson;

    /**
     * start() runs inside this constructor, before any subclass field initializers, so loadFromDb
     * and createCall may only use state that exists by then.
     */
    public NetworkBoundResource(AppExecutors appExecutors) {
        this(appExecutors, true);
    }

    /**
     * With start false, a subclass whose loadFromDb() reads its own fields sets them first and
     * then calls start() itself.
     */
    public NetworkBoundResource(AppExecutors appExecutors, boolean start) {
        this.appExecutors = appExecutors;
      context = StylieApp.instance.context;
        database = StylieApp.instance.database;
    gson= StylieApp.instance.gson;
        if (start) {
            start();
        }
    }

    public final void start() {
        // setValue requires the main thread, so start() must be called there.
        resultLiveData.setValue(Resource.loading((T) null));

        boolean connectionFailed = true;

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            connectionFailed = (networkInfo == null || !networkInfo.isConnectedOrConnecting());
        }

        boolean shouldFetch = shouldFetch();

        // Example: with no active network and shouldFetch true, the cache is observed and each
        // cached value is emitted as OFFLINE with the no_net message. The network is not tried.
        if (connectionFailed) {
            if (shouldFetch) {
                source = loadFromDb();
                resultLiveData.addSource(source,
                        data -> resultLiveData.setValue( Resource. <T>offline(context.getString(R.string.no_net), data)));
            } else {
                failureLiveData.setValue( Resource. <T>offline(context.getString(R.string.no_net),null));
            }

        } else {
            if (shouldFetch) {
                source = loadFromDb();
                resultLiveData.addSource(source, data -> {
                    // Detaching first matters because MediatorLiveData rejects re-adding the same
                    // source with a different observer, which fetchFromNetwork does next. It also
                    // makes this branch run only on the first cached value.
                    resultLiveData.removeSource(source);
                    if (shouldFetch()) {
                        fetchFromNetwork();
                    } else {
                        resultLiveData.addSource(source,
                                this::postResult);
                    }
                });
            } else {
                source = new MediatorLiveData<>();  // empty source, nothing is cached
                fetchFromNetwork();
            }

        }




    }

    public final String getErrorMessage(Throwable t) {

        // SocketTimeoutException and MalformedJsonException both extend IOException, so they must
        // be tested before the general IOException branch.
        if (t instanceof SocketTimeoutException) {
          return StylieApp.instance.getString(R.string.requestTimeOutError);
        }
        else if (t instanceof com.google.gson.stream.MalformedJsonException) {
          return StylieApp.instance.getString(R.string.responseMalformedJson);
        }
        else if (t instanceof IOException) {
          return StylieApp.instance.getString(R.string.networkError);
        }
        else if (t instanceof HttpException) {
          // Uses the HTTP reason phrase of the raw response, e.g. "Not Found" for a 404.
          return ((HttpException)t).response().raw().message();
        }
        else {
          return StylieApp.instance.getString(R.string.unknownError);
        }
    }

    // region [Abstract methods]

    public abstract LiveData<T> loadFromDb();

    public abstract Call<V> createCall();

    public abstract void saveCallResult(@Nullable V item);

    public abstract boolean shouldFetch();

    // endregion

    public void clearCache() {
        this.database.clearAllTables();
    }

    public void openSplash() {
        context.startActivity(SplashActivity.getStartIntent(context));
    }

    /**
     * Only detaches the old source; the new one is not observed until a later addSource.
     */
    public void setSource(LiveData<T> source) {
        resultLiveData.removeSource(this.source);
        this.source = source;
    }

    public final void fetchFromNetwork() {
       // A Retrofit Call runs at most once, so an already-executed call stops the fetch below.
       currentCall = createCall();
        if (shouldFetch()) {
            // Cached rows are re-emitted as LOADING with their data while the request is in
            // flight.
            resultLiveData.addSource(source, data -> resultLiveData.setValue( new Resource<T>(Status.LOADING, data, null)));
        }

        if (currentCall==null)
        {
            Log.d("requpars", "call is null so return d so stop and returns");
            return;
        }

        if ( currentCall.isExecuted()){
            Log.d("requpars", "call is executed so stop and returns");
            return;
        }



        Runnable runnable = () -> currentCall.enqueue(new ApiCallback(NetworkBoundResource.this));

        appExecutors.ioExecutor.execute(runnable);
    }
public Call<V > currentCall=null;
    public final void saveNetworkResult(@Nullable V item) {

        // A null item is not treated as an error; it passes on to saveCallResult, which each
        // subclass handles itself.
        if (item != null && !item.isSuccess()) {
            postError(item.getMessage(), null);
            return;
        }

        appExecutors.ioExecutor.execute(() -> {

            NetworkBoundResource.this.saveCallResult(item);

            // After the write, the cache is read again so observers see stored data rather than
            // the raw reply. A null read, such as after the row was deleted, emits DELETED.
            appExecutors.networkExecutor.execute(() ->
                    resultLiveData.addSource(loadFromDb(), data -> {
                        if (data != null) {
                            postResult(data);
                        } else {
                            resultLiveData.setValue(new Resource<T>(Status.DELETED, null, null));
                        }

                    }));

        });
    }

    public final void postError(String error, @Nullable T data) {
        resultLiveData.setValue(new Resource<T>(Status.ERROR, data, error));

    }

    @SuppressWarnings("unchecked")
    public final void postNetworkResult(@Nullable V item) {

        if (item != null && !item.isSuccess()) {
            postError(item.getMessage(), null);
            return;
        }
         T data;

        // Only the two response wrappers are accepted. Any other type, and a null item, falls
        // through to the ClassCastException because instanceof is false for null.
        if (item instanceof ApiObjectResponse) {
            data = ((ApiObjectResponse<T>) item).getData();
            failureLiveData.setValue(Resource.success(data));
        } else if (item instanceof ApiListResponse) {
            data = (T) ((ApiListResponse<?>) item).getData();
            failureLiveData.setValue(Resource.success(data));
        } else {
            throw new ClassCastException();
        }


    }
    public final void postResult(T data) {
        // shouldFetch() is queried again here, so its current answer picks the target stream.
        if (shouldFetch()) {
            resultLiveData.setValue(Resource.success(data));
        } else {
            failureLiveData.setValue(Resource.success(data));
        }
    }
}
