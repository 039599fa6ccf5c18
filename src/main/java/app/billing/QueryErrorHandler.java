/*
 * Dismisses the progress dialog when the SKU details future reports completion. It reads nothing
 * from the future, so success and failure are handled alike.
 */
package app.billing;

import app.task.TaskFuture;
import app.ui.ClearProgressDialog;

public class QueryErrorHandler implements TaskFuture.Listener<c.a.a.a.j> {
    public final BillingHelper owner;
    public final ClearProgressDialog dialog;

    public QueryErrorHandler(BillingHelper owner, ClearProgressDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onComplete(TaskFuture<c.a.a.a.j> future) {
        dialog.dismiss();
    }
}
