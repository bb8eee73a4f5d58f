/*
 * Holds integer constants named after font-related attributes; all of them are fixed at compile
 * time except alpha.
 */
package app.resources;

public final class FontAttrs {
   public static final int alpha;
   public static final int font = 2130903341;
   public static final int fontProviderAuthority = 2130903344;
   public static final int fontProviderCerts = 2130903345;
   public static final int fontProviderFetchStrategy = 2130903346;
   public static final int fontProviderFetchTimeout = 2130903347;
   public static final int fontProviderPackage = 2130903348;
   public static final int fontProviderQuery = 2130903349;
   public static final int fontStyle = 2130903350;
   public static final int fontVariationSettings = 2130903351;
   public static final int fontWeight = 2130903352;
   public static final int ttcIndex = 2130903793;

   static {
      // Because alpha is assigned in the static block, it is not a compile-time constant, so other
      // classes read it at run time and trigger this class's initialization instead of inlining
      // the number.
      alpha = 2130903083;
   }
}
