package app.animation;

/**
 * What AnimatorCallbackAdapter forwards an animation's start and end to.
 */
public interface AnimationCallback {
    /**
     * onStart runs as the animation begins, onEnd once it has finished.
     */
    void onStart();

    void onEnd();
}
