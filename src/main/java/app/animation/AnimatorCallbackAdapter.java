/*
 * Forwards an Animator's start and end events to an AnimationCallback's onStart and onEnd; cancel
 * and repeat events keep the adapter's empty defaults.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
   public final AnimationCallback callback;

   public AnimatorCallbackAdapter(AnimationCallback callback) {
      this.callback = callback;
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      this.callback.onEnd();
   }

   @Override
   public void onAnimationStart(Animator animation) {
      this.callback.onStart();
   }
}
