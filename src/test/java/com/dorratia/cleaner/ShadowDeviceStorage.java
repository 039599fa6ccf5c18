package com.dorratia.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowStorageManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host stand-in (Robolectric shadow) for the device's storage, which Robolectric lacks: StorageManager.getVolumes()
 * returns the internal volume (type 1, mounted, on this machine's disk, no fsUuid), and the StorageStatsManager of the
 * same context reports that disk's free and total bytes for StorageManager.UUID_DEFAULT.
 */
@Implements(StorageManager.class)
public class ShadowDeviceStorage extends ShadowStorageManager {
    @RealObject
    public StorageManager realManager;

    /**
     * Runs on every call and refreshes the stats from the host disk, so the byte counts match the
     * disk at that moment.
     */
    @Implementation
    protected List<VolumeInfo> getVolumes() {
        File disk = Environment.getExternalStorageDirectory();
        // StorageManager does not expose its context, so it is read by reflection. The stats must
        // be set on that same context's StorageStatsManager.
        Context context = ReflectionHelpers.getField(realManager, "mContext");
        shadowOf(context.getSystemService(StorageStatsManager.class))
                .setStorageDeviceFreeAndTotalBytes(StorageManager.UUID_DEFAULT, disk.getFreeSpace(), disk.getTotalSpace());
        VolumeInfo internal = new VolumeInfo(VolumeInfo.ID_PRIVATE_INTERNAL, VolumeInfo.TYPE_PRIVATE, null, null);
        internal.state = VolumeInfo.STATE_MOUNTED;
        internal.path = disk.getAbsolutePath();
        return Collections.singletonList(internal);
    }
}
