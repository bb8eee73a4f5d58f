package nativeformats;

/**
 * Stand-in for the Mobile Ads SDK's native ad base type and its image asset.
 */
public abstract class NativeAdBase {
    public abstract static class Image {
    }
}
