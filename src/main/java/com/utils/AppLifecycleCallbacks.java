/*
 * Implements Application.ActivityLifecycleCallbacks with every callback empty, so registering it
 * changes nothing an activity does; the PreferenceManager passed in is only stored.
 */
package com.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered by the application class for every activity; it has nothing to do on any of the
 * lifecycle steps.
 */
final class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Set once by the constructor; none of the callbacks reads it.
     */
    private PreferenceManager application;

    AppLifecycleCallbacks(PreferenceManager preferenceManager) {
        application = preferenceManager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    /**
     * Writes nothing to outState, so saved state holds only what the activity itself puts there.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
