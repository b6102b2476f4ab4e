// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessaging: no
// push service here, so subscribing only records the topic and gives a complete task.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final Set<String> topics = new LinkedHashSet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return new Task<>();
    }

    /** The topics subscribed to so far in this process. */
    public Set<String> getTopics() {
        return topics;
    }
}
