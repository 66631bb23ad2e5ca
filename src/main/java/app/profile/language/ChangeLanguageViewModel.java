/*
 * Carries the language dialog's click events and persists the chosen language code. onCancelClick
 * and onConfirmClick post the matching LanguageEvent, and the dialog observes getEvents().
 * changeLanguage works on a background thread: it runs the dao's shared prepared update statement
 * inside a transaction on the dao's own database, then restores the app session.
 */
package app.profile.language;

import com.daldavik.stylieapp.StylieApp;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.core.executor.AppExecutors;
import app.data.dao.NotificationDao;
import app.data.dao.UserDaoImpl;
import app.livedata.SingleLiveEvent;
import app.ui.base.BaseViewModel;

public class ChangeLanguageViewModel extends BaseViewModel {

    public NotificationDao repository;

    /**
     * Created with the view model, so the dialog can observe it as soon as the view model exists.
     */
    public SingleLiveEvent<LanguageEvent> events = new SingleLiveEvent<>();

    public ChangeLanguageViewModel(NotificationDao repository){
        this.repository = repository;
    }

    public SingleLiveEvent<LanguageEvent> getEvents() {
        return events;
    }

    public void onCancelClick() {events.setValue(LanguageEvent.ON_CLICK_CANCEL);}

    public void onConfirmClick() {events.setValue(LanguageEvent.ON_CLICK_CONFIRM);}

    public enum LanguageEvent {
        ON_CLICK_CANCEL,
        ON_CLICK_CONFIRM;

        @Override
        public String toString() {
            switch (this) {
                case ON_CLICK_CANCEL:
                    return "onClickCancel";
                case ON_CLICK_CONFIRM:
                    return "onClickConfirm";
                default:
                    return super.toString();
            }
        }
    }

    public void changeLanguage(String code) {
        AppExecutors.createDefault().ioExecutor.execute(() -> {
            // The repository is cast to UserDaoImpl to reach its database and prepared statement.
            UserDaoImpl dao = (UserDaoImpl) this.repository;
            // Room's guard against running inside a suspending transaction, checked before the
            // statement is touched.
            dao.__db.assertNotSuspendingTransaction();
            // acquire returns the cached shared statement, or a new one if the cached statement is
            // already in use.
            SupportSQLiteStatement statement = dao.__preparedStmtOfUpdateLang.acquire();
            // Parameter 1 is the language code; a null code binds SQL NULL.
            if (code == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, code);
            }
            dao.__db.beginTransaction();
            // The cast assumes the statement is backed by the framework SQLite implementation.
            androidx.sqlite.db.framework.FrameworkSQLiteStatement frameworkStatement = (androidx.sqlite.db.framework.FrameworkSQLiteStatement) statement;
            try {
                frameworkStatement.executeUpdateDelete();
                dao.__db.setTransactionSuccessful();
            } catch (Throwable e) {
                dao.__db.endTransaction();
                dao.__preparedStmtOfUpdateLang.release(statement);
                throw e;
            }
            dao.__db.endTransaction();
            // Releases the shared statement for reuse
            SharedSQLiteStatement sharedStatement = dao.__preparedStmtOfUpdateLang;
            // release resets the shared flag only when this statement is the cached one.
            sharedStatement.release(statement);
            // Reached only after the update has been committed.
            StylieApp.instance.restoreSession();
        });
    }
}
