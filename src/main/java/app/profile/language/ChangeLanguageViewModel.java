package app.profile.language;

import com.daldavik.stylieapp.StylieApp;

import d.v.n_2;
import d.x.a.f_2;

import app.core.executor.AppExecutors;
import app.data.dao.NotificationDao;
import app.data.dao.UserDaoImpl;
import app.livedata.SingleLiveEvent;
import app.ui.base.BaseViewModel;

/**
 * Sends confirm and cancel to the dialog as one-shot events and writes the chosen language code
 * through UserDaoImpl.
 */
public class ChangeLanguageViewModel extends BaseViewModel {

    public NotificationDao repository;

    public SingleLiveEvent<LanguageEvent> events = new SingleLiveEvent<>();

    public ChangeLanguageViewModel(NotificationDao repository){
        this.repository = repository;
    }

    public SingleLiveEvent<LanguageEvent> getEvents() {
        return events;
    }

    public void onCancelClick() {events.b(LanguageEvent.ON_CLICK_CANCEL);}

    public void onConfirmClick() {events.b(LanguageEvent.ON_CLICK_CONFIRM);}

    public enum LanguageEvent {
        ON_CLICK_CANCEL,
        ON_CLICK_CONFIRM;

        /**
         * Gives camelCase names; switches on the constants are unaffected.
         */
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

    /**
     * Runs on a new default executor, off the caller's thread. Requires repository to be a
     * UserDaoImpl.
     */
    public void changeLanguage(String code) {
        AppExecutors.createDefault().ioExecutor.execute(() -> {
            UserDaoImpl dao = (UserDaoImpl) this.repository;
            dao.database.b();
            f_2 statement = dao.languageStatement.a();
            // A null code takes the one-argument call at position 1 instead of passing null.
            if (code == null) {
                statement.a(1);
            } else {
                statement.a(1, code);
            }
            dao.database.c();
            d.x.a.g.f_2 frameworkStatement = (d.x.a.g.f_2) statement;
            try {
                frameworkStatement.b();
                dao.database.n();
            } catch (Throwable e) {
                dao.database.f();
                dao.languageStatement.a(statement);
                throw e;
            }
            dao.database.f();
            // Releases the shared statement for reuse
            n_2 sharedStatement = dao.languageStatement;
            // The shared flag is reset only when this statement is the one cached in c.
            if (frameworkStatement == sharedStatement.c) {
                sharedStatement.a.set(false);
            }
            StylieApp.instance.restoreSession();
        });
    }
}
