/*
 * Guide screen with an auto-scrolling `ViewPager`. Both the button and system back open
 * `SubsribeActivity` and close this screen. `onPause` stops scrolling by setting `paused`,
 * removing the pending task and dropping it. `onResume`, only after such a pause, recreates the
 * task and posts it again after 2800 ms.
 */
package com.dorratia.cleaner.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.util.AppUtils;

import app.activity.RewardActivity;
import app.scroll.AutoScrollHelper;
import app.scroll.AutoScrollTask;

import com.dorratia.cleaner.R;

public class GuidePaymentActivityt extends RewardActivity {

    /**
     * Created in `onCreate`. The pause and resume handlers change its `paused`, `handler` and
     * `scrollTask` fields directly.
     */
    public AutoScrollHelper autoScroller;

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, SubsribeActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button) {
            startActivity(new Intent(this, SubsribeActivity.class));
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_guide_payment_activityt);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "roboto_black.ttf");
        TextView title = findViewById(R.id.textView4);
        title.setTypeface(typeface);

        ViewPager viewPager = findViewById(R.id.view_pager);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
        // Each side margin is screen width × 0.5 / 4.5, about 11% of the width. On a 1080 px wide
        // screen, that is 540 / 4.5 = 120 px per side.
        layoutParams.leftMargin = (int) (AppUtils.instance.getScreenWidth() * 0.5f / 4.5);
        layoutParams.rightMargin = (int) (AppUtils.instance.getScreenWidth() * 0.5f / 4.5);

        autoScroller = new AutoScrollHelper(viewPager);

        FrameLayout frameLayout = findViewById(R.id.viewPager);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) frameLayout.getLayoutParams();
        // The pager container's height is 20% of the screen height; for example, a 2000 px tall
        // screen gives 400 px.
        lp.height = (int) (getScreenHeight() * 0.2f);
        frameLayout.setLayoutParams(lp);

        TextView button = findViewById(R.id.button);
        // The cast requires the button's background in the layout to be an `AnimationDrawable`.
        // Frames then cross-fade out over 2000 ms.
        AnimationDrawable animationDrawable = (AnimationDrawable) button.getBackground();
        animationDrawable.setExitFadeDuration(2000);
        animationDrawable.start();

        button.setOnClickListener(GuidePaymentActivityt.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the queued task and setting it to null lets `onResume` build a fresh one.
        autoScroller.paused = true;
        autoScroller.handler.removeCallbacks(autoScroller.scrollTask);
        autoScroller.scrollTask = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reposts only when `onPause` set the flag, so the first resume after creation posts
        // nothing here.
        if (autoScroller.paused) {
            autoScroller.paused = false;
            if (autoScroller.scrollTask == null) {
                autoScroller.scrollTask = new AutoScrollTask(autoScroller);
            }
            autoScroller.handler.postDelayed(autoScroller.scrollTask, 2800L);
        }
    }
}
