/*
 * Receives value animator updates and takes no action on them.
 */
package app.ui;

import android.animation.ValueAnimator;

public class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
