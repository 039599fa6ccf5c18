/*
 * Future-chain step that turns a SKU's details into a started purchase. apply calls the helper's
 * launchPurchaseFlow with the activity, old SKU, payload and proration mode captured at
 * construction, and returns that flow's future of purchases. Because the step's output is itself a
 * future, the chain yields a nested future.
 */
package app.billing;

import android.app.Activity;

import java.util.List;

import app.task.TaskFuture;

public class SkuDetailsMapper implements TaskFuture.Function<TaskFuture<List<c.a.a.a.h>>, c.a.a.a.j> {
    public final BillingHelper owner;
    public final Activity activity;
    public final String oldSku;
    public final String developerPayload;
    public final String prorationMode;

    public SkuDetailsMapper(BillingHelper owner, Activity activity, String oldSku, String developerPayload,
                            String prorationMode) {
        this.owner = owner;
        this.activity = activity;
        this.oldSku = oldSku;
        this.developerPayload = developerPayload;
        this.prorationMode = prorationMode;
    }

    @Override
    public TaskFuture<List<c.a.a.a.h>> apply(c.a.a.a.j details) {
        return owner.launchPurchaseFlow(activity, details, oldSku, developerPayload, prorationMode);
    }
}
