/*
 * Supplies the two pages of a ringtone pager. A new fragment is created each time the pager asks
 * for a page: position 0 gets a RingtoneListFragment and any other position a SongListFragment.
 */
package app.ringtone;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class RingtonePagerAdapter extends FragmentPagerAdapter {
    public RingtoneListFragment listFragment;
    public RingtoneTab callback;

    public RingtonePagerAdapter(FragmentManager manager) {
        super(manager);
    }

    /**
     * Page 0 lists the system ringtones, page 1 the audio files on external storage.
     */
    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new RingtoneListFragment() : new SongListFragment();
    }

    @Override
    public int getCount() {
        // The count is fixed at two, so the pager only requests positions 0 and 1.
        return 2;
    }
}
