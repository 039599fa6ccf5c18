/*
 * Main-thread Runnable posted after every entry is processed. It opens the success screen, resets
 * the clearing screen's text, total and button, marks the scanner controller as having shown its
 * result, detaches the controller's listener, and then finishes the clearing activity.
 */
package app.scan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorratia.cleaner.activity.ClearActivity;
import com.dorratia.cleaner.activity.ClearSuccessActivity;

import app.clear.listeners.ClearTaskListener;

public class ShowSuccessTask implements Runnable {
    public final CleanerThread owner;
    public final CleanerThread.CleanListener callback;

    public ShowSuccessTask(CleanerThread cleanerThread, CleanerThread.CleanListener listener) {
        owner = cleanerThread;
        callback = listener;
    }

    @Override
    public void run() {
        ClearTaskListener listener = (ClearTaskListener) callback;
        Activity activity = listener.activity;
        Intent intent = new Intent(activity, ClearSuccessActivity.class);
        activity.startActivity(intent);
        ClearActivity.getDescription(listener.activity).setText("");
        // The total is zeroed before the refresh so the display shows nothing left to clean.
        ClearActivity.setTotalBytes(listener.activity, 0);
        ClearActivity.refreshSizeDisplay(listener.activity);
        ClearActivity.getCleanButton(listener.activity).setVisibility(View.VISIBLE);
        ClearActivity.setShowingResult(listener.activity, true);
        JunkScanner controller = ClearActivity.getController(listener.activity);
        controller.resultShown = true;
        // Detaching the listener keeps the finished activity from getting further scanner notices
        // through this controller.
        controller.listener = null;
        listener.activity.finish();
    }
}
