package app.clear.listeners;

import app.scan.CleanItem;
import app.scan.CleanerThread;

import com.dorratia.cleaner.activity.ClearActivity;

public class ClearTaskListener implements CleanerThread.CleanListener {


    public final ClearActivity activity;

    public ClearTaskListener(ClearActivity clearActivity) {

        this.activity = clearActivity;
    }

    @Override
    public void onProgress(CleanerThread task) {

    }

    @Override
    public void onItemStarted(CleanerThread task, CleanItem item) {

    }

    @Override
    public void onFinished(CleanerThread task) {

    }
}
