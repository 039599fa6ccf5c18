/*
 * Reports the start and end of one row's remove animation to its ClearItemAnimator; a cancelled
 * animation reports nothing.
 */
package app.clear.listeners;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;

public class ClearItemRemoveListener implements ViewPropertyAnimatorListener {

    public final ClearItemAnimator animator;
    public final RecyclerView.ViewHolder holder;

    public ClearItemRemoveListener(ClearItemAnimator clearItemAnimator, RecyclerView.ViewHolder viewHolder) {
        animator = clearItemAnimator;
        holder = viewHolder;
    }

    @Override
    public void onAnimationStart(View view) {
        animator.dispatchRemoveStarting(holder);
    }

    @Override
    public void onAnimationEnd(View view) {
        // Clears the listener and the sideways shift before reporting the end, so a reused view
        // neither fires these callbacks again nor appears offset.
        view.animate().setListener(null);
        view.setTranslationX(0);
        animator.dispatchRemoveFinished(holder);
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
