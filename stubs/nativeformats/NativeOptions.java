package nativeformats;

import ads.VideoSettings;

/**
 * Stand-in for the Mobile Ads SDK's native ad options.
 */
public class NativeOptions {
    public final VideoSettings videoOptions;

    public NativeOptions(VideoSettings videoOptions) {
        this.videoOptions = videoOptions;
    }

    public static class Builder {
        public VideoSettings videoOptions;

        public NativeOptions build() {
            return new NativeOptions(videoOptions);
        }
    }
}
