package app.ringtone;

/**
 * Type of RingtonePagerAdapter's tab callback field.
 */
public interface RingtoneTab {
}
