/*
 * Robolectric tests for the ringtone screen, with two tabs: system tones, which come from
 * MediaProvider, and songs, which come from files on external storage. setUp writes the files,
 * resets MediaProvider's static state, and gives it two internal tone rows. It then registers the
 * provider under the "media" authority, builds the activity and waits until both fragments have
 * adapters. Tapping a tone plays it. The set button opens a dialog whose "yes" inserts a media row
 * and makes its URI the phone ringtone.
 */
package com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.widget.TextView;

import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont.Ringtone.Harry_Fullscreen_Id_Music_List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import app.ringtone.RingtoneAdapter;
import app.ringtone.RingtoneItem;
import app.ringtone.RingtoneListFragment;
import app.ringtone.SongListFragment;

@RunWith(RobolectricTestRunner.class)
public class RingtoneTest {
    Harry_Fullscreen_Id_Music_List activity;
    RingtoneListFragment system;
    SongListFragment external;

    @Before
    public void setUp() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        new File(storage, "music").mkdirs();
        // Of these four files only Alarm.m4a and "music/b song.mp3" show in the songs tab.
        // notes.txt and loud.MP3 are left out, and the file in the music folder is still found.
        for (String name : new String[]{"music/b song.mp3", "Alarm.m4a", "loud.MP3", "notes.txt"}) {
            new File(storage, name).createNewFile();
        }
        MediaProvider.columns = new String[]{"_id", "title", "uri", "title_key", "_data"};
        MediaProvider.rows.clear();
        MediaProvider.inserted.clear();
        MediaProvider.pathCursors.clear();
        MediaProvider.withoutRows.clear();
        MediaProvider.refusing = false;
        // Rows are returned only for URIs under the internal media prefix.
        MediaProvider.uriPrefix = "content://media/internal/";
        String uri = "content://media/internal/audio/media";
        MediaProvider.rows.add(new Object[]{1, "beta", uri, "beta", "/system/media/beta.ogg"});
        // The rows come as beta then Alpha, but the list shows Alpha first, so the fragment sorts
        // them.
        MediaProvider.rows.add(new Object[]{2, "Alpha", uri, "alpha", "/system/media/Alpha.ogg"});
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // A real player only reports an error when started before it has a tone, as onResume does.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        activity = Robolectric.buildActivity(Harry_Fullscreen_Id_Music_List.class).setup().get();
        // Fragment 0 is the system tab and fragment 1 the songs tab.
        system = (RingtoneListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        external = (SongListFragment) activity.getSupportFragmentManager().getFragments().get(1);
        TestSupport.waitFor(() -> system.adapter != null && external.adapter != null);
    }

    static List<String> titles(List<RingtoneItem> items) {
        List<String> titles = new ArrayList<>();
        for (RingtoneItem item : items) {
            titles.add(item.title);
        }
        return titles;
    }

