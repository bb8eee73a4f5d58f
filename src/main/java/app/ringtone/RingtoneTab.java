package app.ringtone;

/**
 * Type of RingtoneListHolder's tab callback field.
 */
public interface RingtoneTab {
}
