package com.google.firebase.analytics;

import android.content.Context;

import unnamed.MeasurementClient;

/**
 * Stand-in for the analytics service (firebase-analytics is not served here). Only the members
 * that StartupTasks calls: the one instance and its measurement client, which records nothing.
 */
public final class FirebaseAnalytics {

    private static volatile FirebaseAnalytics instance;

    /** The client that user properties are queued on. */
    public final MeasurementClient ᵲᵶᵳˈ = new MeasurementClient();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) {
                    instance = new FirebaseAnalytics();
                }
            }
        }
        return instance;
    }
}
