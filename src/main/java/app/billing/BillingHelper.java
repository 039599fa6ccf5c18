/*
 * Wraps a Play billing client behind one process-wide instance that checks purchases against an
 * RSA public key. Each request (SKU details, purchase queries, purchase flows, consumption)
 * becomes a runnable passed to executeOrQueue. That method adds it to pendingRunnables and then
 * either starts a connection or posts queuedTasksRunner. Connection outcomes reach onSetupFinished
 * or onDisconnected, which post the pending work or call initialize again. Verified purchases are
 * cached per f() key for fifteen minutes, with a refresh scheduled five minutes before expiry.
 * Purchase-flow results arrive in a(...), which settles and then clears purchaseCallback.
 */
package app.billing;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;

import app.task.FlatMapListener;
import app.task.TaskExecutor;
import app.task.TaskFuture;
import app.ui.ClearProgressDialog;
import common.Analytics;

/**
 * Implements the client's purchase-update listener; the constructor hands this object to the
 * client, so updates land in a(...).
 */
public class BillingHelper implements c.a.a.a.i {

    public static String logTag = "billing";

    public static BillingHelper instance;

    //获取单例
    public static BillingHelper getInstance(Context context, String publicKey) throws IOException {
        //double check
        if (instance == null) {
            // Only the first caller's context and key build the instance; later calls return it
            // and ignore their arguments.
            synchronized (BillingHelper.class) {
                if (instance == null) instance = new BillingHelper(context, publicKey);
            }
        }
        return instance;
    }


    public c.a.a.a.c_2 billingClient;

    //开发者的公钥
    public PublicKey publicKey;

    public BillingHelper(Context context, String encodedPublicKey) throws IOException {
        // A null or empty key leaves publicKey null. The key is parsed before the context check,
        // so a malformed key raises IOException even when the context is also null.
        if (!TextUtils.isEmpty(encodedPublicKey)) {

            // The text must be Base64 of an X.509-encoded RSA public key; bad Base64 throws
            // IllegalArgumentException here, outside the try block.
            byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            PublicKey key;
            try {
                KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                key = keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
            } catch (NoSuchAlgorithmException e) {
                // Without RSA support no purchase could be verified, so this is rethrown
                // unchecked.
                throw new RuntimeException(e);
            } catch (InvalidKeySpecException e) {
                // Bytes that don't form a valid X.509 key spec are logged and surfaced as the
                // checked IOException the constructor declares.
                String msg = "Invalid key specification: " + e;
                c.a.a.b.a_2.b("IABUtil/Security", msg);
                throw new IOException(msg);
            }
            this.publicKey = key;
        }
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        //创建实现类
        billingClient = new c.a.a.a.d(null, true, 0, context, this, 0);
        //链接play-store
        initialize();
    }


    //是否正在连接billing服务
    public boolean connecting;

    //缓存数据
    public Map<String, List<c.a.a.a.h>> purchasesCache = new ConcurrentHashMap<>();

    //purchases缓存到期时间
    public long cacheExpiry = 0L;

    //sku信息
    public Map<String, c.a.a.a.j> skuDetailsMap;
    //sku信息缓存时间
    public long skuCacheTime;

    //等待执行的Runnable
    public LinkedBlockingQueue<Runnable> pendingRunnables = new LinkedBlockingQueue<>();
    //执行pendingRunnables的Runnable
    public Runnable queuedTasksRunner = new QueuedTasksRunner(this);
    //刷新purchasesCache
    public Runnable purchaseRefresher = new PurchaseRefresher(this);

    public final void initialize() {
        // Connection setup is posted to TaskExecutor rather than run inline, so the constructor
        // returns before any binding starts.
        TaskExecutor.getInstance().post(new InitializeRunnable(this));
    }

