package app.scan;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.dorratia.cleaner.R;
import com.dorratia.cleaner.app.ClearApplication;

import app.activity.AppContext;

public class PermissionHelper {
    public interface PermissionCallback {
        void onToggled(boolean granted);
    }

    public static final String[] storagePermissions = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    public static void requestStoragePermissions(PermissionCallback callback) {
        Context ctx = ClearApplication.context;
        PermissionHelper2.requestPermissions(
                storagePermissions,
                ctx.getString(R.string.permission_02),
                ctx.getString(R.string.permission_03),
                new PermissionResultHandler(callback, ctx)
        );
    }

    public static void showPermissionDialog(String title, String message, boolean finishAfter) {
        AlertDialog.Builder builder = new AlertDialog.Builder(AppContext.instance.getTopActivity());
        builder.setTitle(title);
        builder.setMessage(message);
        PermissionDialogListener listener = new PermissionDialogListener(finishAfter);
        builder.setNeutralButton(R.string.ok, listener);
        builder.show();
    }
}
