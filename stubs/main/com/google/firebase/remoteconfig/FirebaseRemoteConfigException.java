package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

/**
 * Stand-in for the remote-config library's base exception (firebase-config is not served here).
 * Only what the app's own remote-config code uses: a message and a cause.
 */
public class FirebaseRemoteConfigException extends FirebaseException {

    public FirebaseRemoteConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
