// Stand-in for com.google.firebase.iid.InstanceIdResult (firebase-iid): the instance id and its push token.
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getId();

    String getToken();
}
