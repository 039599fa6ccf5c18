/*
 * Junk-cleaning screen. It lists four junk categories, drives a scan through `JunkScanner` and a
 * cleanup through `CleanerThread`, and shows the bytes found as a size label plus one of three
 * background tiers. `onCreate` wires the views, builds the item list, attaches `ActivityCallback`
 * to the scanner, and asks for storage permission through `ClearStartListener`. The public static
 * accessors and setters let those listener classes read and change this activity's fields. Each
 * item's `status` drives its row: 1 shows a progress bar and 2 shows a check mark.
 */
package com.dorratia.cleaner.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import app.activity.RewardActivity;
import app.billing.BillingManager;
import app.clear.listeners.ActivityCallback;
import app.clear.listeners.ActivityFinishOnDismiss;
import app.clear.listeners.ClearCountdownTimer;
import app.clear.listeners.ClearDismissHandler;
import app.clear.listeners.ClearItemAnimator;
import app.clear.listeners.ClearRetryDismissListener;
import app.clear.listeners.ClearStartListener;
import app.clear.listeners.ClearTaskListener;
import app.dialog.CleanDialog;
import app.dialog.ScannerDialog;
import app.scan.CleanItem;
import app.scan.CleanerThread;
import app.scan.JunkScanner;
import app.scan.PermissionHelper;

import com.dorratia.cleaner.R;

import java.util.ArrayList;
import java.util.List;

public class ClearActivity extends RewardActivity {
    public ImageView circle;
    public TextView sizeNumber;
    public TextView sizeUnit;
    public RecyclerView recyclerView;
    public TextView description;
    public ImageView mainIcon;
    /**
     * Holds the same `CleanItem` objects as `adapter.items` in a separate list, because
     * `ItemAdapter.setItems` copies the list. A status change on an item therefore shows in both
     * lists.
     */
    public List<CleanItem> items;
    public JunkScanner controller;
    public LinearLayout cleanButton;
    public ItemAdapter adapter;
    public TextView buttonText;
    /**
     * Running total of bytes found. `refreshSizeDisplay` formats it and derives `sizeLevel` from
     * it.
     */
    public long totalBytes;
    /**
     * Tier 0, 1 or 2, set by `refreshSizeDisplay` and passed to `CleanDialog.setBgStyle` so the
     * dialogs match the screen's background.
     */
    public int sizeLevel = 0;
    public ImageView backgroundImage;
    public ImageView backButton;
    /**
     * While true, a press on the clean button starts a fresh scan instead of cleaning.
     */
    public boolean showingResult;
    public ImageView icon1;
    public ImageView icon2;
    public ImageView icon3;
    public ImageView icon4;
    /**
     * When this item's status is 2, the back button closes the screen at once instead of showing
     * `ScannerDialog`.
     */
    public CleanItem currentItem;

    /**
     * The static getters and setters that follow give listener classes access to the activity's
     * fields. Each setter returns the value it stored, so it can be used inside an expression.
     */
    public static TextView getDescription(ClearActivity activity) {
        return activity.description;
    }

    public static long getTotalBytes(ClearActivity activity) {
        return activity.totalBytes;
    }

    public static ImageView getMainIcon(ClearActivity activity) {
        return activity.mainIcon;
    }

    public static TextView getButtonText(ClearActivity activity) {
        return activity.buttonText;
    }

    public static ImageView getBackgroundImage(ClearActivity activity) {
        return activity.backgroundImage;
    }

    public static ImageView getIcon1(ClearActivity activity) {
        return activity.icon1;
    }

    public static ImageView getIcon2(ClearActivity activity) {
        return activity.icon2;
    }

    public static ImageView getIcon3(ClearActivity activity) {
        return activity.icon3;
    }

    public static ImageView getIcon4(ClearActivity activity) {
        return activity.icon4;
    }

    public static CleanItem getCurrentItem(ClearActivity activity) {
        return activity.currentItem;
    }

