/*
 * Looks up the device advertising ID and settles the owning manager's status task with it. If the
 * lookup throws, the task is failed with a null error.
 */
package app.billing;

import com.dorratia.cleaner.app.ClearApplication;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import app.task.TaskFuture;

public class AdIdFetcher implements Runnable {

    public final BillingManager owner;

    public AdIdFetcher(BillingManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The static ID is reset first, so a failed lookup leaves it empty rather than stale.
        BillingManager.advertisingId = "";
        try {
            TaskFuture statusTask = owner.statusTask;
            // A zero timeout means none was set yet, so the task gets five seconds before the
            // blocking lookup starts.
            if (statusTask.timeoutMillis == 0L) {
                //先设置为5s超时
                statusTask.timeoutMillis = 5000L;
                statusTask.scheduleTimeout();
            }
            BillingManager.advertisingId = AdvertisingIdClient
                    .getAdvertisingIdInfo(ClearApplication.appContext).getId();
            owner.statusTask.setResult(BillingManager.advertisingId);
        } catch (Exception e) {
            owner.statusTask.setError(null);
        }
    }
}
