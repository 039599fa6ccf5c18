/*
 * Robolectric tests of ClearActivity's scan and clean flow. A granted scan sizes other apps' cache
 * files, a denied permission ends the screen, and an unpaid clean opens CleanDialog. A paid clean
 * deletes only the scanned files and opens the success screen, and back during a scan asks before
 * stopping. Files are written beside the app's own external cache folder, TestPlayStore sets up
 * the paid state, and the After method resets billing so each test starts unpaid.
 */
package com.dorratia.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.billing.TestPlayStore;
import app.dialog.CleanDialog;
import app.dialog.ScannerDialog;
import app.util.AppUtils;

import com.dorratia.cleaner.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ClearActivityTest {
    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void unpaid() {
        TestPlayStore.reset();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Unlike TestPlayStore.waitFor, this allows 40 seconds and advances simulated time by 50
        // ms per round, so timers inside the scan also run.
        long deadline = System.currentTimeMillis() + 40000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    // A file in another app's folder next to ours, found as JunkScanner finds it.
    File fileOf(String pkg, boolean cache, String name, int bytes) throws Exception {
        // The cache path contains this package's name, and the part after it is reused for the
        // other package, or files is used for non-cache files. For example, a cache dir ending in
        // /ourpkg/cache puts a cache file of com.other.one under /com.other.one/cache.
        String dir = app.getExternalCacheDir().getAbsolutePath();
        int index = dir.indexOf(app.getPackageName());
        String suffix = cache ? dir.substring(index + app.getPackageName().length()) : "files";
        File f = new File(new File(dir.substring(0, index) + pkg, suffix), name);
        // Parent folders are created so nested names like deep/b.bin work.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The file holds the given number of zero bytes, so its length is exactly bytes.
            out.write(new byte[bytes]);
        }
        return f;
    }

    ClearActivity scan() throws Exception {
        // Both storage permissions are granted before the activity starts, so the scan can run at
        // once.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ClearActivity activity = Robolectric.buildActivity(ClearActivity.class).setup().get();
        // The clean button becoming visible marks the scan as done.
        waitFor(() -> activity.cleanButton.getVisibility() == View.VISIBLE);
        return activity;
    }

    // The system's answer to the app's own permission request.
    static void answer(ClearActivity activity, int result) {
        // Answers the activity's own last request with the permissions it asked for, passing 1007
        // as the request code and the same result for two entries.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        activity.onRequestPermissionsResult(1007, asked, new int[]{result, result});
        // 400 simulated ms let the activity react to the answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    static Fragment shown(ClearActivity activity, Class<?> type) {
        // Idles first so that a fragment committed by a click is attached before the search.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void grantedScanSizesCacheFilesOfOtherAppsAndShowsCleanButton() throws Exception {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 40_000_000L;
        memory.availMem = 10_000_000L;
        // Fixed memory figures make the app cache entry predictable, with 75% of memory used.
        shadowOf((ActivityManager) app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        fileOf("com.other.one", true, "a.bin", 3000);
        fileOf("com.other.two", true, "deep/b.bin", 5000);
        ClearActivity activity = scan();
        // Waits until row 3 is bound, so all four rows can be checked.
        waitFor(() -> activity.recyclerView.findViewHolderForAdapterPosition(3) != null);
        // Item 1 sums both other-app cache files: 3000 + 5000.
        assertEquals(8000, activity.items.get(1).size);
        // With 10 of 40 million free, usedShare is 0.75 and usedShare squared times total is
        // 22,500,000, so the app cache entry must lie between 450,000 and 6,525,000, with one byte
        // of slack on each side.
        double usedShare = 1.0 - (double) memory.availMem / memory.totalMem;
        double usedShareSquaredTimesTotal = usedShare * usedShare * memory.totalMem;
        long appCache = activity.items.get(0).size;
        assertTrue(appCache >= (long) (0.02 * usedShareSquaredTimesTotal) - 1 && appCache <= (long) (0.29 * usedShareSquaredTimesTotal) + 1);
        for (int i = 0; i < 4; i++) {
            ClearActivity.ItemAdapter.ItemViewHolder row = (ClearActivity.ItemAdapter.ItemViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(i);
            String[] size = AppUtils.instance.formatSize(activity.items.get(i).size);
            // Each row shows its item's formatted number and unit and is marked checked.
            assertEquals(size[0] + size[1], row.sizeNumber.getText() + "" + row.sizeUnit.getText());
            assertEquals(View.VISIBLE, row.checked.getVisibility());
        }
    }

    @Test
    public void deniedPermissionShowsDialogWhoseButtonFinishes() throws Exception {
        // No permissions are granted here, so the request is answered with -1 for both entries.
        ClearActivity activity = Robolectric.buildActivity(ClearActivity.class).setup().get();
        answer(activity, -1);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // The controller's thread must still be null after the screen ends.
        assertEquals(null, activity.controller.thread);
    }

    @Test
    public void unpaidCleanOpensCleanDialogAndItsDismissalLeavesWarning() throws Exception {
        ClearActivity activity = scan();
        // An unpaid clean opens the dialog, and closing it leaves the warning text and all four
        // rows.
        activity.cleanButton.performClick();
        shown(activity, CleanDialog.class).getView().findViewById(R.id.clean_dialog_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Waiting to be cleaned up", activity.buttonText.getText().toString());
        assertEquals(4, activity.adapter.getItemCount());
    }

    @Test
    public void paidCleanDeletesExactlyTheScannedFilesAndOpensSuccess() throws Exception {
        // The paid state is set before the files exist and before the scan.
        TestPlayStore.makePaid();
        File a = fileOf("com.other.one", true, "a.bin", 3000);
        File b = fileOf("com.other.two", true, "deep/b.bin", 5000);
        // keep.bin sits in the other app's files folder rather than its cache, so it must survive
        // the clean.
        File kept = fileOf("com.other.one", false, "keep.bin", 100);
        ClearActivity activity = scan();
        activity.cleanButton.performClick();
        waitFor(activity::isFinishing);
        assertFalse(a.exists() || b.exists());
        assertTrue(kept.exists());
        assertEquals(0, activity.adapter.getItemCount());
        // One more simulated second lets the remove animations end, after which no rows remain
        // attached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, activity.recyclerView.getChildCount());
        assertEquals(ClearSuccessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backDuringScanAsksAndStopConfirmedFinishes() throws Exception {
        ClearActivity activity = Robolectric.buildActivity(ClearActivity.class).setup().get();
        // Back before any scan callback still shows ScannerDialog, and cancelling it keeps the
        // activity open for the rest of the test.
        activity.backButton.performClick(); // before any scan callback
        shown(activity, ScannerDialog.class).getView().findViewById(R.id.scanner_cancel).performClick();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The answer 0 grants both permissions and lets the scan start.
        answer(activity, 0);
        // Waits until a scan item exists whose status is not 2.
        waitFor(() -> activity.currentItem != null && activity.currentItem.status != 2);
        activity.backButton.performClick();
        // Confirming the stop must finish the activity.
        shown(activity, ScannerDialog.class).getView().findViewById(R.id.scanner_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
