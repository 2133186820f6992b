/*
 * Robolectric tests of the category grid and of screens built on Latest, with groups written to
 * the database. They cover the tiles and what a tap starts, lists that grow as groups arrive, and
 * each screen reading only its own node.
 */
package com.torlarex.grouplink4whatsapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {
    AllCatagory all = Robolectric.buildActivity(AllCatagory.class).setup().get();
    RecyclerView grid = all.findViewById(R.id.recycler_view);

    @Before
    public void emptyDatabase() {
        // Setting the root to null clears every node, so groups written by an earlier test can't
        // leak in.
        FirebaseDatabase.getInstance().getReference().setValue(null);
    }

    static void group(String node, String title, String url) {
        ModelClass m = new ModelClass();
        m.setTitle(title);
        m.setUrl(url);
        // Each group goes under node/list with a push key. Push keys sort in creation order, so
        // the order of calls is the list order.
        FirebaseDatabase.getInstance().getReference(node).child("list").push().setValue(m);
    }

    /** Taps the tile at position and returns the intent it starts. */
    Intent tap(int position) {
        grid.getAdapter().getView(position, null, grid).performClick();
        return shadowOf(all).getNextStartedActivity();
    }

    static Activity open(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void gridShowsSeventeenTilesAndTapOpensCategoryWithAd() {
        assertEquals("All Catagories", ((Toolbar) all.findViewById(R.id.toolbarall)).getTitle());
        assertEquals(2, grid.getNumColumns());
        Set<Integer> images = new HashSet<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            ImageView tile = (ImageView) grid.getAdapter().getView(i, null, grid);
            images.add(shadowOf(tile.getDrawable()).getCreatedFromResId());
        }
        assertEquals(17, images.size());
        assertEquals(Animals.class.getName(), tap(0).getComponent().getClassName());
        assertEquals(1, ShadowLog.getLogsForTag("StartAppAd").size());
    }

    @Test
    public void latestListsGroupsAsTheyArriveAndOpensLink() {
        group("Latest", "First", "https://chat.whatsapp.com/one");
        group("Latest", "Second", "https://chat.whatsapp.com/two");
        Activity latest = open(Latest.class);
        ListView list = latest.findViewById(R.id.group_list);
        // Two groups give four strings in Latest's list, and its adapter counts 4 / 2 = 2 rows.
        assertEquals(2, list.getCount());
        assertEquals("First", list.getItemAtPosition(0));
        group("Latest", "Third", "https://chat.whatsapp.com/three");
        // A third group pushed after the screen opened shows up once the looper runs, without
        // reopening the screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getCount());
        assertEquals("Third", list.getItemAtPosition(2));

        // For row 1, Latest reads index 2 * 1 + 1 = 3, which is the url of the second group.
        shadowOf(list).performItemClick(1);
        Intent view = shadowOf(latest).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://chat.whatsapp.com/two", view.getDataString());
    }

    @Test
    public void categoryScreenListsOnlyItsOwnNode() throws Exception {
        group("Girls", "Girls group", "https://chat.whatsapp.com/girls");
        group("Animals", "Pets group", "https://chat.whatsapp.com/pets");
        // Tile 16 is the last of seventeen and must start the Girls screen.
        Class<?> screen = Class.forName(tap(16).getComponent().getClassName());
        assertEquals(Girls.class, screen);
        ListView list = open(screen.asSubclass(Activity.class)).findViewById(R.id.group_list);
        // The Animals group exists too, so a count of one shows the screen reads only its own
        // node.
        assertEquals(1, list.getCount());
        assertEquals("Girls group", list.getItemAtPosition(0));
    }
}
