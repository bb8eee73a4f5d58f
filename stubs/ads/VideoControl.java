package ads;

/**
 * Stand-in for the Mobile Ads SDK's video controller of a native ad.
 */
public class VideoControl {
    public boolean videoContent;
    public VideoLifecycleCallbacks callbacks;

    public void setCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public boolean hasVideoContent() {
        return videoContent;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
