package app.data.dao;

import androidx.lifecycle.LiveData;

import app.bag.model.ClientProfile;

/**
 * DAO for the stored ClientProfile: the user table holds the single signed-in profile.
 */
public interface NotificationDao extends BaseDao<ClientProfile> {

    ClientProfile getUser();

    LiveData<ClientProfile> getLiveUser();

    LiveData<ClientProfile> getLiveUserByMobile(String mobile);

    void insertUser(long id, String mobile, String email, String name, String image, String address, String dateOfBirth, String token, long cityId, long areaId, long sexualId, String lang);

    void updateFcm(String fcm);
}
