/*
 * Keeps a static reference to the currently resumed activity, set in onActivityResumed and cleared
 * in onActivityPaused, so find can return it. find returns null until register has been called and
 * an activity has resumed.
 */
package app.upgrade.core.ui.activity.tracker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/* Tracks the app's resumed activity, the one the SDK's dialogs show over (null when none is in front). */
public class ActivityLookup implements Application.ActivityLifecycleCallbacks {
    private static Activity current;

    public static void register(Application application) {
        current = null;
        application.registerActivityLifecycleCallbacks(new ActivityLookup());
    }

    /**
     * The context argument is ignored.
     */
    public static Activity find(Context context) {
        return current;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clearing only when the paused activity is the recorded one keeps a newer resumed
        // activity from being lost if callbacks arrive out of order.
        if (current == activity) {
            current = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
