/*
 * Home screen. It shows free and total space of a storage volume, read through reflection on
 * `StorageManager`'s volume list. It also shows a count-up number between 70 and 80, a spinning
 * image, three bobbing icons and a banner ad. The clear button opens `ClearActivity`, the VIP icon
 * opens `SubsribeActivity`, and back opens `ConfirmDialog`. When the `enchale` extra is true, as
 * `ClearSuccessActivity` sends it, the three icons start hidden.
 */
package com.dorratia.cleaner.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.os.storage.StorageManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppUtils;

import app.ads.AdConfig;
import app.activity.RewardActivity;
import app.billing.BillingManager;
import app.clear.listeners.IconAnimatorUpdateListener;
import app.clear.listeners.MainDismissListener;
import app.dialog.ConfirmDialog;

import com.dorratia.cleaner.R;
import com.dorratia.cleaner.weidget.TextViewRunNumber;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class MainActivity extends RewardActivity {

    /**
     * Starts as 1024 for binary units; `loadStorageInfo` switches it to 1000 on API 26 and above,
     * and it stays 1000 from then on.
     */
    public float unitDivisor = 1024f;
    public String[] units = {"B", "KB", "MB", "GB", "TB"};
    public TextView storageText;
    public LinearLayout clearButton;
    /**
     * `minRandom` and `maxRandom` are inclusive bounds for `randomNumber`.
     */
    public int minRandom = 70;
    public int maxRandom = 80;
    public boolean fromClearSuccess;
    public ImageView rotatingImage;
    public AnimatorSet iconAnimator;
    public ImageView icon1;
    public ImageView icon2;
    public ImageView icon3;
    public TextViewRunNumber numberView;
    public ImageView vipIcon;
    public int randomNumber;

    /**
     * Asks `StorageStatsManager` for a volume's total bytes. A null uuid maps to
     * `StorageManager.UUID_DEFAULT`, and any other value is parsed as a `UUID`. Any of the listed
     * failures returns 0, which `loadStorageInfo` treats as "fall back to the path's
     * `getTotalSpace`".
     */
    @SuppressLint("NewApi")
    public long queryTotalBytes(String uuid) {
        try {
            final StorageStatsManager stats =
                    this.getSystemService(StorageStatsManager.class);
            UUID storageUUID = uuid == null ? StorageManager.UUID_DEFAULT : UUID.fromString(uuid);
            return stats.getTotalBytes(storageUUID);
        } catch (NoSuchFieldError | NoClassDefFoundError | NullPointerException | IOException e) {
            e.printStackTrace();
        }
        return 0;

    }

    /**
     * Walks the volumes returned by the hidden `getVolumes` method and reads each one's `type`
     * field. For a type 1 volume, it finds the total size, subtracts the path's free space, and
     * writes "free/total" into `storageText`. A type 0 volume only adds to the totals that are
     * logged. Any exception stops the loop and prints the stack trace; `storageText` keeps
     * whatever text it already had.
     */
    public void loadStorageInfo() {
        long total = 0;
        long used = 0;//已使用的内存

        StorageManager sm = (StorageManager) getSystemService(Context.STORAGE_SERVICE);
        try {
            @SuppressLint("PrivateApi")
            Method getVolumes = StorageManager.class.getDeclaredMethod("getVolumes");
            List<Object> volumes = (List<Object>) getVolumes.invoke(sm);
            for (Object volume : volumes) {
                Field field = volume.getClass().getField("type");
                int type = field.getInt(volume);
                Log.d("MainActivity", "type: " + type);
                long primaryStorageSize = 0;
                long primaryUsed = 0;

                if (type == 1) {
                    // API 26 及以上可以通过UUID计算总大小
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Decimal units from here on. For example, 128,000,000,000 bytes is
                        // divided by 1000 three times and formats as " 128.00 GB".
                        unitDivisor = 1000f;
                        Method getUuid_method = volume.getClass().getDeclaredMethod("getFsUuid");
                        String uuid = (String) getUuid_method.invoke(volume);
                        primaryStorageSize = queryTotalBytes(uuid);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                        Method getPrimaryStorageSize_method = StorageManager.class.getMethod("getPrimaryStorageSize");
                        primaryStorageSize = (long) getPrimaryStorageSize_method.invoke(sm);
                    }

                    Method isMountedReadable = volume.getClass().getDeclaredMethod("isMountedReadable");
                    Boolean readable = (Boolean) isMountedReadable.invoke(volume);
                    // Unboxing a null result would throw; the outer `catch` absorbs that.
                    if (readable) {
                        Method getPath = volume.getClass().getDeclaredMethod("getPath");
                        File file = (File) getPath.invoke(volume);
                        // A size of 0 means neither API call gave a value, so the path's
                        // file-system capacity is used instead.
                        if (primaryStorageSize == 0) primaryStorageSize = file.getTotalSpace();

                        Log.d("MainActivity", "剩余总内存：" + formatSize(file.getTotalSpace(), unitDivisor)
                                + "\n可用内存：" + formatSize(file.getFreeSpace(), unitDivisor)
                                + "\n已用内存：" + formatSize(file.getTotalSpace() - file.getFreeSpace(), unitDivisor));
                        // Used space is the chosen total minus the path's free space. When the
                        // total came from `queryTotalBytes` rather than the path, used space also
                        // covers any gap between the two.
                        primaryUsed = primaryStorageSize - file.getFreeSpace();
                        used += primaryUsed;

                        total += primaryStorageSize;
                        Log.d("MainActivity", "total" + total);
                    }


                    String totalSize = formatSize(primaryStorageSize, unitDivisor);
                    String usedSize = formatSize(primaryUsed, unitDivisor);
                    // If the volume is not readable, `primaryUsed` stays 0, so the text shows free
                    // equal to total.
                    String freeSize = formatSize(primaryStorageSize - primaryUsed, unitDivisor);
                    Log.d("MainActivity", "totalSize = " + totalSize + " ,used(with system) = " + usedSize + " ,free = " + freeSize);
                    storageText.setText(freeSize + "/" + totalSize);
                } else if (type == 0) {
                    Method isMountedReadable = volume.getClass().getDeclaredMethod("isMountedReadable");

                    Boolean readable = (Boolean) isMountedReadable.invoke(volume);
                    if (readable) {
                        Method getPath = volume.getClass().getDeclaredMethod("getPath");
                        File file = (File) getPath.invoke(volume);
                        used += file.getTotalSpace() - file.getFreeSpace();
                        total += file.getTotalSpace();
                    }

                }
            }
            // The summary log always uses divisor 1000, whatever `unitDivisor` holds.
            Log.d("MainActivity", "总内存 total = " + formatSize(total, 1000f) + " ,已用 used(with system) = " + formatSize(used, 1000f)
                    + "\n可用 available = " + formatSize(total - used, 1000f));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.addOnDismissListener(new MainDismissListener(this, dialog));
        dialog.showFromActivity();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clear) {
            startActivity(new Intent(this, ClearActivity.class));
        } else if (v.getId() == R.id.vip_icon) {
            this.startActivity(new Intent(this, SubsribeActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_main);
        AppUtils.instance.logEvent("main_view", BillingManager.packageName);
        icon1 = findViewById(R.id.main_icon_1);
        icon2 = findViewById(R.id.main_icon_2);
        icon3 = findViewById(R.id.main_icon_3);
        storageText = findViewById(R.id.textView5);
        clearButton = findViewById(R.id.clear);
        rotatingImage = findViewById(R.id.img);
        vipIcon = findViewById(R.id.vip_icon);
        numberView = findViewById(R.id.textView2);

        // The default is the field's current value, which is false on a new instance.
        if (getIntent() != null)
            fromClearSuccess = getIntent().getBooleanExtra("enchale", fromClearSuccess);

        if (fromClearSuccess) {
            icon1.setVisibility(View.GONE);
            icon2.setVisibility(View.GONE);
            icon3.setVisibility(View.GONE);
        }
        clearButton.setOnClickListener(this);
        vipIcon.setOnClickListener(this);
        loadStorageInfo();

        // The gradient width is estimated as text size times character count, not measured.
        // `CLAMP` keeps the end colour past that width.
        int length = numberView.getText().length();
        float width = numberView.getPaint().getTextSize() * length;
        Shader textShader = new LinearGradient(0, 0, width, 0,
                Color.parseColor("#28E0CF"), Color.parseColor("#EFEEFF"),
                Shader.TileMode.CLAMP);
        numberView.getPaint().setShader(textShader);
        numberView.invalidate();  // 刷新视图

        // `Math.random()` is in [0, 1); multiplying by 11 and truncating gives 0 to 10, and adding
        // 70 gives 70 to 80. For example, 0.999 × 11 = 10.989, which truncates to 10 and gives 80.
        randomNumber = minRandom + (int) (Math.random() * (maxRandom - minRandom + 1));

        // One full turn every 1000 ms, repeated without end.
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(rotatingImage, "rotation", 0f, 360f);
        rotateAnimator.setDuration(1000);  // 设置动画时长（毫秒）
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);  // 无限循环旋转
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();
        numberView.setNumberString("" + randomNumber, 0);
        numberView.setRunCount(100);
        numberView.startRun();

        // The banner uses `AdConfig.rewardUnitId` as its unit id and is added to `ad_layout` at
        // full width before the request is loaded.
        AdView adView = new AdView(this);
        adView.setAdUnitId(AdConfig.rewardUnitId);
        adView.setAdSize(AdSize.FULL_BANNER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((ViewGroup) findViewById(R.id.ad_layout)).addView(adView, layoutParams);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // `iconAnimator` is only assigned in `onResume`, so this call relies on `onResume` having
        // run at least once.
        iconAnimator.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cancelling the previous set first keeps repeated resumes from stacking animations.
        if (iconAnimator != null) {
            iconAnimator.cancel();
        }
        iconAnimator = new AnimatorSet();

        // Runs integer values 0 → -25 → 0 forever; `IconAnimatorUpdateListener` receives each
        // value along with the three icons. The set's 4000 ms duration applies to this child.
        ValueAnimator progressAnimator = ObjectAnimator.ofInt(new int[]{0, -25, 0});
        progressAnimator.addUpdateListener(new IconAnimatorUpdateListener(this, icon1, icon2, icon3));
        progressAnimator.setRepeatMode(ValueAnimator.RESTART);
        progressAnimator.setRepeatCount(ValueAnimator.INFINITE);
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        iconAnimator.setDuration(4000);
        iconAnimator.play(progressAnimator);
        iconAnimator.start();
    }

    /**
     * Divides while the size is strictly greater than the divisor and a larger unit remains, so TB
     * is the largest unit used. For example, 1536 with 1024 becomes 1.5 and returns " 1.50 KB",
     * while exactly 1024 stays " 1024.00 B". The result has a leading space, and its decimal
     * separator follows the default locale.
     */
    public final String formatSize(float size, float unitDivisor) {
        int unitIndex = 0;

        while (size > unitDivisor && unitIndex < units.length - 1) {
            size /= unitDivisor;
            unitIndex++;
        }

        return String.format(Locale.getDefault(), " %.2f %s", size, units[unitIndex]);
    }

}
