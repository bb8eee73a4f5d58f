package adinternal;

/**
 * Stand-in for the Mobile Ads SDK's internal ad client factory.
 */
public class AdClientFactory {
}
