package model;

/**
 * One theme video of the theme picker.
 */
public class VideoItem {
    public String videoUrl;

    /**
     * The address is kept as given, with no check. The field stays public and writable.
     */
    public VideoItem(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
