/*
 * Robolectric tests of the add and report dialogs and of the startup update check. They cover what
 * each dialog rejects, what it stores under AddRequest or RemoveRequest, and when an update prompt
 * appears.
 */
package com.torlarex.grouplink4whatsapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RequestDialogsTest {
    static final String LINK = "https://chat.whatsapp.com/AbC123";
    /**
     * Each array lists, in order: the home button that opens the dialog, the name field, the link
     * field, the send button and the close button.
     */
    static final int[] ADD = {R.id.add_groups, R.id.nameEditText, R.id.editText11, R.id.saveBtn, R.id.closeBtn};
    static final int[] REPORT = {R.id.report_groups, R.id.nameEditText1, R.id.editText12, R.id.removeBtn, R.id.closeBtn2};
    MainActivity activity;

    @Before
    public void emptyDatabase() {
        // Clears every node, so stored requests and any Update node come only from the running
        // test.
        FirebaseDatabase.getInstance().getReference().setValue(null);
    }

    void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the looper so startup work, such as the update check's read, has finished before
        // any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the dialog through the home screen's button ids[0], fills it and presses its send button. */
    Dialog send(int[] ids, String name, String link) {
        activity.findViewById(ids[0]).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(ids[1])).setText(name);
        ((EditText) d.findViewById(ids[2])).setText(link);
        d.findViewById(ids[3]).performClick();
        return d;
    }

    static List<ModelClass> stored(String node) {
        List<ModelClass> groups = new ArrayList<>();
        FirebaseDatabase.getInstance().getReference(node).addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) groups.add(child.getValue(ModelClass.class));
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        // The read's callback fills the list only when the main looper runs, so the list is
        // complete once this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return groups;
    }

    static void assertAlert(String title, String text) {
        // The outcome alert is the newest dialog, shown after the send button was pressed.
        SweetAlertDialog alert = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, alert.getTitleText());
        assertEquals(text, alert.getContentText());
    }

    /** A valid link closes the dialog, says so and is the one group stored under node. */
    void assertSent(int[] ids, String name, String node, String text) {
        assertFalse(send(ids, name, LINK).isShowing());
        assertAlert("Success", text);
        List<ModelClass> groups = stored(node);
        assertEquals(1, groups.size());
        assertEquals(name, groups.get(0).getTitle());
        assertEquals(LINK, groups.get(0).getUrl());
    }

    @Test
    public void addGroupStoresRequestAndRejectsEmptyNameOrOtherLinks() {
        start();
        Dialog d = send(ADD, "", LINK);
        assertAlert("Warning", "Empty Group Name !!!");
        // An empty name leaves the request dialog open for correction, and the close button then
        // dismisses it.
        assertTrue(d.isShowing());
        d.findViewById(ADD[4]).performClick();
        assertFalse(d.isShowing());

        // A cut-short domain and a misspelt one are both refused, and the request dialog closes.
        for (String link : new String[]{"https://chat.whatsapp.co", "https://chat.whatsap.com/AbC123"}) {
            d = send(ADD, "Friends", link);
            assertAlert("Error", "Invalid Group Link");
            assertFalse(d.isShowing());
        }
        // None of the refused sends wrote anything.
        assertTrue(stored("AddRequest").isEmpty());

        assertSent(ADD, "Friends", "AddRequest", "Group Will be Added Soon !!!");
    }

    @Test
    public void reportGroupStoresRemoveRequest() {
        start();
        Dialog d = send(REPORT, "", LINK);
        assertAlert("Warning", "Empty Group Category and Reason !!!");
        d.findViewById(REPORT[4]).performClick();
        assertFalse(d.isShowing());
        // An http link with the right host and path is still refused.
        send(REPORT, "Games: spam", "http://chat.whatsapp.com/AbC123");
        assertAlert("Error", "Invalid Group Link");

        // A valid report lands under RemoveRequest, with the category and reason as its title.
        assertSent(REPORT, "Games: spam", "RemoveRequest", "Group Will be Removed Soon !!!");
    }

    @Test
    public void newerVersionAsksForUpdate() {
        FirebaseDatabase.getInstance().getReference("Update").child("version").setValue("1.6");
        // The node is stored before start, so the update check made during startup finds version
        // 1.6 against the build's 1.5.
        FirebaseDatabase.getInstance().getReference("Update").child("url").setValue("https://example.com/app.apk");
        start();
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        // The prompt can't be dismissed with back or an outside tap.
        assertFalse(shadowOf(update).isCancelable());
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://example.com/app.apk", open.getDataString());
        // The link opens with NEW_TASK set.
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void sameVersionOrNoUpdateNodeAsksNothing() {
        start();
        // No Update node means a null version, so there is no prompt.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        FirebaseDatabase.getInstance().getReference("Update").child("version").setValue("1.5");
        start();
        // Version 1.5 equals the build's version, so there is still no prompt.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
