package com.talnetro.workapps.widget;

import android.view.animation.Animation;

/**
 * AnimationListener with empty callbacks; override only what is needed.
 */
public class SimpleAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
