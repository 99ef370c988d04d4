/*
 * Walks one account through My Manuals in a single test, because each step depends on what the
 * earlier ones left. Two manuals are added through the service, then a folder is created, a manual
 * moved into it and back out, and the folder renamed. The all-manuals view is then chosen,
 * followed by a search, a share and a removal. The list shows folders first and then the no-folder
 * manuals under 'Manuals', so row positions shift as folders come and go.
 */
package org.soldalio.manualslib.mymanuals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.soldalio.manualslib.R;
import org.soldalio.manualslib.host.Device;
import org.soldalio.manualslib.ui.activity.ManualActivity;
import org.soldalio.manualslib.ui.activity.MyManualsActivity;
import org.soldalio.manualslib.ui.activity.MyManualsListActivity;

/** My Manuals: the folders and all-manuals views, folders, moving, removing, sharing and searching manuals. */
@RunWith(RobolectricTestRunner.class)
public class MyManualsTest {

    private final Device device = new Device();

    @BeforeClass
    public static void server() {
        Device.server();
    }

    /**
     * Looked up on each call, because the current activity and its RecyclerView change between
     * screens.
     */
    private View list() {
        return device.find(R.id.recyclerView);
    }

    @Test
    public void myManualsFromTheStart() {
        Device.connect(ConnectivityManager.TYPE_WIFI);
        device.launch();
        device.click(R.id.skipButtonView);
        device.click(R.id.manualsView);
        device.click(R.id.createTextView);
        device.register("shelf@home.org");
        // The manuals are added through the service after sign-up, and My Manuals is opened only
        // afterwards, so the list loads them.
        Hand.myManuals().addToMyManuals(201).blockingFirst();
        Hand.myManuals().addToMyManuals(101).blockingFirst();

        device.click(R.id.manualsView);
        assertTrue(device.current() instanceof MyManualsActivity);
        // Manual 201 was added first, yet it is listed second, so the order is not the order of
        // adding.
        assertTrue(device.screen(), device.screen().contains("Manuals, Acmetech CM-200 User Manual, Coffee Makers, ⋮, Nordvik WM-7400 User Manual"));

        device.click(R.id.addFolderView);
        // The surrounding spaces are trimmed before the folder is saved.
        device.type(R.id.folderNameEditText, "  Kitchen  ");
        device.click(R.id.okTextView);
        assertTrue(device.screen(), device.screen().contains("Kitchen, 0, ⋮, Manuals, Acmetech"));

        device.row(list(), 2, R.id.manualMoreView);      // Acmetech, the first "no folder" manual
        Hand.popup(device, R.id.moveView);
        // Row 0 of the move dialog is the no-folder choice, so row 1 is the only folder.
        device.row(device.find(R.id.recyclerView), 1, 0); // the dialog's "Kitchen"
        device.click(R.id.okTextView);
        assertTrue(device.screen(), device.screen().contains("Kitchen, 1, ⋮, Manuals, Nordvik"));

        // Tapping the folder row opens MyManualsListActivity with that folder's manuals.
        device.row(list(), 0, 0);
        assertTrue(device.current() instanceof MyManualsListActivity);
        assertTrue(device.screen(), device.screen().contains("Kitchen, Acmetech CM-200 User Manual"));
        device.row(list(), 0, 0);
        assertTrue(device.current() instanceof ManualActivity);
        device.back();
        device.row(list(), 0, R.id.manualMoreView);
        // The started intent must carry the share intent in EXTRA_INTENT.
        shadowOf(Device.app()).getLatestPopupWindow().getContentView().findViewById(R.id.shareView).performClick();
        assertTrue(shadowOf(Device.app()).getNextStartedActivity().hasExtra(Intent.EXTRA_INTENT));
        device.rotate();
        assertNull("a turned screen opens and shares nothing again", shadowOf(Device.app()).getNextStartedActivity());
        device.settle();
        device.row(list(), 0, R.id.manualMoreView);
        Hand.popup(device, R.id.moveView);
        device.click(R.id.okTextView);                          // "no folder" is chosen first
        // Moving the only manual out leaves the folder empty.
        assertTrue(device.screen(), device.screen().contains("This folder is empty"));
        device.back();

        device.row(list(), 0, R.id.folderMoreView);
        // The rename dialog opens with the current name filled in.
        Hand.popup(device, R.id.renameView);
        assertEquals("Kitchen", ((TextView) device.find(R.id.folderNameEditText)).getText().toString());
        device.type(R.id.folderNameEditText, "Cuisine");
        device.click(R.id.okTextView);
        assertTrue(device.screen(), device.screen().contains("Cuisine, 0, ⋮, Manuals, Acmetech"));

        ((Spinner) device.find(R.id.filterSpinner)).setSelection(1);
        // Spinner position 1 is the all-manuals view; leaving for bookmarks and coming back checks
        // that the choice is kept, with folder names gone from the list.
        device.click(R.id.bookmarksView);
        device.click(R.id.manualsView);
        assertTrue(device.screen(), device.screen().contains("View ▾, Acmetech CM-200 User Manual, Coffee Makers, ⋮, Nordvik"));
        assertFalse(device.screen(), device.screen().contains("Cuisine"));

        device.click(R.id.searchButton);
        device.type(R.id.searchEditText, "wm-7");
        // 'wm-7' matches one manual whose name holds it in capitals, so the match ignores case.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) device.find(R.id.recyclerFullView)).getAdapter().getItemCount());
        device.back();

        device.row(list(), 1, R.id.manualMoreView);
        shadowOf(Device.app()).getLatestPopupWindow().getContentView().findViewById(R.id.shareView).performClick();
        // The wrapped share text carries the manual's PDF link, built from the server URL and id
        // 201.
        Intent share = shadowOf(Device.app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains(Device.server().url() + "pdf/201.pdf"));

        device.row(list(), 0, R.id.manualMoreView);
        // Row 0 of the all-manuals view; removing it first asks for confirmation.
        Hand.popup(device, R.id.deleteView);
        assertTrue(device.screen(), device.screen().contains("from My Manuals?"));
        device.click(R.id.yesTextView);
        assertFalse(device.screen(), device.screen().contains("Acmetech"));
        assertTrue(device.screen(), device.screen().contains("Nordvik WM-7400 User Manual"));
    }
}
