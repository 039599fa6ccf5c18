// Stand-in for Google Play Billing 2 (shrunk names): the purchases-updated listener.
package c.a.a.a;

import java.util.List;

public interface i {
    void a(g result, List<h> purchases);
}
