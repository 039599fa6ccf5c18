/*
 * Robolectric tests of BillingManager and BillingHelper against the billing client used in tests.
 * Without a Play Store the status stays unpaid and price requests fail. A purchase signed with the
 * test key makes the app paid, and one signed with another key is dropped. TestPlayStore supplies
 * purchases and waiting, and the reset after each test clears the singletons so the next test
 * starts unpaid.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;

import com.dorratia.cleaner.R;
import com.dorratia.cleaner.activity.ClearSuccessActivity;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.CleanDialog;
import app.task.TaskFuture;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    @After
    public void tearDown() {
        TestPlayStore.reset();
    }

    @Test
    public void statusQueryAtStartEndsUnpaidAndPriceRequestWithoutPrice() throws Exception {
        BillingManager manager = BillingManager.getInstance();
        TaskFuture<c.a.a.a.j> price = manager.getSkuDetails(BillingManager.packageName);
        // Waits until the price future is done and no billing work is queued, so the assertions
        // see the final state.
        TestPlayStore.waitFor(() -> price.isDone() && BillingHelper.instance.pendingRunnables.isEmpty());
        assertFalse(BillingHelper.instance.billingClient.a());
        assertFalse(manager.hasAnyPurchases());
        assertFalse(manager.isSubscribed());
        assertTrue(price.hasError());
        // A failed future throws ExecutionException from both get forms, including the timed one.
        assertThrows(ExecutionException.class, price::get);
        assertThrows(ExecutionException.class, () -> price.get(1, TimeUnit.SECONDS));
        TaskFuture<Boolean> check = manager.checkSubscription();
        // Cancelling before completion makes both get forms throw CancellationException instead.
        check.cancel(true);
        assertThrows(CancellationException.class, check::get);
        assertThrows(CancellationException.class, () -> check.get(1, TimeUnit.SECONDS));
    }

    @Test
    public void paywallPurchaseEndsUnpaidWithProgressDialogGone() throws Exception {
        // An activity is created first so the paywall has a top activity to show from.
        Robolectric.buildActivity(ClearSuccessActivity.class).setup();
        CleanDialog paywall = new CleanDialog();
        paywall.showFromActivity();
        shadowOf(Looper.getMainLooper()).idle();
        paywall.getView().findViewById(R.id.sub_pay).performClick();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The purchase attempt must close the progress dialog and remove the paywall while leaving
        // the app unsubscribed.
        TestPlayStore.waitFor(() -> !progress.isShowing() && !paywall.isAdded());
        assertFalse(BillingManager.getInstance().isSubscribed());
    }

    @Test
    public void signedPurchaseMakesPaidAndIsAcknowledged() throws Exception {
        c.a.a.a.h purchase = TestPlayStore.makePaid();
        assertTrue(BillingManager.getInstance().hasAnyPurchases());
        assertTrue(purchase.g());
        // consumePurchase with an empty payload must report success for the same purchase.
        assertTrue(BillingHelper.instance.consumePurchase(purchase, "").result);
    }

    @Test
    public void purchaseWithWrongSignatureIsDropped() throws Exception {
        TestPlayStore.own(false);
        TaskFuture<Boolean> check = BillingManager.getInstance().checkSubscription();
        TestPlayStore.waitFor(check::isDone);
        // The check completes with false; the purchase is still cached under the product id, but
        // hasAnyPurchases stays false.
        assertEquals(false, check.result);
        assertTrue(BillingHelper.instance.purchasesCache.containsKey(BillingManager.packageName));
        assertFalse(BillingManager.getInstance().hasAnyPurchases());
    }
}
