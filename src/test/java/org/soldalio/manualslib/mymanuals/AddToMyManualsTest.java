/*
 * Drives the app through Robolectric against the test server to check adding a manual from the
 * viewer to My Manuals. An anonymous tap on add first brings the sign-up prompt instead of the
 * folder panel, and after registering the tapped manual is already listed. The test then saves a
 * second result into the suggested folder and a third into a folder created from the panel.
 * Finally it reads the account's folders back through the My Manuals service to confirm where each
 * manual landed. openResult, panel and untilBanner are the shared steps, and they rely on the
 * query 'user manual' returning results at fixed positions.
 */
package org.soldalio.manualslib.mymanuals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;
import org.soldalio.manualslib.R;
import org.soldalio.manualslib.di.module.api.model.FolderManuals;
import org.soldalio.manualslib.di.module.api.model.Manual;
import org.soldalio.manualslib.host.Device;
import org.soldalio.manualslib.ui.activity.ManualActivity;

/** "Add to My Manuals" from the viewer: the folder panel, its suggested and new folders, the banner; an anonymous user is asked to sign up. */
@RunWith(RobolectricTestRunner.class)
public class AddToMyManualsTest {

    /**
     * JUnit makes a new instance for each test method, so this Device is not shared across tests.
     */
    private final Device device = new Device();

    /**
     * Runs once before any test of the class, because every flow here needs the server's search
     * results and account endpoints.
     */
    @BeforeClass
    public static void server() {
        Device.server();
    }

    /**
     * Searches for 'user manual', opens the result row at this position, and waits until the
     * viewer shows the first of its five pages.
     */
    private void openResult(int position) {
        device.click(R.id.searchEditText);
        device.type(R.id.searchEditText, "user manual");
        device.until(() -> device.screen().contains("Acmetech CM-200")); // the server's suggestions
        device.click(R.id.searchView);
        device.row(device.find(R.id.recyclerView), position, 0);
        // Waiting for the page counter as well as the activity means the later taps reach a viewer
        // that has loaded.
        device.until(() -> device.current() instanceof ManualActivity && device.screen().contains("1 / 5"));
    }

    private View panel() {
        return device.find(R.id.manualFoldersContainer);
    }

    /**
     * Requires this exact text, so an earlier banner that names another folder does not satisfy
     * the wait.
     */
    private void untilBanner(String text) {
        device.until(() -> device.find(R.id.saveCompleteContainer).isShown()
                && text.equals(((TextView) device.find(R.id.saveCompleteContainerTextView)).getText().toString()));
    }

    @Test
    public void addFromTheViewerIntoTheSuggestedANewAndAnExistingFolder() {
        Device.connect(ConnectivityManager.TYPE_WIFI);
        // Registers 100000 blocks, all free and available, on external storage, so the app sees
        // room to save.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        device.launch();
        device.click(R.id.skipButtonView);
        openResult(0);
        device.click(R.id.addToManualView);
        // An anonymous user gets the sign-up prompt first on the screen, and the folder panel
        // stays hidden.
        assertTrue(device.screen(), device.screen().startsWith("ManualActivity [Create a free account to add manuals to My Manuals."));
        assertFalse(panel().isShown());
        device.click(R.id.createTextView);
        device.register("reader@home.org");

        // Registration ends on My Manuals, and the manual tapped before sign-up is already listed
        // there.
        device.until(() -> device.screen().startsWith("MyManualsActivity"));
        assertTrue("the manual is added after the sign-up: " + device.screen(), device.screen().contains("Manuals, Acmetech CM-200 User Manual"));
        device.click(R.id.searchView);                    // the bottom panel's search: Main

        openResult(1);                                    // Nordvik WM-7400, a washing machine
        device.click(R.id.addToManualView);
        // For this manual the panel offers a suggested folder named after its category, and the
        // folder item found is tapped to pick it.
        assertTrue(device.screen(), panel().isShown() && device.screen().contains("Suggested folder, Washing Machines"));
        device.find(R.id.folderItemView).performClick();
        untilBanner("Saved to Washing Machines");
        // After a save, both the folder panel and the add button must be hidden.
        assertFalse(panel().isShown() || device.find(R.id.addToManualView).isShown());
        device.back();

        // The viewer is closed, so this taps row 2 of the same results list and opens a third
        // manual.
        device.row(device.find(R.id.recyclerView), 2, 0);   // Solara Lumo X5, a camera
        device.until(() -> device.current() instanceof ManualActivity && device.screen().contains("1 / 5"));
        device.click(R.id.addToManualView);
        device.click(R.id.newFolderView);
        device.type(R.id.folderNameEditText, "Trips");
        device.click(R.id.okTextView);
        // Creating the account's second folder brings the rate dialog over the panel, and it is
        // dismissed with cancel before the panel is used.
        assertTrue("due with the second folder: " + device.screen(), device.screen().startsWith("ManualActivity [Rate the app"));
        device.click(R.id.cancelTextView);
        // The new folder is listed last, and the click at adapter position 2 below saves into it,
        // as the banner then confirms.
        assertTrue(device.screen(), device.screen().contains("My folders, My Manuals, Washing Machines, Trips"));
        ((RecyclerView) panel().findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(2).itemView.performClick();
        untilBanner("Saved to Trips");

        // Flattens the server's folders to 'folder: id' entries so one assertion can check both
        // placements.
        List<String> saved = new ArrayList<>();
        for (FolderManuals folder : Hand.myManuals().getMyManuals().blockingFirst()) {
            for (Manual manual : folder.getManuals()) saved.add(folder.getName() + ": " + manual.getId());
        }
        assertTrue(saved.toString(), saved.contains("Washing Machines: 201") && saved.contains("Trips: 301"));
    }
}
