/*
 * Moves three icons vertically together by applying one integer animator value as the Y
 * translation of each, on every animation frame.
 */
package app.clear.listeners;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import com.dorratia.cleaner.activity.MainActivity;

public class IconAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final ImageView thirdIcon;

    /**
     * The three views are stored in order; the activity argument is not kept.
     */
    public IconAnimatorUpdateListener(MainActivity mainActivity, ImageView firstView, ImageView secondView, ImageView thirdView) {
        firstIcon = firstView;
        secondIcon = secondView;
        thirdIcon = thirdView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast requires an integer-valued animator such as one built with ValueAnimator.ofInt;
        // a float animator would throw ClassCastException here.
        int offset = (Integer) animator.getAnimatedValue();
        System.out.println(offset);
        // The same offset goes to all three icons, so they stay aligned in lockstep. For example,
        // a value of -20 lifts each of them 20 pixels.
        this.firstIcon.setTranslationY(offset);
        this.secondIcon.setTranslationY(offset);
        this.thirdIcon.setTranslationY(offset);
        this.firstIcon.requestLayout();
        this.secondIcon.requestLayout();
        this.thirdIcon.requestLayout();
    }
}
