/*
 * OK handler for the rationale dialog: it asks the system for the stored permissions on the stored
 * activity, using the same request code as the direct request so results return through one path.
 */
package app.scan;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

public final class PermissionSettingsListener implements DialogInterface.OnClickListener {
    public final String[] permissions;
    public final Activity activity;

    public PermissionSettingsListener(Activity act, String[] perms) {
        activity = act;
        permissions = perms;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity, permissions, 1007);
    }
}
