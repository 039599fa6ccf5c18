/*
 * Starts the billing client's purchase screen on the activity for one SKU's details. Before the
 * launch it stores the caller's future and payload on the helper as purchaseCallback and
 * developerPayload. These replace any earlier ones, so the helper holds the future of only one
 * flow at a time.
 */
package app.billing;

import android.app.Activity;

import java.util.List;

import app.task.TaskFuture;

public class PurchaseFlowRunnable implements Runnable {
    public final BillingHelper owner;
    public final c.a.a.a.j details;
    public final String developerPayload;
    public final Activity activity;
    public final TaskFuture<List<c.a.a.a.h>> future;

    public PurchaseFlowRunnable(BillingHelper owner, c.a.a.a.j details, String developerPayload,
                                String prorationMode, Activity activity, TaskFuture<List<c.a.a.a.h>> future,
                                String oldSku) {
        this.owner = owner;
        this.details = details;
        this.developerPayload = developerPayload;
        this.activity = activity;
        this.future = future;
    }

    @Override
    public void run() {
        owner.purchaseCallback = future;
        owner.developerPayload = developerPayload;
        c.a.a.a.g result = ((c.a.a.a.d) owner.billingClient).a(activity, details);
        // A non-zero launch code goes straight to the helper's a(result, null), with no purchase
        // list.
        if (result.a != 0) owner.a(result, null);
    }
}
