package adinternal;

/**
 * Stand-in for the Mobile Ads SDK's internal registry that holds the ad client factory.
 */
public class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();
    public final AdClientFactory clientFactory = new AdClientFactory();
}
