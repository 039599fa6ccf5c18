/*
 * Dialog fragment that shows one text resource and an OK button that dismisses it, sized to a
 * fraction of the display width.
 */
package app.billing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorratia.cleaner.R;

import app.ui.BaseDialogFragment;

public class PlayerReminderDialog extends BaseDialogFragment {

    public PlayerReminderDialog() {
        super(R.layout.dialog_player_reminder);
    }

    @Override
    public void onConfigureWindow(WindowManager.LayoutParams params) {
        // The width is 80% of the display, e.g. 1080 px gives 864 px.
        params.width = (int) (getDisplayWidth() * 0.8f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(layoutId, container, false);
        // The layout must provide the content and ok views, or these lookups return null.
        TextView textView = root.findViewById(R.id.content);
        textView.setText(contentTextRes);
        View reMake = root.findViewById(R.id.ok);
        reMake.setOnClickListener(new ReminderClickListener(this));
        return root;
    }

    /**
     * The text shown is read in onCreateView, so a different resource must be assigned before the
     * view is created.
     */
    public int contentTextRes = R.string.google_tip_2;
}
