package app.scan;

public final class PermissionReplayTask implements Runnable {
    public final PermissionHelper2.Callback callback;
    public final String[] permissions;
    public final int[] grantResults;

    public PermissionReplayTask(PermissionHelper2.Callback cb, String[] perms, int[] results) {
        callback = cb;
        permissions = perms;
        grantResults = results;
    }

    @Override
    public void run() {
        PermissionHelper2.Callback cb = callback;
        String[] perms = permissions;
        int[] results = grantResults;
        ((PermissionResultHandler) cb).onPermissionResult(perms, results);
    }
}
