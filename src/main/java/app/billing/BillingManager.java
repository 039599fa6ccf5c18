/*
 * Shared front for subscription billing, built lazily by getInstance over one BillingHelper.
 * Construction creates the helper and hands an AdIdFetcher to the TaskExecutor. hasAnyPurchases
 * and isSubscribed read the helper's purchasesCache, keyed by product id, so they answer from
 * whatever the last finished purchase query stored. refreshStatus and checkSubscription start a
 * fresh query first. PurchaseErrorHandler writes its failure code into subscriptionStatus.
 */
package app.billing;

import android.app.Activity;
import android.util.Log;

import com.dorratia.cleaner.app.ClearApplication;

import java.io.IOException;
import java.util.List;

import app.task.TaskExecutor;
import app.task.TaskFuture;

public class BillingManager {
    // the subscription's product id
    public static String packageName = "com.dorratia.cleaner";
    public static String advertisingId;
    public static BillingManager instance;

    public static BillingManager getInstance() {
        // The first call runs the constructor, which reads ClearApplication.appContext, so it must
        // come after ClearApplication.onCreate has set that field.
        if (instance == null) instance = new BillingManager();
        return instance;
    }

    public BillingHelper billingHelper;
    public TaskFuture<String> statusTask = new TaskFuture<>();
    // code of the last failed purchase (7: already owned)
    public int subscriptionStatus;

    public BillingManager() {
        try {
            // the app holds no public key: no purchase verifies
            billingHelper = BillingHelper.getInstance(ClearApplication.appContext, "");
        } catch (IOException e) {
            // A failed helper creation escapes getInstance as an unchecked exception, and instance
            // stays null.
            throw new RuntimeException(e);
        }
        TaskExecutor.getInstance().execute(new AdIdFetcher(this));
    }

    public void refreshStatus() {
        billingHelper.queryPurchases(true).addFinishListener(new PurchaseQueryCallback2(this));
    }

    public static void toggleStatus(BillingManager manager) {
        Log.d(BillingHelper.logTag, "purchases found");
    }

    public static void upgradeStatus(BillingManager manager) {
        Log.d(BillingHelper.logTag, "no purchases");
    }

    // verified purchases only
    public boolean hasAnyPurchases() {
        // Any key with a non-empty list counts; an empty cache gives false.
        for (List<c.a.a.a.h> purchases : billingHelper.purchasesCache.values()) {
            if (!purchases.isEmpty()) return true;
        }
        return false;
    }

    public boolean isSubscribed() {
        List<c.a.a.a.h> purchases = billingHelper.purchasesCache.get(packageName);
        return purchases != null && !purchases.isEmpty();
    }

    public int getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public TaskFuture<Boolean> checkSubscription() {
        TaskFuture<Boolean> future = new TaskFuture<>();
        billingHelper.queryPurchases(true).thenApply(future, new SubscriptionCheck(this));
        return future;
    }

    public TaskFuture<List<c.a.a.a.h>> startPurchase(Activity activity, String sku) {
        return billingHelper.launchSkuFlow(activity, sku, null, "", null);
    }

    public TaskFuture<c.a.a.a.j> getSkuDetails(String sku) {
        return billingHelper.getSkuDetails(sku);
    }
}
