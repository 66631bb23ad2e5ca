/*
 * Runs a Runnable on AsyncTask's background thread, with optional runnables before it and after it
 * on the UI thread. Construction builds a new DaggerAppComponent from StylieApp.instance, so that
 * instance must already be set. The runnable passed in becomes mainTask, and preTask and postTask
 * start null.
 */
package app.ui.gradient;

import android.content.Context;
import android.os.AsyncTask;

import com.daldavik.stylieapp.StylieApp;

import app.di.component.AppComponent;
import app.di.component.DaggerAppComponent;

public class CallbackTask extends AsyncTask<Void, Void, Void> {

    /**
     * Run by onPreExecute before mainTask. It is a public field, so a caller can assign it before
     * execute().
     */
    public Runnable preTask;
    public Runnable mainTask;
    /**
     * Run by onPostExecute after mainTask finishes. It is also public and starts null.
     */
    public Runnable postTask;

    public CallbackTask(Runnable runnable) {
        AppComponent.Builder builder = DaggerAppComponent.builder();
        StylieApp app = StylieApp.instance;
        DaggerAppComponent.DaggerAppComponentBuilder componentBuilder = (DaggerAppComponent.DaggerAppComponentBuilder) builder;
        componentBuilder.setApplication(app);

        // Each construction builds a separate component rather than reusing one.
        Context context = ((DaggerAppComponent) componentBuilder.build()).contextProvider.get();

        preTask = null;
        mainTask = runnable;
        postTask = null;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // A null mainTask makes the background step do nothing, and onPostExecute still runs.
        if (getMainTask() != null) getMainTask().run();
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        if (getPostTask() != null) getPostTask().run();
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        if (preTask != null) preTask.run();
    }

    @Override
    public void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }

    /**
     * Gets main task
     *
     * @return a runnable to be run as main task
     */
    public final Runnable getMainTask() {
        return mainTask;
    }

    /**
     * Gets post task
     *
     * @return a runnable to be run as a post execute task
     */
    public final Runnable getPostTask() {
        return postTask;
    }
}
