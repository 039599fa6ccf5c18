package app.clear.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.util.AppUtils;

import com.dorratia.cleaner.activity.ClearActivity;

/**
 * Item animator whose removals slide the row off to the right by one screen width over 300 ms.
 */
public class ClearItemAnimator extends DefaultItemAnimator {


    public ClearItemAnimator(ClearActivity clearActivity) {

    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {

        ViewPropertyAnimatorCompat animator = ViewCompat.animate(holder.itemView);
        // Alpha stays at 1, so the row moves fully opaque instead of fading.
        animator.alpha(1f);
        // Shifting by the full screen width takes the row entirely out of view, e.g. 1080 px on a
        // 1080 px wide screen.
        float offset = AppUtils.instance.getScreenWidth();
        View view = holder.itemView;
        if (view != null) {
            view.animate().translationX(offset);
        }

        animator.setDuration(300L);
        animator.setListener(new ClearItemRemoveListener(this, holder));
        View animatedView = holder.itemView;
        if (animatedView != null) {
            animatedView.animate().start();
        }

        // Returning true asks RecyclerView for a later runPendingAnimations call.
        return true;
    }
}
