/*
 * Main-thread Runnable run when an entry finishes. It drops the entry from the activity's list
 * adapter, hides that category's indicator, sets a category icon on the entry, and subtracts the
 * entry's size from the running total before refreshing the shown size. It reaches the activity
 * through the listener, so the callback must be a ClearTaskListener.
 */
package app.scan;

import android.view.View;

import com.dorratia.cleaner.R;
import com.dorratia.cleaner.activity.ClearActivity;

import app.clear.listeners.ClearTaskListener;

public class RemoveItemTask implements Runnable {
    public final CleanerThread owner;
    public final CleanerThread.CleanListener callback;
    public final CleanItem item;

    public RemoveItemTask(CleanerThread cleanerThread, CleanerThread.CleanListener listener, CleanItem cleanItem) {
        owner = cleanerThread;
        callback = listener;
        item = cleanItem;
    }

    @Override
    public void run() {
        ClearTaskListener listener = (ClearTaskListener) callback;
        // The entry is located with indexOf, so it must still be in the adapter's list when this
        // runs.
        int index = ClearActivity.getAdapter(listener.activity).items.indexOf(item);
        ClearActivity.getAdapter(listener.activity).notifyItemRangeRemoved(index, 1);
        ClearActivity.getAdapter(listener.activity).items.remove(index);
        // Categories 1 to 3 get their own icons; any other value, including 4 and 5, uses the
        // fourth icon and indicator.
        switch (item.category) {
            case 1:
                item.iconRes = R.mipmap.cache_icon;
                ClearActivity.getIcon1(listener.activity).setVisibility(View.GONE);
                break;
            case 2:
                item.iconRes = R.mipmap.rubbish_icon;
                ClearActivity.getIcon2(listener.activity).setVisibility(View.GONE);
                break;
            case 3:
                item.iconRes = R.mipmap.residue_icon;
                ClearActivity.getIcon3(listener.activity).setVisibility(View.GONE);
                break;
            default:
                item.iconRes = R.mipmap.garbage_icon;
                ClearActivity.getIcon4(listener.activity).setVisibility(View.GONE);
                break;
        }
        ClearActivity activity = listener.activity;
        // Subtracts the scanned size, not cleanedSize: a 100 MB total with a 30 MB entry becomes
        // 70 MB.
        ClearActivity.setTotalBytes(activity, ClearActivity.getTotalBytes(activity) - item.size);
        ClearActivity.refreshSizeDisplay(listener.activity);
    }
}
