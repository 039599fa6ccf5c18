/*
 * Main-thread Runnable, posted 300 ms after a system permission result, that passes the
 * permissions and grant codes to the callback cast to PermissionResultHandler.
 */
package app.scan;

public final class PermissionRetryTask implements Runnable {
    public final PermissionHelper.Callback callback;
    public final String[] permissions;
    public final int[] grantResults;

    public PermissionRetryTask(PermissionHelper.Callback cb, String[] perms, int[] results) {
        callback = cb;
        permissions = perms;
        grantResults = results;
    }

    @Override
    public void run() {
        ((PermissionResultHandler) callback).onPermissionResult(permissions, grantResults);
    }
}
