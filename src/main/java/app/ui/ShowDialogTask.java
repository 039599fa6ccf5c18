package app.ui;

public class ShowDialogTask implements Runnable {
    public final BaseDialogFragment fragment;

    public ShowDialogTask(BaseDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        if ((!this.fragment.isDetached()) && (!this.fragment.isRemoving()) && (this.fragment.getFragmentManager() != null))
            this.fragment.dismiss();
    }
}
