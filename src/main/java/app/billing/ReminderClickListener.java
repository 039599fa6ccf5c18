/*
 * Dismisses the reminder dialog when its OK button is clicked, through dismissWhenReady().
 */
package app.billing;

import android.view.View;

public class ReminderClickListener implements View.OnClickListener {

    public final PlayerReminderDialog dialog;

    public ReminderClickListener(PlayerReminderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissWhenReady();
    }
}
