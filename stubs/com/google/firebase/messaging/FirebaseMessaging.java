// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging): topic subscriptions.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * Records the topic; the task is complete at once.
     */
    public Task<Void> subscribeToTopic(String topic) {
        // Only records the topic locally and completes at once; the library's task completes after
        // registering with the FCM server.
        topics.add(topic);
        return Tasks.forResult(null);
    }
}
