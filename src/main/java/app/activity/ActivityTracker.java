/*
 * Keeps the shared activity list in AppContext ordered so that its last element is the most
 * recently created or resumed live activity. A created activity is appended, a resumed one is
 * moved to the end, and a destroyed one is removed. Started, paused, stopped and state-save events
 * change nothing.
 */
package app.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final AppContext owner;

    public ActivityTracker(AppContext owner) {
        this.owner = owner;
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        AppContext.getActivityStack(owner).addLast(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Removing before re-adding keeps the activity in the list once, since LinkedList.remove
        // deletes only the first match.
        AppContext.getActivityStack(owner).remove(activity);
        AppContext.getActivityStack(owner).addLast(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppContext.getActivityStack(owner).remove(activity);
    }
}
