package com.braviria.sdk;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * @Class: SDKApplication
 * @Description: SDKApplication should be extended by the Main Application class in the project.
 * All the SDK dependencies will be initialised here and to be used in the projects
 * This class performs the following tasks
 *  - Initialise the external libraries - React Native, Firebase.
 */
public abstract class SDKApplication extends Application {

    /**
     * Assigned only in onCreate, so getFirebaseAnalytics returns null until the application has
     * been created.
     */
    private static FirebaseAnalytics firebaseAnalytics;


//===============================================================================
// LIFECYCLE METHODS
//===============================================================================

    /**
     * Implements the Application onCreate lifecycle method
     * Initialises the third party libraries used
     */
    @Override
    public void onCreate() {
        // React Native is set up before analytics. A subclass that overrides onCreate must call
        // super to get both.
        SDKReactNative.initialise(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Collection is switched on again at every start, whatever setting was stored before.
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
    }

    /**
     * Accessor to get FirebaseAnalytics instance.
     * @return The FirebaseAnalytics instance
     */
    public static FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }
}
