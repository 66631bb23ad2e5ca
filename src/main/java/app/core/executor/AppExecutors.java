package app.core.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {
  public Executor ioExecutor;
  public Executor networkExecutor;

  public AppExecutors(Executor ioExecutor, Executor mainThreadExecutor, Executor networkExecutor) {
    this.ioExecutor = ioExecutor;
    this.networkExecutor = networkExecutor;
  }

  /**
   * The first executor has one thread, so IO tasks run one at a time in submission order.
   */
  public  static AppExecutors createDefault() {
    return new AppExecutors(Executors.newSingleThreadExecutor(),
            Executors.newFixedThreadPool(3), new MainThreadExecutor());
  }




  public static class MainThreadExecutor implements Executor {
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
      // Always queued on the main looper, never run inline, even from the main thread.
      handler.post(command);
    }
  }

}