    public static ItemAdapter getAdapter(ClearActivity activity) {
        return activity.adapter;
    }

    public static LinearLayout getCleanButton(ClearActivity activity) {
        return activity.cleanButton;
    }

    /**
     * Spins `circle` a full turn every 2000 ms with a linear interpolator and repeats without end.
     * The animator is not kept in a field.
     */
    public static void startCircleRotation(ClearActivity activity) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(activity.circle, "rotation", 0.0f, 360.0f);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.setDuration(2000);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    public static JunkScanner getController(ClearActivity activity) {
        return activity.controller;
    }

    public static ImageView getBackButton(ClearActivity activity) {
        return activity.backButton;
    }

    public static void beginCleaning(ClearActivity activity) {
        activity.startCleaning();
    }

    public static void startPulse(ClearActivity activity) {
        activity.pulseIcon();
    }

    public static long setTotalBytes(ClearActivity activity, long totalBytes) {
        activity.totalBytes = totalBytes;
        return totalBytes;
    }

    public static int setSizeLevel(ClearActivity activity, int sizeLevel) {
        activity.sizeLevel = sizeLevel;
        return sizeLevel;
    }

    public static boolean setShowingResult(ClearActivity activity, boolean showingResult) {
        activity.showingResult = showingResult;
        return showingResult;
    }

    public static CleanItem setCurrentItem(ClearActivity activity, CleanItem item) {
        activity.currentItem = item;
        return item;
    }

    /**
     * Replaces `items` with four new entries, categories 1 to 4, all at status 0, and passes a
     * copy to the adapter. `adapter` must already exist, because the list is pushed to it at the
     * end.
     */
    public final void buildItemList() {
        List<CleanItem> list = new ArrayList<>();

        CleanItem item = new CleanItem();
        item.iconRes = R.mipmap.cache_icon_1;
        item.title = ClearActivity.this.getString(R.string.clear_item_text01);
        // Status 0 shows neither the progress bar nor the check mark in the row.
        item.status = 0;
        item.category = 1;
        list.add(item);

        item = new CleanItem();
        item.iconRes = R.mipmap.rubbish_icon_1;
        item.title = ClearActivity.this.getString(R.string.clear_item_text02);
        item.status = 0;
        item.category = 2;
        list.add(item);

        item = new CleanItem();
        item.iconRes = R.mipmap.residue_icon_1;
        item.title = ClearActivity.this.getString(R.string.clear_item_text03);
        item.status = 0;
        item.category = 3;
        list.add(item);

        item = new CleanItem();
        item.iconRes = R.mipmap.garbage_icon_1;
        item.title = ClearActivity.this.getString(R.string.clear_item_text04);
        item.status = 0;
        item.category = 4;
        list.add(item);

        items = list;

        adapter.setItems(items);
    }

