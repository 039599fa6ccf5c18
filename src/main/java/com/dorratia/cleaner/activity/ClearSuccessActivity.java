/*
 * Completion screen. It runs a `SuccessCountdownTimer` of 3000 ms with 1000 ms ticks. Both system
 * back and the on-screen back button open `MainActivity` with the boolean extra `enchale` set to
 * true, which `MainActivity` uses to hide its three icons, and then close this screen.
 */
package com.dorratia.cleaner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.activity.RewardActivity;
import app.clear.listeners.SuccessCountdownTimer;

import com.dorratia.cleaner.R;

public class ClearSuccessActivity extends RewardActivity {
    public ImageView backButton;

    /**
     * Static accessor that lets listener classes such as the countdown timer reach the back
     * button.
     */
    public static ImageView getBackButton(ClearSuccessActivity activity) {
        return activity.backButton;
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(ClearSuccessActivity.this, MainActivity.class);
        intent.putExtra("enchale", true);

        startActivity(intent);
        // Finishing removes this screen, so back from `MainActivity` does not return here.
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_clear_success);
        backButton = findViewById(R.id.back);

        new SuccessCountdownTimer(this, 3000L, 1000L).start();

        backButton.setOnClickListener(ClearSuccessActivity.this);
    }
}