    @Test
    public void ringtoneScreenListsPlaysAndSetsTones() throws Exception {
        assertEquals("system", ((TextView) activity.tabLayout.getTabAt(0).getCustomView()).getText().toString());
        assertEquals("external", ((TextView) activity.tabLayout.getTabAt(1).getCustomView()).getText().toString());
        activity.tabLayout.getTabAt(1).select();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(Arrays.asList("Alpha", "beta"), titles(system.adapter.items));
        assertEquals(Arrays.asList("Alarm.m4a", "b song.mp3"), titles(external.adapter.songs));

        // The shadow player needs media info for a source before it can play it: here a 1000 ms
        // length and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse("/system/media/beta.ogg")), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Position 1 is "beta" after sorting. selectedPosition is a static field, so it keeps its
        // value across screens.
        system.listView.performItemClick(null, 1, 1);
        assertTrue(Harry_Fullscreen_Id_Music_List.mediaPlayer.isPlaying());
        assertEquals(1, RingtoneAdapter.selectedPosition);

        system.adapter.getView(1, null, system.listView).findViewById(R.id.ivSetringtone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yes).performClick();
        // The first insert in this test returns …/audio/media/1 (count 1), and that URI becomes
        // the system RINGTONE setting.
        ContentValues values = MediaProvider.inserted.get(0);
        assertEquals("beta", values.getAsString("title"));
        assertEquals("/system/media/beta.ogg", values.getAsString("_data"));
        assertTrue(values.getAsBoolean("is_ringtone"));
        assertEquals("content://media/internal/audio/media/1", Settings.System.getString(activity.getContentResolver(), Settings.System.RINGTONE));
        assertEquals(activity.getString(R.string.ring_changed), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aToneWithoutAPathRowIsListedAndARefusedSetIsTold() throws Exception {
        // While refusing, the insert throws SecurityException. The screen reports ring_not_changed
        // and still closes the dialog.
        MediaProvider.refusing = true;
        system.adapter.getView(1, null, system.listView).findViewById(R.id.ivSetringtone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yes).performClick();
        assertEquals(activity.getString(R.string.ring_not_changed), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // The media store has no row under this tone's own address.
        MediaProvider.rows.add(new Object[]{3, "gamma", "content://media/internal/audio/media", "gamma", "/system/media/gamma.ogg"});
        // Queries on this exact URI return no rows, so gamma's path lookup finds nothing.
        MediaProvider.withoutRows.add("content://media/internal/audio/media/3");
        Harry_Fullscreen_Id_Music_List again = Robolectric.buildActivity(Harry_Fullscreen_Id_Music_List.class).setup().get();
        RingtoneListFragment list = (RingtoneListFragment) again.getSupportFragmentManager().getFragments().get(0);
        TestSupport.waitFor(() -> list.adapter != null);
        assertEquals(Arrays.asList("Alpha", "beta", "gamma"), titles(list.adapter.items));
        assertNull(list.adapter.items.get(2).path);
        // Path lookups are counted over this test's two screens. Every cursor they returned has
        // been closed, including the empty one.
        assertEquals(5, MediaProvider.pathCursors.size());
        for (Cursor cursor : MediaProvider.pathCursors) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void noClosesTheDialogWithoutSettingAnything() {
        // "no" closes the dialog and inserts nothing.
        external.adapter.getView(0, null, external.listView).findViewById(R.id.ivSetringtone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(MediaProvider.inserted.isEmpty());

        external.adapter.getView(0, null, external.listView).findViewById(R.id.ivSetringtone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // A song is inserted under its file name without the extension: "Alarm.m4a" becomes
        // "Alarm".
        assertEquals("Alarm", MediaProvider.inserted.get(0).getAsString("title"));
    }

    @Test
    public void searchFiltersCaseInsensitivelyAndEmptyRestores() {
        // "ALP" matches "Alpha", so the filter ignores case, and an empty query brings the full
        // list back.
        system.searchBox.setText("ALP");
        assertEquals(Arrays.asList("Alpha"), titles(system.adapter.items));
        system.searchBox.setText("");
        assertEquals(Arrays.asList("Alpha", "beta"), titles(system.adapter.items));
        external.searchEditText.setText("song");
        assertEquals(Arrays.asList("b song.mp3"), titles(external.adapter.songs));
        external.searchEditText.setText("");
        assertEquals(2, external.adapter.getCount());
    }

    @Test
    public void bothComparatorsOrderDigitsUpperLowerAndShorterFirst() {
        // The comparators are inner classes, so each is created through its fragment instance.
        for (Comparator comparator : new Comparator[]{system.new TitleComparator(), external.new SongTitleComparator()}) {
            List<RingtoneItem> items = new ArrayList<>();
            for (String title : new String[]{"b", "ab", "B", "a", "1", "-x"}) {
                items.add(new RingtoneItem(title, null));
            }
            items.sort(comparator);
            // Titles are ordered by character code: '-' before '1' before 'B' before 'a'. A title
            // that is a prefix of another comes first, so "a" sorts before "ab".
            assertEquals(Arrays.asList("-x", "1", "B", "a", "ab", "b"), titles(items));
        }
    }
}
