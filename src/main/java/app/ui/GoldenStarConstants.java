/*
 * Holds a single integer constant under the name golden_stars.
 */
package app.ui;

public final class GoldenStarConstants {
    public static final int golden_stars = 2131034209;
}