    //未连接且不在连接中时,开始连接billing服务
    public static void startConnection(BillingHelper helper) {
        // Skips when the client already reports ready or an attempt is in flight; onSetupFinished
        // and onDisconnected clear connecting again.
        if (!helper.billingClient.a() && !helper.connecting) {
            helper.connecting = true;
            c.a.a.a.c_2 client = helper.billingClient;
            ConnectionStateListener listener = new ConnectionStateListener(helper);
            c.a.a.a.d clientImpl = (c.a.a.a.d) client;
            if (clientImpl.a()) {
                c.a.a.b.a_2.a("BillingClient", "Service connection is valid. No need to re-initialize.");
                onSetupFinished(listener.owner, c.a.a.a.u.n);
            } else {
                // In the client's state field, 1 means a bind is in progress and 3 means closed
                // for good; any other value starts a new bind.
                int state = clientImpl.a;
                if (state == 1) {
                    c.a.a.b.a_2.b("BillingClient", "Client is already in the process of connecting to billing service.");
                    onSetupFinished(listener.owner, c.a.a.a.u.d);
                } else if (state == 3) {
                    c.a.a.b.a_2.b("BillingClient",
                            "Client was already closed and can't be reused. Please create another instance.");
                    onSetupFinished(listener.owner, c.a.a.a.u.o);
                } else {
                    // The state becomes 1 before binding so a second start sees an attempt in
                    // progress; the failure path below puts it back to 0.
                    clientImpl.a = 1;
                    c.a.a.a.w broadcastManager = clientImpl.d;
                    c.a.a.a.x receiverHolder = broadcastManager.b;
                    Context context = broadcastManager.a;
                    IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    //购买更新的广播只注册一次
                    if (!receiverHolder.b) {
                        context.registerReceiver(receiverHolder.c_3.b, filter);
                        receiverHolder.b = true;
                    }
                    c.a.a.b.a_2.a("BillingClient", "Starting in-app billing setup.");
                    // The service connection holds the listener, so a successful bind reports its
                    // result later through that listener rather than here.
                    clientImpl.i = clientImpl.new a_2(listener, null);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    // Only the first service answering the bind action is considered, and only if
                    // it belongs to the Play Store package and names a class.
                    List<ResolveInfo> list = clientImpl.e.getPackageManager().queryIntentServices(intent, 0);
                    if (list != null && !list.isEmpty()) {
                        ResolveInfo info = list.get(0);
                        ServiceInfo serviceInfo = info.serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String className = info.serviceInfo.name;
                            if ("com.android.vending".equals(packageName) && className != null) {
                                ComponentName component = new ComponentName(packageName, className);
                                Intent explicitIntent = new Intent(intent);
                                explicitIntent.setComponent(component);
                                explicitIntent.putExtra("playBillingLibraryVersion", clientImpl.b);
                                // Flag 1 is Context.BIND_AUTO_CREATE. On success the method
                                // returns and the connection callback carries on.
                                if (clientImpl.e.bindService(explicitIntent, clientImpl.i, 1)) {
                                    c.a.a.b.a_2.a("BillingClient", "Service was bonded successfully.");
                                    return;
                                }
                                c.a.a.b.a_2.b("BillingClient", "Connection to Billing service is blocked.");
                            } else {
                                c.a.a.b.a_2.b("BillingClient", "The device doesn't have valid Play Store.");
                            }
                        }
                    }
                    // Every fall-through lands here: no service found, a foreign package, or a
                    // refused bind. The state returns to 0 so a later attempt may retry, and u.c_3
                    // is reported at once.
                    clientImpl.a = 0;
                    c.a.a.b.a_2.a("BillingClient", "Billing service unavailable on device.");
                    onSetupFinished(listener.owner, c.a.a.a.u.c_3);
                }
            }
        }
    }

    //连接结果回调
    public static void onSetupFinished(BillingHelper helper, c.a.a.a.g result) {
        // Clearing the flag first lets the initialize() calls below start a fresh attempt.
        helper.connecting = false;
        int code = result.a;
        // For code 0, pending work runs with connect=true, which posts the queue runner when the
        // client is ready.
        if (code == 0) {
            helper.executeOrQueue(null, true);
        }
        // Code 3 posts pending work without requiring a connection. Every other code, 0 included,
        // also calls initialize() again, so code 0 both posts the runner and re-posts
        // InitializeRunnable.
        if (3 == code) {
            helper.executeOrQueue(null, false);
        } else {
            helper.initialize();
        }
    }

    //连接断开回调
    public static void onDisconnected(BillingHelper helper) {
        // The flag must be reset, or startConnection's guard would block the reconnect posted
        // next.
        helper.connecting = false;
        helper.initialize();
    }

    public static boolean areSubscriptionsSupported(BillingHelper helper) {
        c.a.a.a.d client = (c.a.a.a.d) helper.billingClient;
        c.a.a.a.g result;
        // A client that isn't ready yields u.o. Otherwise the subscriptions feature resolves to
        // index 0 and the answer is read from client.j.
        if (!client.a()) {
            result = c.a.a.a.u.o;
        } else {
            int featureIndex = -1;
            switch ("subscriptions") {
                case "subscriptions":
                    featureIndex = 0;
                    break;
                default:
                    break;
            }
            if (featureIndex == 0) {
                result = client.j ? c.a.a.a.u.n : c.a.a.a.u.i;
            } else if (featureIndex == 1) {
                result = client.k ? c.a.a.a.u.n : c.a.a.a.u.i;
            } else if (featureIndex == 2) {
                result = client.b("inapp");
            } else if (featureIndex == 3) {
                result = client.b("subs");
            } else if (featureIndex == 4) {
                result = client.m ? c.a.a.a.u.n : c.a.a.a.u.i;
            } else {
                c.a.a.b.a_2.b("BillingClient", "Unsupported feature: ".concat("subscriptions"));
                result = c.a.a.a.u.s;
            }
        }
        // Only a non-zero response is logged; the method returns true just for code 0.
        if (result.a != 0) {
            Log.d(logTag, String.format("areSubscriptionsSupported() got an error response: " + result.b));
        }
        return result.a == 0;
    }

    public final void executeOrQueue(Runnable cmd, boolean connect) {
        // A null cmd adds nothing and only triggers connecting or queue processing, as
        // onSetupFinished uses it.
        if (cmd != null) {
            pendingRunnables.add(cmd);
        }
        // With connect set and no ready client, the command waits in pendingRunnables while a
        // connection starts. Otherwise the runner is posted, even when connect is false and the
        // client is down.
        if (connect && !billingClient.a()) {
            initialize();
        } else {
            TaskExecutor.getInstance().post(queuedTasksRunner);
        }
    }

    public TaskFuture<c.a.a.a.j> getSkuDetails(String sku) {
        TaskFuture<c.a.a.a.j> future = new TaskFuture<>();
        // SKU details are reused for ten minutes (600000 ms). skuCacheTime starts at 0, so until
        // it is set the age exceeds that and the possibly null map is never read; a miss falls
        // through to a queued query.
        if (System.currentTimeMillis() - skuCacheTime < 10 * 60 * 1000) {
            c.a.a.a.j details = skuDetailsMap.get(sku);
            if (details != null) {
                future.setResult(details);
                return future;
            }
        }
        executeOrQueue(new SkuDetailsRunnable(this, sku, future), true);
        return future;

    }

    public final void fetchSkuDetails(TaskFuture<Map<String, c.a.a.a.j>> result,
                                      String sku, String skuType) {
        // The single SKU is copied into a mutable ArrayList for the query request.
        List<String> skuList = Collections.singletonList(sku);
        ArrayList<String> skusList = new ArrayList<>(skuList);
        c.a.a.a.c_2 client = billingClient;
        SkuDetailsCallback future = new SkuDetailsCallback(this, result);
        c.a.a.a.d client1 = (c.a.a.a.d) client;
        // Each early exit reports through the same callback: u.o when the client isn't ready,
        // u.g_3 for an empty SKU type.
        if (!client1.a()) {
            future.a(c.a.a.a.u.o, null);
            return;
        }
        if (TextUtils.isEmpty(skuType)) {
            c.a.a.b.a_2.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
            future.a(c.a.a.a.u.g_3, null);
            return;
        }
        boolean debugEnabled = client1.p;
        // The query is submitted with a 30000 ms limit and c.a.a.a.A alongside. A null Future
        // means it wasn't submitted, and the callback then gets client1.b().
        Future task = client1.a(
                new c.a.a.a.y(client1, skuType, skusList, null, future),
                30000L, new c.a.a.a.A(client1, future)
        );
        if (task == null) {
            future.a(client1.b(), null);
        }
    }

    public TaskFuture<Map<String, List<c.a.a.a.h>>> queryPurchases(boolean updateCache) {
        TaskFuture<Map<String, List<c.a.a.a.h>>> TaskFuture = new TaskFuture<>();
        // cacheExpiry starts at 0, so the first call always queries. A cached answer hands back
        // purchasesCache itself, so later changes to the cache show through it.
        if (System.currentTimeMillis() < cacheExpiry && !updateCache) {
            TaskFuture.setResult(purchasesCache);
        } else {
            executeOrQueue(new PurchasesQueryRunnable(this, TaskFuture), true);
        }
        return TaskFuture;
    }

    public final void updatePurchasesCache(Map<String, List<c.a.a.a.h>> purchases) {
        // A null map leaves cache and expiry untouched, while an empty map clears the cache and
        // still starts a new fifteen-minute period.
        if (purchases == null) return;
        purchasesCache.clear();

        if (purchases.size() > 0) purchasesCache.putAll(purchases);
        cacheExpiry = System.currentTimeMillis() + 15 * 60 * 1000;

        scheduleRefresh();
    }

    public final void scheduleCallback(TaskFuture purchaseFuture) {
        TaskExecutor.getInstance().executeTask(null,
                new QueryPurchasesTask(this, purchaseFuture));
    }


    public final void scheduleRefresh() {
        // Removing the previous callback keeps a single refresh pending. Right after an update the
        // delay is 15 minutes minus 5, about 600000 ms.
        TaskExecutor.getInstance().removeCallback(purchaseRefresher);
        long refreshTime = cacheExpiry - System.currentTimeMillis() - 5 * 60 * 1000;
        TaskExecutor.getInstance().postDelayed(purchaseRefresher, refreshTime);
    }

    public final void addPurchasesToMap(String type, List<c.a.a.a.h> purchases, Map<String, List<c.a.a.a.h>> map) {
        for (c.a.a.a.h purchase : purchases) {
            // The list is created before the signature check, so a key whose purchases all fail
            // verification still maps to an empty list.
            List<c.a.a.a.h> purchaseData = map.get(purchase.f());
            if (purchaseData == null) {
                purchaseData = new ArrayList<>();
                map.put(purchase.f(), purchaseData);
            }
            // Purchases that fail verification against publicKey are left out of the map.
            if (!Analytics.Signatures.verify(
                    publicKey, purchase.b(), purchase.e())) {
                //验证失败
                continue;
            }
            purchaseData.add(purchase);
        }
    }

    //订阅
    public TaskFuture<List<c.a.a.a.h>> launchSkuFlow(final Activity activity,
                                                     String sku, String oldSku, String developerPayload,
                                                     String prorationMode) {
        TaskFuture<List<c.a.a.a.h>> future = new TaskFuture<>();
        //显示dialog
        ClearProgressDialog dialog = new ClearProgressDialog();
        // Details may come straight from the ten-minute cache or from a queued query. The dialog
        // stays up while they load, and cancelling it passes skuFuture to CancelHandler.
        final TaskFuture<c.a.a.a.j> skuFuture = getSkuDetails(sku);
        dialog.setOnCancelListener(new CancelHandler(this, skuFuture));
        dialog.show();
        //绑定跳转
        skuFuture.addFinishListener(new QueryErrorHandler(this, dialog));
        future.addFailureListener(new PurchaseErrorHandler(this));
        SkuDetailsMapper purchaseFlow
                = new SkuDetailsMapper(this, activity,
                oldSku, developerPayload, prorationMode);
        TaskFuture flowFuture = new TaskFuture<>();
        // When skuFuture finishes, FlatMapListener receives it with the outer future, the
        // SkuDetailsMapper and flowFuture. flowFuture's outcome is then mapped through
        // PurchaseResultHandler into future.
        skuFuture.addFinishListener(new FlatMapListener(skuFuture, future, purchaseFlow, flowFuture));
        flowFuture.thenApply(future, new PurchaseResultHandler(this));
        return future;
    }

    //订阅
    public TaskFuture<List<c.a.a.a.h>> launchPurchaseFlow(final Activity activity,
                                                          c.a.a.a.j details,
                                                          String oldSku,
                                                          String developerPayload,
                                                          String prorationMode) {
        TaskFuture<List<c.a.a.a.h>> future = new TaskFuture<>();
        // Here the caller supplies the details, so no dialog or lookup happens; the flow waits in
        // the queue for a connection.
        executeOrQueue(new PurchaseFlowRunnable(this, details, developerPayload,
                prorationMode, activity, future, oldSku), true);
        return future;
    }

    //所有的订阅结果都会回到这里
    @Override
    public void a(c.a.a.a.g result, List<c.a.a.a.h> purchases) {
        int code = result.a;
        boolean success = code == 0;
        if (success) {
            if (purchases != null) {
                // Only purchases passing the signature check are wrapped, cached and consumed; the
                // rest are dropped without notice.
                List<c.a.a.a.h> purchaseData = new ArrayList<>(purchases.size());
                for (c.a.a.a.h purchase : purchases) {
                    if (Analytics.Signatures.verify(
                            publicKey, purchase.b(), purchase.e())) {
                        try {
                            // If wrapping throws, only the wrapped copy is lost. The raw purchase
                            // is still cached below, but it won't be consumed or returned.
                            purchaseData.add(new PurchaseOverride(purchase, null));
                        } catch (Exception e) {
                            //包装失败时忽略该条
                        }
                        List<c.a.a.a.h> listData = purchasesCache.get(purchase.f());
                        if (listData == null) {
                            listData = new ArrayList<>();
                            purchasesCache.put(purchase.f(), listData);
                        }
                        listData.add(purchase);
                        // Each verified purchase pushes the expiry fifteen minutes ahead and
                        // reschedules the refresh.
                        cacheExpiry = System.currentTimeMillis() + 15 * 60 * 1000;
                        scheduleRefresh();
                    }
                }

                if (purchaseData.size() > 0) {
                    final String dp = developerPayload;
                    for (c.a.a.a.h purchase : purchaseData) {
                        // Each wrapped purchase is consumed with the payload stored for this flow,
                        // and ConsumeCallback handles each result.
                        consumePurchase(purchase, dp).addFinishListener(
                                new ConsumeCallback(this, purchase));
                    }
                    if (purchaseCallback != null)
                        purchaseCallback.setResult(purchaseData);
                } else if (purchaseCallback != null)
                    purchaseCallback.setError(
                            new BillingException(
                                    6, "not purchase data"));

            } else if (purchaseCallback != null)
                purchaseCallback.setError(
                        new BillingException(
                                6, "not purchase data"));
        } else if (1 == code && purchaseCallback != null)
            purchaseCallback.cancelInternal();
        else if (purchaseCallback != null)
            purchaseCallback.setError(new BillingException(code, result.b));
        // Both fields are cleared after every update, so a later update with no flow pending still
        // fills the cache but settles nothing. Missing data is reported as code 6, and code 1
        // cancels the callback.
        developerPayload = null;
        purchaseCallback = null;
    }

    public void consumePurchases(List<c.a.a.a.h> purchaseList, String developerPayload) {
        if (purchaseList == null || purchaseList.size() == 0) {
            return;
        }
        for (c.a.a.a.h purchase : purchaseList) {
            // Purchases whose g() is already true are skipped, and the returned consume futures
            // are not observed here.
            if (!purchase.g())
                instance.consumePurchase(purchase, developerPayload);
        }
    }

    /**
     * Read and then cleared by a(...) on each purchase update; developerPayload is cleared with
     * it.
     */
    public TaskFuture<List<c.a.a.a.h>> purchaseCallback;
    public String developerPayload;

    public TaskFuture<Boolean> consumePurchase(c.a.a.a.h purchase, String developerChallenge) {
        TaskFuture<Boolean> future = new TaskFuture<>();
        // When c() is 1 and g() is true, the result is true at once and nothing is queued. For any
        // other c() value the future is failed with code 6, yet the consume runnable is still
        // queued with that same future.
        if (purchase.c() == 1) {
            if (purchase.g()) {
                future.setResult(true);
                return future;
            }
        } else {
            future.setError(
                    new BillingException(6, "Purchase State is invalid"));
        }
        executeOrQueue(new ConsumePurchaseRunnable(this, purchase, developerChallenge, future),
                true);
        return future;
    }
}
