package app.scan;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.activity.AppContext;
import app.task.TaskExecutor;

import com.dorratia.cleaner.R;
import com.dorratia.cleaner.app.ClearApplication;

import java.util.HashMap;

public class PermissionHelper2
{
    public PermissionHelper2() {}

    public static String buildKey(String[] permissions) {
        if (permissions == null || permissions.length == 0)
            return "";
        StringBuilder sb = new StringBuilder();
        for (String perm : permissions)
        {
            if (TextUtils.isEmpty(perm)) {
                continue;
            }
            String[] tmp = perm.split("\\.");
            if (tmp.length != 0)
                sb.append(tmp[tmp.length - 1]);
        }
        return sb.toString();
    }

    public static boolean requestPermissions(String[] permissions, String noticeTitle, String noticeContent, Callback callback)
    {
        Activity cur = AppContext.instance.getTopActivity();
        if (cur == null)
            return false;
        Context ctx = ClearApplication.instance;
        boolean granted = true;
        boolean showNotice = false;
        int[] grantResults = new int[permissions.length];
        for (int i = 0; i < permissions.length; ++i)
        {
            String perm = permissions[i];
            grantResults[i] = ContextCompat.checkSelfPermission(ctx, perm);
            if (grantResults[i] == -1)
            {
                granted = false;
                if (ActivityCompat.shouldShowRequestPermissionRationale(cur, perm))
                    showNotice = true;
            }
        }
        if (granted)
        {
            TaskExecutor.getInstance().post(new PermissionReplayTask(callback, permissions, grantResults));
            return true;
        }
        synchronized (callbacks)
        {
            callbacks.put(buildKey(permissions), callback);
        }
        if (showNotice && !TextUtils.isEmpty((CharSequence)noticeContent))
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
        TaskExecutor.getInstance().postDelayed(new PermissionRetryTask(callback, permissions, grantResults), 300L);
    }

    public static HashMap<String, Callback> callbacks = new HashMap<String, Callback>();

    public static interface Callback
    {
    }
}
