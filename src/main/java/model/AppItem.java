package model;

/**
 * One app of the maker's app lists: its name, icon address and store link.
 */
public class AppItem {
    public String name;
    public String icon;
    public String link;

    /**
     * The three strings are stored as given, with no check.
     */
    public AppItem(String name, String icon, String link) {
        this.name = name;
        this.icon = icon;
        this.link = link;
    }
}
