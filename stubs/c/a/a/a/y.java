// Stand-in for Google Play Billing 2 (shrunk names): the sku-details query.
package c.a.a.a;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class y implements Callable<Void> {
    public final k b;

    public y(d client, String skuType, List<String> skus, Object unused, k listener) {
        b = listener;
    }

    @Override
    public Void call() {
        // the stand-in's Play Store lists no products
        b.a(u.n, new ArrayList<j>());
        return null;
    }
}
