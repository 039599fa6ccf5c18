// Stand-in for Google Play Billing 2 (shrunk names): the sku-details response listener.
package c.a.a.a;

import java.util.List;

public interface k {
    void a(g result, List<j> details);
}
