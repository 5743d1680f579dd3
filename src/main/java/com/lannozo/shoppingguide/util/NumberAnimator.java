package com.lannozo.shoppingguide.util;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.lannozo.shoppingguide.util.format.PriceFormatter;

/**
 * Animates a number shown in a text view.
 */
public class NumberAnimator {

    /**
     * Counts the text up from 0 to the number over the duration in milliseconds.
     */
    public static void animateNumber(final TextView textView, float number, long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, number);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText(PriceFormatter.formatPrice((Float) animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
