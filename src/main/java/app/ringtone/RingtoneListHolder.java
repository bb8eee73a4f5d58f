package app.ringtone;

import o0.j_2;
import o0.q_2;

/**
 * Holds a fragment and tab callback; both fields stay null until assigned externally.
 */
public class RingtoneListHolder extends q_2 {
    public RingtoneListFragment listFragment;
    public RingtoneTab callback;

    public RingtoneListHolder(j_2 manager) {
        super(manager);
    }
}
