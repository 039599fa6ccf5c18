package app.clear.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b.g.i.y;

import com.dorratia.cleaner.activity.ClearActivity;

public class ClearItemAnimator extends b.o.a.k {


    public ClearItemAnimator(ClearActivity clearActivity) {

    }

    @Override
    public boolean c(RecyclerView.x holder) {

        y animator = b.g.i.u.a(holder.b_4);
        animator.a((float) 1);
        float offset = b.b.a.x.g.a();
        View view = animator.a.get();
        if (view != null) {
            view.animate().translationX(offset);
        }

        animator.a(300L);
        View animatedView = animator.a.get();
        if (animatedView != null) {
            animatedView.animate().start();
        }

        return true;
    }
}
