/*
 * Checks a set of runtime permissions and answers at once when all are already held. Otherwise it
 * stores the callback under a key made from the permissions' short names and asks the system,
 * sometimes after an explanatory dialog. A result passed to onPermissionsResult is matched to the
 * stored callback by the same key and delivered 300 ms later on the main thread. Both paths end in
 * PermissionResultHandler, because the delivery tasks cast the callback to that class. The static
 * callbacks map is shared state, guarded by synchronizing on the map itself.
 */
package app.scan;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dorratia.cleaner.R;
import com.dorratia.cleaner.app.ClearApplication;

import app.activity.AppContext;
import app.task.TaskExecutor;

import java.util.HashMap;

public class PermissionHelper {
    public interface PermissionCallback {
        void onToggled(boolean granted);
    }

    /**
     * Two entries, read in this order by PermissionResultHandler, which checks result indices 0
     * and 1.
     */
    public static final String[] storagePermissions = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * The same title and message serve the rationale dialog here and the denial dialog shown by
     * the result handler.
     */
    public static void requestStoragePermissions(PermissionCallback callback) {
        Context ctx = ClearApplication.context;
        requestPermissions(
                storagePermissions,
                ctx.getString(R.string.permission_02),
                ctx.getString(R.string.permission_03),
                new PermissionResultHandler(callback, ctx)
        );
    }

    /**
     * Built on the topmost activity; finishAfter decides whether pressing OK also finishes that
     * activity.
     */
    public static void showPermissionDialog(String title, String message, boolean finishAfter) {
        AlertDialog.Builder builder = new AlertDialog.Builder(AppContext.instance.getTopActivity());
        builder.setTitle(title);
        builder.setMessage(message);
        PermissionDialogListener listener = new PermissionDialogListener(finishAfter);
        builder.setNeutralButton(R.string.ok, listener);
        builder.show();
    }

    public PermissionHelper() {}

    /**
     * Joins the last dot-separated segment of each non-empty name with no separator, so the
     * storage pair gives READ_EXTERNAL_STORAGEWRITE_EXTERNAL_STORAGE. A null or empty array gives
     * an empty key. Order matters, and a second request for the same list replaces the callback
     * stored by the first.
     */
    public static String buildKey(String[] permissions) {
        if (permissions == null || permissions.length == 0)
            return "";
        StringBuilder sb = new StringBuilder();
        for (String perm : permissions)
        {
            if (TextUtils.isEmpty(perm)) {
                continue;
            }
            // Splits on a literal dot; a name without dots is appended whole.
            String[] tmp = perm.split("\\.");
            if (tmp.length != 0)
                sb.append(tmp[tmp.length - 1]);
        }
        return sb.toString();
    }

    /**
     * Returns false only when no activity is on top, and then the callback is never called; every
     * other path returns true.
     */
    public static boolean requestPermissions(String[] permissions, String noticeTitle, String noticeContent, Callback callback)
    {
        Activity cur = AppContext.instance.getTopActivity();
        if (cur == null)
            return false;
        Context ctx = ClearApplication.instance;
        boolean granted = true;
        boolean showNotice = false;
        // Built in the same shape as a system result so the already-granted path can feed the same
        // handler.
        int[] grantResults = new int[permissions.length];
        for (int i = 0; i < permissions.length; ++i)
        {
            String perm = permissions[i];
            grantResults[i] = ContextCompat.checkSelfPermission(ctx, perm);
            if (grantResults[i] == PackageManager.PERMISSION_DENIED)
            {
                granted = false;
                // One denied permission with the rationale flag is enough to show the explanatory
                // dialog.
                if (ActivityCompat.shouldShowRequestPermissionRationale(cur, perm))
                    showNotice = true;
            }
        }
        if (granted)
        {
            // Even when nothing needs asking, the answer is posted rather than called directly, so
            // the callback always runs later on the main thread and is never stored.
            TaskExecutor.getInstance().post(new PermissionReplayTask(callback, permissions, grantResults));
            return true;
        }
        synchronized (callbacks)
        {
            // Stored before any request is made, so a result that comes back later can find it.
            callbacks.put(buildKey(permissions), callback);
        }
        // The dialog appears only with a rationale and a non-empty message; it cannot be dismissed
        // by back or an outside touch, and its OK starts the system request.
        if (showNotice && !TextUtils.isEmpty(noticeContent))
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(cur);
            builder.setTitle(noticeTitle);
            builder.setMessage(noticeContent);
            builder.setCancelable(false);
            PermissionSettingsListener listener = new PermissionSettingsListener(cur, permissions);
            builder.setPositiveButton(R.string.ok, listener);
            builder.create().show();
        }
        else
            ActivityCompat.requestPermissions(cur, permissions, 1007);
        return true;
    }

    /**
     * Removing the entry means each stored callback fires at most once; a result whose key has no
     * stored callback is ignored.
     */
    public static void onPermissionsResult(String[] permissions, int[] grantResults)
    {
        Callback callback;
        synchronized (callbacks)
        {
            if (callbacks.size() == 0)
                return;
            String key = buildKey(permissions);
            callback = callbacks.remove(key);
        }
        if (callback == null)
            return;
        // Delivered 300 ms later on the main thread rather than inside the activity's result
        // callback.
        TaskExecutor.getInstance().postDelayed(new PermissionRetryTask(callback, permissions, grantResults), 300L);
    }

    public static HashMap<String, Callback> callbacks = new HashMap<String, Callback>();

    /**
     * Marker type; whatever is passed to requestPermissions must be a PermissionResultHandler,
     * because both delivery tasks cast to it.
     */
    public static interface Callback
    {
    }
}
