/*
 * Lifecycle callbacks keep one static list in creation order, and each resume moves that activity
 * to the end. Every access holds the class lock, because callbacks and readers may run on
 * different threads.
 */
package cn.braletor.terminalsdk.base.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Tracks the app's live activities (registered by CibnBase.init); the last resumed one is on top. */
public class ActivityProxy {
    private static final List<Activity> activities = new ArrayList<>();
    private static Application application;

    public static synchronized void register(Application app) {
        // Registering the same application again returns at once, so callbacks are never added
        // twice.
        if (app == application) {
            return;
        }
        application = app;
        // Activities created before registration never enter the list, and a later resume won't
        // add them.
        activities.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (ActivityProxy.class) {
                    activities.add(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                synchronized (ActivityProxy.class) {
                    // Only an activity already in the list is moved to the end, so the list never
                    // gains duplicates.
                    if (activities.remove(activity)) {
                        activities.add(activity);
                    }
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (ActivityProxy.class) {
                    activities.remove(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static synchronized Activity getTopAcitivty() {
        // Returns null when no tracked activity exists, for example before the first onCreate
        // after registration.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    static synchronized List<Activity> getActivities() {
        // Returns a copy, so callers can iterate, and finish activities, while the callbacks
        // change the live list.
        return new ArrayList<>(activities);
    }
}
