package com.google.firebase.remoteconfig;

/**
 * Stand-in for the remote-config library's client-side exception (firebase-config is not served
 * here): thrown when a fetched or activated config can't be read on the device.
 */
public class FirebaseRemoteConfigClientException extends FirebaseRemoteConfigException {

    public FirebaseRemoteConfigClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
