/*
 * Checks folder rules in My Manuals through the running app: the folder dialog's name field, when
 * the rate dialog appears, and the three ways a folder is deleted. Each test signs up a new
 * account, so it starts with no folders. The delete test builds its folders and manuals through
 * the services before opening the screen, then deletes through each row's popup menu. The
 * assertions read the screen text, so the expected strings encode the row order of the list.
 */
package org.soldalio.manualslib.mymanuals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.soldalio.manualslib.R;
import org.soldalio.manualslib.host.Device;
import org.soldalio.manualslib.ui.activity.MyManualsActivity;

/** The folder rules of My Manuals: the name checks of the folder dialog, the rate dialog it brings when due, deleting a folder. */
@RunWith(RobolectricTestRunner.class)
public class FolderRulesTest {

    /**
     * Exactly 45 characters; appending one more gives the 46-character case.
     */
    private static final String NAME_45 = "Appliances of the kitchen and the utility roo";

    private final Device device = new Device();

    @BeforeClass
    public static void server() {
        Device.server();
    }

    /**
     * Runs before each test, so both start on Wi-Fi.
     */
    @Before
    public void online() {
        Device.connect(ConnectivityManager.TYPE_WIFI);
    }

    private void openMyManuals() {
        device.start(new Intent(Device.app(), MyManualsActivity.class));
    }

    private String nameField() {
        return ((TextView) device.find(R.id.folderNameEditText)).getText().toString();
    }

    @Test
    public void folderNameIsTrimmedNotBlankAtMost45AndTheSecondFolderBringsTheRateDialog() {
        Device.signUp("names@home.org");
        openMyManuals();
        device.click(R.id.addFolderView);

        // A name made only of spaces is trimmed to empty and refused.
        device.type(R.id.folderNameEditText, "   ");
        device.click(R.id.okTextView);
        assertTrue("a blank name keeps the dialog open", device.find(R.id.folderNameEditText).isShown());

        // A 46th typed character raises the length toast, but the field still holds all 46
        // characters.
        device.type(R.id.folderNameEditText, NAME_45 + "m");
        assertEquals(device.current().getString(R.string.error_folder_name_length), ShadowToast.getTextOfLatestToast());
        assertEquals(NAME_45 + "m", nameField());
        device.click(R.id.okTextView);
        assertTrue("46 characters are refused", device.find(R.id.folderNameEditText).isShown());

        // Longer text typed in one go is cut to 45 characters, unlike the single extra character
        // above.
        device.type(R.id.folderNameEditText, NAME_45 + "m, the garage");
        assertEquals("a longer text is cut to 45 characters", NAME_45, nameField());
        // The trailing space is trimmed on save, so the folder is created with the 45-character
        // name and 0 manuals.
        device.type(R.id.folderNameEditText, NAME_45 + " ");
        device.click(R.id.okTextView);
        assertTrue(device.screen(), device.screen().contains(NAME_45 + ", 0"));
        // The first folder does not bring the rate dialog.
        assertFalse(device.screen(), device.screen().contains("Rate the app"));

        device.click(R.id.addFolderView);
        device.type(R.id.folderNameEditText, "Garage");
        device.click(R.id.okTextView);
        assertTrue(device.screen(), device.screen().startsWith("MyManualsActivity [Rate the app"));
        // Folders are listed by name, so the 45-character name comes before Garage.
        assertTrue(device.screen(), device.screen().contains(NAME_45 + ", 0, ⋮, Garage, 0"));
    }

    @Test
    public void deleteAnEmptyFolderAtOnceElseWithOrWithoutItsManuals() {
        Device.signUp("tidy@home.org");
        // addFolder emits the new folder's id, which the moves below use.
        long drop = Hand.folders().addFolder("Drop").blockingFirst();
        Hand.folders().addFolder("Empty").blockingFirst();
        long keep = Hand.folders().addFolder("Keep").blockingFirst();
        Hand.myManuals().addToMyManuals(101).blockingFirst();
        Hand.myManuals().moveManualToFolder(101, keep).blockingFirst();
        Hand.myManuals().addToMyManuals(201).blockingFirst();
        Hand.myManuals().moveManualToFolder(201, drop).blockingFirst();
        openMyManuals();
        // The three folders by name, then the no-folder section, which is empty.
        assertTrue(device.screen(), device.screen().contains("Drop, 1, ⋮, Empty, 0, ⋮, Keep, 1, ⋮, Manuals, Search"));

        // Row 1 is Empty; a folder with no manuals is deleted without a confirming dialog.
        device.row(device.find(R.id.recyclerView), 1, R.id.folderMoreView);
        Hand.popup(device, R.id.deleteView);
        assertTrue(device.screen(), device.screen().contains("My Manuals, + New folder, View ▾, Drop, 1, ⋮, Keep, 1, ⋮, Manuals, Search"));

        // Row 1 is now Keep; with the checkbox ticked, its manual moves to no folder instead of
        // leaving My Manuals.
        device.row(device.find(R.id.recyclerView), 1, R.id.folderMoreView);
        Hand.popup(device, R.id.deleteView);
        device.click(R.id.moveDefManualsCheckBox);
        device.click(R.id.yesTextView);
        assertTrue("its manuals go to no folder: " + device.screen(),
                device.screen().contains("Drop, 1, ⋮, Manuals, Acmetech CM-200 User Manual, Coffee Makers, ⋮, Search"));

        // Row 0 is Drop; confirming without the checkbox removes its manual from My Manuals as
        // well.
        device.row(device.find(R.id.recyclerView), 0, R.id.folderMoreView);
        Hand.popup(device, R.id.deleteView);
        device.click(R.id.yesTextView);
        assertTrue("its manuals leave My Manuals: " + device.screen(),
                device.screen().contains("View ▾, Manuals, Acmetech CM-200 User Manual, Coffee Makers, ⋮, Search"));
        // On the server only the moved manual remains, in the first folder of the answer.
        assertEquals(1, Hand.myManuals().getMyManuals().blockingFirst().get(0).getManuals().size());
    }
}
