/*
 * Receives the junk scanner's completion callback for a clear screen, and its handler currently
 * takes no action when the scan ends.
 */
package app.clear.listeners;

import com.dorratia.cleaner.activity.ClearActivity;

import app.scan.JunkScanner;

/**
 * Holds the clear screen that started the scan, so the completion callback can reach it.
 */
public class ActivityCallback implements JunkScanner.ScanListener {


    public final ClearActivity activity;

    public ActivityCallback(ClearActivity clearActivity) {
        this.activity = clearActivity;
    }

    @Override
    public void onScanComplete(JunkScanner junkScanner) {

    }
}
