/*
 * Retrofit Callback that sends the outcome of a NetworkBoundResource's request back into that
 * resource's resultLiveData. On a network failure or a non-401 error, it attaches the resource's
 * source again so that each value source emits is wrapped in an offline or error Resource. A
 * success goes to saveNetworkResult or postNetworkResult, depending on shouldFetch. A 401 clears
 * the cache and session and opens the splash screen.
 */
package app.data.repository;

import android.util.Log;

import com.google.gson.Gson;
import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.StylieApp;

import app.model.response.ApiError;
import app.model.response.ApiStatus;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles success and failure of an API call for a NetworkBoundResource
 */
public class ApiCallback implements Callback {
    /**
     * The resource whose shared fields (source, resultLiveData, callback) this class reads and
     * writes.
     */
    public final NetworkBoundResource presenter;

    public ApiCallback(NetworkBoundResource presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Log.d("apiresponse", "on Response faluire  " +t.getCause());


        // Removing the source first lets it be added again with this failure observer; after that,
        // every value source emits sets resultLiveData.
        presenter.resultLiveData.removeSource(presenter.source);
        presenter.resultLiveData.addSource(presenter.source, value -> {
            // Retrofit reports network problems such as no connection or a timeout as IOException;
            // these become an offline Resource, and anything else becomes an ERROR Resource. Both
            // keep the source value as data.
            if (t instanceof IOException) {
                presenter.resultLiveData.setValue(Resource
                        .offline(presenter.context.getString(R.string.no_net), value));
                return;
            }
            String message = presenter.getErrorMessage(t);
            presenter.resultLiveData.setValue(new Resource<>(Status.ERROR, value, message));
        });
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.body() != null){
            Log.d("apiresponse", "on Response  code " + response.code());
            Log.d("apiresponse", "on Response " + new Gson().toJson(response.body()).toString());
        }

        if (presenter.shouldFetch()) {
            presenter.resultLiveData.removeSource(presenter.source);

        }
        if (response.isSuccessful()) {
            if (presenter.shouldFetch()) {
                // The body is cast to ApiStatus, so any other body type throws ClassCastException
                // here.
                presenter.saveNetworkResult((ApiStatus) response.body());
            } else {
                presenter.postNetworkResult((ApiStatus) response.body());
            }
        } else {
            // A 401 sets no Resource. The cache is cleared on the disk executor, the session on
            // the calling thread and the splash screen opens on the main thread, so these steps
            // may finish in any order.
            if (response.code() == 401){
                // session expired: clear local data and go back to the splash screen
                presenter.appExecutors.diskIO.execute(() -> presenter.clearCache());
                StylieApp.instance.clearSession();
                presenter.appExecutors.mainThread.execute(() -> presenter.openSplash());
            }else{
            // An error body can be read only once. A null body or JSON that is not an ApiError
            // leaves callback null, and the default message is then used.
            try {
                presenter.callback = (ApiError) presenter.gson
                        .fromJson(response.errorBody().string(), ApiError.class);
            } catch (Exception e) {
                presenter.callback = null;
            }

                presenter.resultLiveData.addSource(presenter.source,
                        value -> {
                            // Reads presenter.callback when source emits, not when the observer is
                            // added, so a later write to callback changes the message.
                            String message = presenter.callback == null
                                    ? presenter.context.getString(R.string.api_default_error)
                                    : presenter.callback.getMessage();
                            presenter.resultLiveData.setValue(new Resource<>(Status.ERROR, value, message));
                        });
            }
        }
    }
}