    /**
     * Back always shows `CleanDialog` in the current tier's style, and `ClearRetryDismissListener`
     * handles what happens when it closes. For users with any purchase,
     * `VipHelper.handleBackPress` runs first, and the dialog is still shown afterwards.
     */
    @Override
    public void onBackPressed() {
        if (BillingManager.getInstance().hasAnyPurchases()) {
            VipHelper.handleBackPress();
        }

        CleanDialog dialog = new CleanDialog();
        dialog.setBgStyle(sizeLevel);
        dialog.addOnDismissListener(new ClearRetryDismissListener(this));
        dialog.showFromActivity();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clean_button) {
            String label = buttonText.getText().toString();
            Log.e("s", "button:" + label);
            // The `wait_click` event is logged only when the button shows exactly this label.
            if (label.equals("Waiting to be cleaned up")) {
                AppUtils.instance.logEvent("wait_click", BillingManager.packageName);
            }
            // After a result has been shown, the button restarts the flow. It hides itself, clears
            // the flag, rebuilds fresh status-0 items and hands them to the scanner.
            if (showingResult) {
                cleanButton.setVisibility(View.GONE);
                showingResult = false;
                buildItemList();
                controller.start(items);
                return;
            }

            // Users with no purchase see `CleanDialog` first, and `ClearDismissHandler` reacts
            // when it closes.
            if (!BillingManager.getInstance().hasAnyPurchases()) {
                StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
                long blockSize = statFs.getBlockSizeLong();
                long blocks = statFs.getBlockCountLong();
                long total = (blocks * blockSize);

                ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();

                mActivityManager.getMemoryInfo(mi);

                CleanDialog dialog = new CleanDialog();
                dialog.setBgStyle(sizeLevel);
                dialog.addOnDismissListener(new ClearDismissHandler(this));
                dialog.showFromActivity();
            } else {
                // Users with a purchase skip the dialog and clean straight away.
                startCleaning();
            }
        } else if (v.getId() == R.id.back) {
            // Once the current item has reached status 2, back closes the screen directly.
            // Otherwise `ScannerDialog` opens, and `ActivityFinishOnDismiss` reacts to its
            // dismissal.
            if (currentItem != null && currentItem.status == 2) {
                finish();
                return;
            }
            final ScannerDialog dialog = new ScannerDialog();
            dialog.addOnDismissListener(new ActivityFinishOnDismiss(this, dialog));

            dialog.showFromActivity();
        }
    }

    /**
     * Resets every row to status 0 and redraws the list, then hides the button and runs a new
     * `CleanerThread` on its own `Thread`, reporting to `ClearTaskListener`. The loop changes
     * `adapter.items` while the thread receives `this.items`; both lists hold the same objects, so
     * the reset reaches both.
     */
    public final void startCleaning() {
        for (CleanItem item : adapter.items) {
            item.status = 0;
        }
        adapter.notifyDataSetChanged();
        cleanButton.setVisibility(View.GONE);
        CleanerThread cleaner = new CleanerThread();
        cleaner.callback = new ClearTaskListener(this);
        List<CleanItem> items = this.items;
        // Only start a worker thread if none is running yet
        if (cleaner.worker == null) {
            cleaner.cancelled = false;
            cleaner.items = items;
            cleaner.worker = new Thread(cleaner);
            cleaner.worker.start();
        }
    }

    /**
     * Pulses `mainIcon` from scale 1.0 to 1.2 and back on both axes together. The set's 1000 ms
     * duration applies to each child, and each child repeats without end.
     */
    public final void pulseIcon() {
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mainIcon, "scaleX", 1.0f, 1.2f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mainIcon, "scaleY", 1.0f, 1.2f, 1.0f);
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);
        animatorSet.setDuration(1000);
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.start();
    }

    /**
     * Views are looked up before anything that reads them. The adapter is created before
     * `buildItemList`, which pushes items into it. The scanner's listener is attached before
     * storage permission is requested.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_clear);

        circle = findViewById(R.id.circle);
        sizeNumber = findViewById(R.id.size_number);
        LinearLayout linearLayout = findViewById(R.id.linearLayout);
        sizeUnit = findViewById(R.id.size_unit);
        description = findViewById(R.id.desc);
        ImageView imageView2 = findViewById(R.id.imageView2);
        recyclerView = findViewById(R.id.recycler_view);
        cleanButton = findViewById(R.id.clean_button);
        backgroundImage = findViewById(R.id.background);
        backButton = findViewById(R.id.back);
        buttonText = findViewById(R.id.text);
        mainIcon = findViewById(R.id.icon);

        // Countdown of 3000 ms in 1000 ms ticks; `ClearCountdownTimer` receives this activity.
        new ClearCountdownTimer(this, 3000L, 1000L).start();

        backButton.setOnClickListener(ClearActivity.this);
        icon1 = findViewById(R.id.icon_1);
        icon2 = findViewById(R.id.icon_2);
        icon3 = findViewById(R.id.icon_3);
        icon4 = findViewById(R.id.icon_4);

        // The clean button starts hidden.
        cleanButton.setVisibility(View.GONE);
        cleanButton.setOnClickListener(ClearActivity.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new ClearItemAnimator(this));
        adapter = new ItemAdapter();
        recyclerView.setAdapter(adapter);
        buildItemList();
        controller = new JunkScanner();
        controller.listener = new ActivityCallback(this);

        PermissionHelper.requestStoragePermissions(new ClearStartListener(this));

    }

    /**
     * Formats `totalBytes` into a number and a unit label, then picks the tier: at least 500 MiB
     * (524,288,000 bytes) gives level 2, at least 200 MiB (209,715,200 bytes) gives level 1, and
     * anything else gives level 0. For example, 300 MiB is level 1 and uses `clear_button_1` and
     * `clear_bg_1`. Both thresholds fit in an `int`.
     */
    public static void refreshSizeDisplay(ClearActivity activity) {
        String[] sizeStr = AppUtils.instance.formatSize(activity.totalBytes);
        activity.sizeNumber.setText(sizeStr[0]);
        activity.sizeUnit.setText(sizeStr[1]);
        long totalBytes = activity.totalBytes;
        if (totalBytes >= 500 * 1024 * 1024) {
            activity.cleanButton.setBackgroundResource(R.mipmap.clear_button_2);
            activity.backgroundImage.setImageResource(R.mipmap.clear_bg_2);
            activity.sizeLevel = 2;
        } else if (totalBytes >= 200 * 1024 * 1024) {
            activity.cleanButton.setBackgroundResource(R.mipmap.clear_button_1);
            activity.backgroundImage.setImageResource(R.mipmap.clear_bg_1);
            activity.sizeLevel = 1;
        } else {
            activity.cleanButton.setBackgroundResource(R.mipmap.clear_button);
            activity.backgroundImage.setImageResource(R.mipmap.clear_bg);
            activity.sizeLevel = 0;
        }
    }

    /**
     * Shows one row per `CleanItem`: its icon, its title, and its remaining size (`size -
     * cleanedSize`). For example, size 10 MB with 4 MB cleaned shows the formatted 6 MB.
     */
    public class ItemAdapter extends RecyclerView.Adapter {
        public List<CleanItem> items = new ArrayList<>();

        public void setItems(List<CleanItem> items) {
            // Copies the list, so later changes to the caller's list do not affect the adapter
            // until `setItems` is called again.
            this.items = new ArrayList<>(items);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            if (items == null) return 0;
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with `attachToRoot` false, because `RecyclerView` attaches the row itself.
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clear, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The cast holds because `onCreateViewHolder` only creates `ItemViewHolder` instances.
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            CleanItem item = items.get(position);
            String[] size = AppUtils.instance.formatSize(item.size - item.cleanedSize);
            holder.icon.setImageResource(item.iconRes);
            holder.title.setText(item.title);
            holder.sizeNumber.setText(size[0]);
            holder.sizeUnit.setText(size[1]);
            // Status 1 shows the progress bar and status 2 shows the check mark; at most one of
            // them is visible at a time.
            holder.progress.setVisibility(item.status == 1 ? View.VISIBLE : View.GONE);
            holder.checked.setVisibility(item.status == 2 ? View.VISIBLE : View.GONE);
        }

        /**
         * Looks up the row's child views once, so binding does not search the layout again.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public TextView sizeNumber;
            public TextView sizeUnit;
            public TextView title;
            public ImageView icon;
            public ImageView checked;
            public ProgressBar progress;

            public ItemViewHolder(View v) {
                super(v);
                sizeNumber = v.findViewById(R.id.size_number);
                sizeUnit = v.findViewById(R.id.size_unit);
                title = v.findViewById(R.id.title);
                icon = v.findViewById(R.id.imageView);
                checked = v.findViewById(R.id.checked);
                progress = v.findViewById(R.id.progress);
            }
        }
    }
}
