/*
 * Holds a process-wide singleton with the application reference and the activity list that
 * ActivityTracker maintains and other code reads to find the foreground activity.
 */
package app.activity;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;

public class AppContext {
    public Application application;
    public LinkedList<Activity> activityStack;
    public static AppContext instance = new AppContext();
    public AppContext() {
        activityStack = new LinkedList<>();
    }
    /**
     * Returns the last element, the most recently created or resumed activity, or null when the
     * list is empty.
     */
    public Activity getTopActivity() {
        if (activityStack.size() > 0) {
            return activityStack.getLast();
        } else {
            return null;
        }
    }
    public static LinkedList getActivityStack(AppContext appContext) {
        return appContext.activityStack;
    }
}
