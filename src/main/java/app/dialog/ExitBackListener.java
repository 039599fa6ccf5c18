/*
 * Click handler for the exit dialog's close image; like the back control, it marks the dialog
 * finished and dismisses it.
 */
package app.dialog;

import android.view.View;

public class ExitBackListener implements View.OnClickListener {
    public final ConfirmDialog owner;

    public ExitBackListener(ConfirmDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.finished = true;
        owner.dismissWhenReady();
    }
}
