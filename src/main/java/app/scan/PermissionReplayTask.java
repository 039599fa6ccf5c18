/*
 * Main-thread Runnable that passes the current grant codes to the callback, cast to
 * PermissionResultHandler, when every permission was already held at request time.
 */
package app.scan;

public final class PermissionReplayTask implements Runnable {
    public final PermissionHelper.Callback callback;
    public final String[] permissions;
    public final int[] grantResults;

    public PermissionReplayTask(PermissionHelper.Callback cb, String[] perms, int[] results) {
        callback = cb;
        permissions = perms;
        grantResults = results;
    }

    @Override
    public void run() {
        ((PermissionResultHandler) callback).onPermissionResult(permissions, grantResults);
    }
}
