/*
 * Finishes every activity ActivityProxy tracks, working through a snapshot of its list.
 */
package cn.braletor.terminalsdk.base.utils;

import android.app.Activity;

public class ApolloUtils {
    public static void finishAllAcitivity() {
        for (Activity activity : ActivityProxy.getActivities()) {
            activity.finish();
        }
    }
}
