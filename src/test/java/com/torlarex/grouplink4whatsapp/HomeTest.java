/*
 * Robolectric tests of the home screen. They cover the toolbar and the four buttons, the drawer
 * opened by the toolbar button or the home item, and the rate, share and about menu rows. They
 * also cover back handling and the two buttons that start the list screens.
 */
package com.torlarex.grouplink4whatsapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Each test gets a new, fully set up MainActivity, and finds the drawer and its menu once.
     */
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
    NavigationView menu = activity.findViewById(R.id.navigation_menu);

    @Test
    public void startShowsToolbarAndButtonsWithDrawerClosed() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("WhatsApp Groups", toolbar.getTitle());
        assertNotNull(toolbar.getLogo());
        for (int id : new int[]{R.id.latest_main, R.id.all_main, R.id.add_groups, R.id.report_groups}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // The menu is hidden at start because the drawer layout keeps its start child gone until
        // it is opened.
        assertFalse(menu.isShown());
    }

    @Test
    public void drawerMenuRateShareAboutAndBack() {
        ArrayList<View> found = new ArrayList<>();
        // The navigation button is found by its content description. The toggle sets that
        // description to its open text while the drawer is closed, and here that text is app_name.
        activity.findViewById(R.id.toolbar).findViewsWithText(found, activity.getString(R.string.app_name), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        assertTrue(menu.isShown());
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        String page = "details?id=com.torlarex.grouplink4whatsapp";
        drawer.openDrawer(Gravity.START);
        menu.getChildAt(0).performClick();
        // Row 0 rates the app: it first tries a market link and closes the drawer.
        assertEquals(Uri.parse("market://" + page), shadowOf(activity).getNextStartedActivity().getData());
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // no store app: the web page instead
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/" + page));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With activity checks on, the market intent has no handler and starting it throws. The
        // app then falls back to the web page, which the registered browser resolves.
        shadowOf(activity.getApplication()).checkActivities(true);
        // performClick still fires while the drawer is closed and the row is hidden.
        menu.getChildAt(0).performClick();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());

        drawer.openDrawer(Gravity.START);
        // Checks are turned off again so the share chooser starts even though nothing resolves it.
        shadowOf(activity.getApplication()).checkActivities(false);
        menu.getChildAt(1).performClick();
        // Row 1 starts a chooser, and the actual share intent travels inside it as EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals(web.getDataString(), share.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        menu.getChildAt(2).performClick();
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        // 1.5 is the build's version name, the same value UpdateHelper compares against.
        assertEquals("Version: 1.5", ((TextView) about.findViewById(R.id.app_version)).getText().toString());
        assertEquals(activity.getString(R.string.devel), ((TextView) about.findViewById(R.id.app_dev)).getText().toString());
        about.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertFalse(about.isShowing());

        drawer.openDrawer(Gravity.START);
        activity.onBackPressed();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // A back press with the drawer open only closes the drawer and keeps the activity running.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        shadowOf(activity.getMainLooper()).idle();
        // A second back press, with the drawer closed, finishes the activity once the looper runs.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buttonsStartLatestAndAllCategories() {
        activity.findViewById(R.id.latest_main).performClick();
        assertEquals(Latest.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.all_main).performClick();
        assertEquals(AllCatagory.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
