package app.scan;

import android.content.Context;

import com.dorratia.cleaner.R;

import app.clear.listeners.ClearStartListener;

public final class PermissionResultHandler implements PermissionHelper.Callback {
    public final PermissionHelper.PermissionCallback callback;
    public final Context context;

    public PermissionResultHandler(PermissionHelper.PermissionCallback cb, Context ctx) {
        callback = cb;
        context = ctx;
    }

    public void onPermissionResult(String[] permissions, int[] grantResults) {
        if (grantResults[0] == 0 && grantResults[1] == 0) {
            if (callback != null) {
                ((ClearStartListener) callback).onToggled(true);
            }
        } else {
            if (callback != null) {
                ((ClearStartListener) callback).onToggled(false);
            }
            PermissionHelper.showPermissionDialog(context.getString(R.string.permission_02), context.getString(R.string.permission_03), true);
        }
    }
}
