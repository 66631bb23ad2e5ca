/*
 * As soon as it is constructed, reads the stored user on the io executor, and stops early when
 * there is no user or its id is 0.
 */
package app.core.executor;

import app.bag.model.ClientProfile;
import app.data.dao.NotificationDao;
import app.data.dao.UserDaoImpl;

public class StartupTask {

    public AppExecutors executors;
    public NotificationDao task;

    public StartupTask(NotificationDao task, AppExecutors executors) {
        this.task = task;
        this.executors = executors;

        // The fields are assigned before scheduling, so run, on the other thread, sees them set.
        this.executors.ioExecutor.execute(this::run);
    }

    public void run() {
        // Throws ClassCastException unless the dao passed in is a UserDaoImpl.
        UserDaoImpl userDao = (UserDaoImpl) task;
        ClientProfile clientProfile = userDao.getUser();
        if (clientProfile == null || clientProfile.getId() == 0) {
            return;
        }
        String token = clientProfile.getToken();
        String lang = clientProfile.getLang();
    }
}
