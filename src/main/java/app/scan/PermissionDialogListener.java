/*
 * Click handler for the permission notice's OK button; when built with true it finishes the
 * activity the app context reports as topmost, otherwise it does nothing beyond the dialog's own
 * dismissal.
 */
package app.scan;

import android.content.DialogInterface;

import app.activity.AppContext;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final boolean finishAfter;

    public PermissionDialogListener(boolean finish) {
        finishAfter = finish;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int id) {
        if (finishAfter) AppContext.instance.getTopActivity().finish();
    }
}
