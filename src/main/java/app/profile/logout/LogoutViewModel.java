/*
 * Emits cancel, confirm and logout events for LogoutDialog and performs the logout. logoutUser
 * clears every database table and the in-memory session on the IO executor. Only after both steps
 * does it post LOGOUT through the network executor.
 */
package app.profile.logout;

import com.daldavik.stylieapp.data.local.db.AppDatabase;

import app.core.executor.AppExecutors;
import app.livedata.SingleLiveEvent;
import app.ui.base.BaseViewModel;

public class LogoutViewModel extends BaseViewModel {

    public AppDatabase database;
    public AppExecutors executors;

    public SingleLiveEvent<Integer> events;

    public LogoutViewModel(AppDatabase database, AppExecutors executors){
        this.database = database;
        this.executors = executors;
        events = new SingleLiveEvent<>();
    }

    /**
     * Event codes matched in LogoutDialog's switch. LOGOUT is package-private, since only that
     * dialog in this package reads it.
     */
    public static final int ON_CLICK_CANCEL = 0;
    public static final int ON_CLICK_CONFIRM = 1;
    static final int LOGOUT = 2;

    public void onCancelClick() {events.setValue(ON_CLICK_CANCEL);}

    public void onConfirmClick() {events.setValue(ON_CLICK_CONFIRM);}

    public void logoutUser() {
        executors.ioExecutor.execute(() -> {
            // Room's clearAllTables may not run on the main thread, hence the IO executor.
            database.clearAllTables();
            // the session held in memory goes with the stored user, as on a 401
            com.daldavik.stylieapp.StylieApp.instance.clearSession();
            executors.networkExecutor.execute(() -> {
                events.setValue(LOGOUT);
            });
        });
    }
}
