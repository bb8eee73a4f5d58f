package utils;

/**
 * Stand-in for the app's string decoder. It decodes nothing: every hidden string comes back empty,
 * so the loaders behind it report failure.
 */
public class StringCipher {
    public static String decrypt(String encoded) {
        return "";
    }
}
