package adinternal;

/**
 * Stand-in for the Mobile Ads SDK's internal mediation adapter creator.
 */
public class AdapterCreator {
}
