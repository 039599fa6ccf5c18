package app.scan;

import android.content.Context;

import androidx.appcompat.app.AlertController;

import com.dorratia.cleaner.R;
import com.dorratia.cleaner.app.ClearApplication;

import app.activity.AppContext;

public class PermissionHelper {
    public interface PermissionCallback {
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
        b.b.a.l.a_2 builder = new b.b.a.l.a_2(AppContext.instance.getTopActivity());
        builder.a.f = title;
        builder.a(message);
        PermissionDialogListener listener = new PermissionDialogListener(finishAfter);
        AlertController.a_2 params = builder.a;
        params.o = params.a.getText(R.string.ok);
        builder.a.q = listener;
        builder.b();
    }
}
