/*
 * Turns a permission result into a yes or no for the caller. Success requires the first two grant
 * codes to both be granted. On any denial it reports false and then shows the notice dialog, which
 * finishes the top activity when OK is pressed.
 */
package app.scan;

import android.content.Context;
import android.content.pm.PackageManager;

import com.dorratia.cleaner.R;

public final class PermissionResultHandler implements PermissionHelper.Callback {
    public final PermissionHelper.PermissionCallback callback;
    public final Context context;

    public PermissionResultHandler(PermissionHelper.PermissionCallback cb, Context ctx) {
        callback = cb;
        context = ctx;
    }

    public void onPermissionResult(String[] permissions, int[] grantResults) {
        // Needs at least two grant codes; any codes after the second are ignored.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            if (callback != null) {
                callback.onToggled(true);
            }
        } else {
            if (callback != null) {
                callback.onToggled(false);
            }
            PermissionHelper.showPermissionDialog(context.getString(R.string.permission_02), context.getString(R.string.permission_03), true);
        }
    }
}
