/*
 * Stand-in for FirebaseInstanceId (com.google.firebase:firebase-iid). The served package needs a
 * configured FirebaseApp and fetches its token from Google's servers, which this closed network
 * cannot reach. This one gives the app one instance id per process, made on this device.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getToken() {
        return token;
    }
}
