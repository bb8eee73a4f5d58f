/*
 * Holds one ringtone's display title and its file path, which may be null.
 */
package app.ringtone;

public class RingtoneItem {
    public String path;
    public String title;

    public RingtoneItem(String title, String path) {
        this.title = title;
        this.path = path;
    }
}
