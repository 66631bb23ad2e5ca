package app.data.dao;

import app.bag.model.ClientProfile;

/**
 * Adds nothing to BaseDao, and the stored type is ClientProfile.
 */
public interface NotificationDao extends BaseDao<ClientProfile> {

}
