/*
 * Runnable queued by dismissWhenReady; it dismisses the fragment only if it is still attached, not
 * being removed and has a fragment manager.
 */
package app.ui;

public class DismissDialogTask implements Runnable {
    public final BaseDialogFragment fragment;

    public DismissDialogTask(BaseDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        if ((!this.fragment.isDetached()) && (!this.fragment.isRemoving()) && (this.fragment.getFragmentManager() != null))
            this.fragment.dismiss();
    }
}
