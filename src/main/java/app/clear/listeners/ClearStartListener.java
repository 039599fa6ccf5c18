/*
 * A permission callback that starts cleaning on the clear screen only when permission is granted.
 * A denial leaves the screen untouched.
 */
package app.clear.listeners;

import com.dorratia.cleaner.activity.ClearActivity;

import app.scan.PermissionHelper;

public class ClearStartListener implements PermissionHelper.PermissionCallback {


    public final ClearActivity activity;

    public ClearStartListener(ClearActivity clearActivity) {

        this.activity = clearActivity;
    }

    @Override
    public void onToggled(boolean granted) {

        if (granted) {

            // The rotation starts before the controller so that the animation is already running
            // when work begins on the activity's item list.
            ClearActivity.startCircleRotation(activity);
            ClearActivity.getController(activity).start(activity.items);
        }
    }
}
