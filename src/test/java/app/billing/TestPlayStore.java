package app.billing;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;
import android.util.Base64;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.function.BooleanSupplier;

/** Test side: gives the billing stand-in what a Play Store would. Tests that use it call reset() in @After. */
public class TestPlayStore {
    public static KeyPair keys;

    /** Connects the stand-in client and has it own a subscription purchase; the app takes the test's public key.
     *  The purchase is signed with the test's private key, or with another one when validSignature is false. */
    public static c.a.a.a.h own(boolean validSignature) throws Exception {
        // A generator is needed on every call, because own(false) signs with a fresh second pair.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        // The pair is made once and kept for the whole run, so every new helper receives the same
        // public key.
        if (keys == null) keys = generator.generateKeyPair();
        // Waits until the helper exists and has finished connecting, so its key is not set on an
        // instance about to be replaced.
        waitFor(() -> BillingHelper.instance != null && !BillingHelper.instance.connecting);
        BillingHelper.instance.publicKey = keys.getPublic();
        // The signature covers exactly these bytes, in the platform default charset; any change to
        // the JSON must happen before signing.
        String json = "{\"productId\":\"" + BillingManager.packageName + "\",\"purchaseState\":1,\"purchaseToken\":\"t1\"}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(validSignature ? keys.getPrivate() : generator.generateKeyPair().getPrivate());
        signer.update(json.getBytes());
        c.a.a.a.h purchase = new c.a.a.a.h(json, Base64.encodeToString(signer.sign(), Base64.NO_WRAP));
        c.a.a.a.d client = (c.a.a.a.d) BillingHelper.instance.billingClient;
        client.owned.add(purchase);
        client.i.onServiceConnected(new ComponentName("com.android.vending", "BillingService"), null);
        return purchase;
    }

    /** The paid path: own(true), then the app's status query; returns the purchase once the app holds it. */
    public static c.a.a.a.h makePaid() throws Exception {
        c.a.a.a.h purchase = own(true);
        BillingManager.getInstance().refreshStatus();
        waitFor(() -> BillingManager.getInstance().isSubscribed() && purchase.g());
        return purchase;
    }

    /** Drops the billing singletons, so the next test's app starts unpaid again. */
    public static void reset() {
        BillingManager.instance = null;
        BillingHelper.instance = null;
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives the condition 5 s. It is checked after each main-looper idle, even once the time
        // has passed, and a 10 ms sleep lets background threads advance. On timeout it throws
        // AssertionError.
        long deadline = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        } while (System.currentTimeMillis() < deadline);
        throw new AssertionError("condition not reached");
    }
}
