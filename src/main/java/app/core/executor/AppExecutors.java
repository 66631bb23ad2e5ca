/*
 * Holds the app's shared executors behind a lazily created singleton. createDefault builds a
 * single-thread executor and an executor that posts to the main looper. The constructor then
 * copies them into several alias fields, so callers can use whichever name they need.
 */
package app.core.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {
  public Executor ioExecutor;
  public Executor networkExecutor;
  public Executor diskIO;
  public Executor background;
  public Executor mainThread;
  public Executor diskExecutor;
  public Executor mainThreadExecutor;

  public static AppExecutors instance;

  public AppExecutors(Executor ioExecutor, Executor mainThreadExecutor, Executor networkExecutor) {
    this.ioExecutor = ioExecutor;
    this.networkExecutor = networkExecutor;
    // diskIO, background and diskExecutor share ioExecutor, so with createDefault all their tasks
    // run one at a time in submission order.
    this.diskIO = ioExecutor;
    this.background = ioExecutor;
    // createDefault passes the main-thread executor last.
    this.mainThread = networkExecutor;
    this.diskExecutor = ioExecutor;
    this.mainThreadExecutor = networkExecutor;
  }

  public static synchronized AppExecutors getInstance() {
    if (instance == null) {
      instance = createDefault();
    }
    return instance;
  }

  public  static AppExecutors createDefault() {
    return new AppExecutors(Executors.newSingleThreadExecutor(),
            Executors.newFixedThreadPool(3), new MainThreadExecutor());
  }




  public static class MainThreadExecutor implements Executor {
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
      // Posts instead of running directly, so even a call made on the main thread runs the command
      // later.
      handler.post(command);
    }
  }

}
