package app.scan;

import android.app.Activity;
import android.content.DialogInterface;

public final class PermissionSettingsListener implements DialogInterface.OnClickListener {
    public final String[] permissions;
    public final Activity activity;

    public PermissionSettingsListener(Activity act, String[] perms) {
        activity = act;
        permissions = perms;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        b.g.a.b_2.a(activity, permissions, 1007);
    }
}
