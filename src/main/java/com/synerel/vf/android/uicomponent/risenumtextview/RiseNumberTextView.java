package com.synerel.vf.android.uicomponent.risenumtextview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * A TextView whose number counts up from zero to the number given, then calls its end listener.
 */
public class RiseNumberTextView extends TextView {

    public interface OnEndListener {
        void onEnd();
    }

    private double number;
    private OnEndListener onEndListener;
    private boolean running;

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView withNumber(double number) {
        this.number = number;
        return this;
    }

    public RiseNumberTextView setOnEnd(OnEndListener listener) {
        onEndListener = listener;
        return this;
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, (float) number);
        animator.setDuration(1000L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(String.format(Locale.US, "%.2f", (Float) animation.getAnimatedValue()));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                running = false;
                setText(String.format(Locale.US, "%.2f", number));
                if (onEndListener != null) {
                    onEndListener.onEnd();
                }
            }
        });
        running = true;
        animator.start();
    }
}
