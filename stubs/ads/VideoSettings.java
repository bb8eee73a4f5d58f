package ads;

/**
 * Stand-in for the Mobile Ads SDK's video options of a native ad request.
 */
public class VideoSettings {
    public static class Builder {
        public VideoSettings build() {
            return new VideoSettings();
        }
    }
}
