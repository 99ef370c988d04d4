package org.soldalio.manualslib.manual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.soldalio.manualslib.R;
import org.soldalio.manualslib.host.Device;
import org.soldalio.manualslib.mvp.common.SettingsService;
import org.soldalio.manualslib.mvp.model.db.ManualQueueModel;
import org.soldalio.manualslib.mvp.service.db.DaoServiceFactory;
import org.soldalio.manualslib.mvp.service.db.ManualQueueModelDBService;
import org.soldalio.manualslib.storage.StorageAppService;
import org.soldalio.manualslib.ui.activity.ManualActivity;
import org.soldalio.manualslib.ui.activity.SearchResultActivity;
import org.soldalio.manualslib.ui.activity.TocActivity;

/**
 * Reading a manual, against the stand-in server and its real PDFs: from a search result to the
 * downloaded PDF and its pages, then the rules the opening rests on (stored file or download, the
 * size prompt and the Wi-Fi-only rule on mobile data) and the go-to-page range.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadManualTest {

    /**
     * JUnit makes a new instance for each test, so each test starts with its own empty activity
     * stack.
     */
    private final Device device = new Device();

    @BeforeClass
    public static void server() {
        Device.server();
    }

    /** The device: on Wi-Fi, the app started (anonymous account), ~4 MB free where the app stores manuals. */
    @Before
    public void device() {
        Device.connect(ConnectivityManager.TYPE_WIFI);
        device.launch();
        // The free space the app reads for its settings path comes from these counts: 1000 total,
        // free and available blocks.
        ShadowStatFs.registerStats(StorageAppService.getSettingsPath(), 1000, 1000, 1000);
    }

    @Test
    public void readsAManualFoundBySearch() {
        device.click(R.id.skipButtonView);
        device.click(R.id.searchEditText);
        device.type(R.id.searchEditText, "CM-200");
        // The instanceof check comes first, so once the results screen is up, no more clicks
        // happen; until then clickSearch() taps search and returns false, so the loop keeps
        // retrying.
        device.until(() -> device.current() instanceof SearchResultActivity || clickSearch());
        // Results load in the background, so row() returns null until the matching row is laid
        // out.
        device.until(() -> row(R.id.recyclerView, "User Manual") != null);
        row(R.id.recyclerView, "User Manual").performClick();

        // downloaded with progress, then the renderer reports the PDF's 5 pages
        device.until(() -> device.screen().contains("1 / 5"));
        assertTrue(device.current() instanceof ManualActivity);
        assertEquals("100%", ((TextView) shownDialogView(R.id.textTextView)).getText().toString());
        // The completion notification is posted under the manual's id, 101.
        Notification done = shadowOf(Device.app().getSystemService(NotificationManager.class)).getNotification(101);
        assertEquals("Download complete", done.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(new File(StorageAppService.getFileAbsolutePath(101, "", false)).length() > 0);

        device.click(R.id.pagesViewContainer);
        assertTrue(device.screen().contains("of 5 pages"));
        device.type(R.id.pageEditText, "3");
        device.click(R.id.saveView);
        assertTrue(device.screen(), device.screen().contains("3 / 5"));

        device.click(R.id.menuStartImageView);
        assertTrue(device.current() instanceof TocActivity);
        row(R.id.recyclerView, "Descaling").performClick();
        device.settle();
        assertTrue(device.screen(), device.screen().contains("5 / 5"));

        device.click(R.id.menuSearchImageView);
        device.type(R.id.searchEditText, "water tank");
        device.until(() -> device.screen().contains("Results: 1"));
        row(R.id.searchContainer, "Fill the water tank").performClick();
        device.settle();
        assertTrue(device.screen(), device.screen().contains("4 / 5"));
    }

    /** A stored manual opens as it is, even on mobile data under the Wi-Fi-only rule; others wait for Wi-Fi. */
    @Test
    public void opensTheStoredFileAndDownloadsOnlyOverTheAllowedNetwork() {
        open(101);
        device.until(() -> device.screen().contains("1 / 5"));
        assertEquals(View.VISIBLE, device.find(R.id.manualScrollHintContainer).getVisibility());
        File stored = new File(StorageAppService.getFileAbsolutePath(101, "", false));
        // A fixed modification time, checked again after the second open, shows the stored file
        // was not downloaded again.
        assertTrue(stored.setLastModified(1000000000L));
        device.back();
        // After the rename, isDownloadManual with the name still finds the file and renames it
        // back to the id alone, as the next assertion checks.
        assertTrue(stored.renameTo(new File(stored.getParentFile(), "101_Acmetech CM-200 User Manual"))); // an older app's name
        assertTrue(StorageAppService.isDownloadManual(101, "Acmetech CM-200 User Manual", false));
        assertTrue("renamed to the id alone", stored.exists());

        Device.connect(ConnectivityManager.TYPE_MOBILE);
        SettingsService.setCheckedWifiConnection(true);
        open(101);
        device.until(() -> device.screen().contains("1 / 5"));
        assertEquals(1000000000L, stored.lastModified());
        // The scroll hint was visible on the first open and is gone on this second one.
        assertEquals(View.GONE, device.find(R.id.manualScrollHintContainer).getVisibility());
        device.back();

        open(102);
        // Manual 102 is not stored, so under the Wi-Fi-only rule on mobile data the app asks
        // instead of downloading; cancelling leaves no file behind.
        assertTrue(device.screen(), device.screen().contains("Wi-Fi only"));
        device.click(R.id.cancelTextView);
        assertFalse(device.current() instanceof ManualActivity);
        assertFalse(new File(StorageAppService.getFileAbsolutePath(102, "", false)).exists());
    }

    /**
     * On mobile data a manual at or above the download limit asks first. The catalogue's PDFs are a
     * few KB, so a limit of 0 MB stands for a large manual.
     */
    @Test
    public void asksBeforeALargeDownloadOnMobileData() throws Exception {
        Device.connect(ConnectivityManager.TYPE_MOBILE);
        open(102);
        // With the settings as they stand here, 102 downloads on mobile data without a prompt.
        device.until(() -> device.screen().contains("1 / 2"));
        device.back();

        SettingsService.setDownloadLimit(0);
        open(201);
        assertTrue(device.screen(), device.screen().contains("This manual is 0 MB"));
        device.click(R.id.noTextView);
        assertFalse(device.current() instanceof ManualActivity);
        assertFalse(new File(StorageAppService.getFileAbsolutePath(201, "", false)).exists());

        // Choosing "later" stores the manual in the download queue instead of opening it, as the
        // queue lookup by server id 202 and name checks.
        open(202);
        device.click(R.id.laterTextView);
        assertFalse(device.current() instanceof ManualActivity);
        List<ManualQueueModel> queue = DaoServiceFactory.getInstance().getService(ManualQueueModelDBService.class).readAll();
        assertTrue(queue.stream().anyMatch(m -> m.getServerId() == 202L && m.getName().equals("Nordvik WM-7400 Service Manual")));

        // cancelling the download removes the partial file and closes the screen
        open(401);
        // performClick without settle keeps the download running, so the cancel below lands while
        // it is still writing.
        device.find(R.id.yesTextView).performClick();
        File partial = new File(StorageAppService.getFileAbsolutePath(401, "", false));
        // The download writes on a real thread, so this waits in wall-clock time, up to 10
        // seconds, for the file to appear.
        for (long end = System.currentTimeMillis() + 10000; !partial.exists() && System.currentTimeMillis() < end; ) {
            Thread.sleep(5); // the user cancels once the download has begun writing
        }
        // The cancel button sits on the progress dialog, above the size prompt, so the newest
        // dialog holding that id is searched.
        shownDialogView(R.id.cancelTextView).performClick();
        device.settle();
        assertFalse(device.current() instanceof ManualActivity);
        assertFalse(partial.exists());

        open(402);
        device.click(R.id.yesTextView);
        device.until(() -> device.screen().contains("1 / 2"));
    }

    @Test
    public void refusesAPageOutsideTheManual() {
        open(102);
        device.until(() -> device.screen().contains("1 / 2"));
        device.click(R.id.pagesViewContainer);
        EditText page = (EditText) device.find(R.id.pageEditText);
        device.type(R.id.pageEditText, "3");
        // In a 2-page manual, 3 and 0 are both refused, and the field stays empty.
        assertEquals("", page.getText().toString());
        device.type(R.id.pageEditText, "0");
        assertEquals("", page.getText().toString());
        device.click(R.id.saveView);
        // Saving with an empty field keeps the page dialog open.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        device.type(R.id.pageEditText, "2");
        // Editing the existing text in place sends the change through the field's input checks
        // with "2" already present; "1" is accepted.
        page.getText().replace(0, 1, "1"); // the 2 selected and a 1 typed over it
        assertEquals("1", page.getText().toString());
        page.getText().replace(0, 1, "2");
        device.click(R.id.saveView);
        assertTrue(device.screen(), device.screen().contains("2 / 2"));
    }

    @Test
    public void closesOnBackWhenStartedWithoutAManual() {
        // The intent carries no manual id, so back must still close the screen.
        device.start(new Intent(Device.app(), ManualActivity.class));
        device.back();
        assertFalse(device.current() instanceof ManualActivity);
    }

    /**
     * Opens the manual directly, skipping search, with the from-search flag set as a search result
     * would set it.
     */
    private void open(long manualId) {
        device.start(new Intent(Device.app(), ManualActivity.class).putExtra(ManualActivity.MANUAL_ID_PARAM, manualId)
                .putExtra(ManualActivity.MANUAL_FROM_SEARCH_PARAM, true));
    }

    private boolean clickSearch() {
        device.click(R.id.searchView);
        return false;
    }

    /** The row of the list (under the view with this id) that shows the text, or null. */
    private View row(int id, String text) {
        // Looks first for a RecyclerView with this id, then for one with id recyclerView inside
        // it, as with searchContainer.
        View view = device.current().findViewById(id);
        RecyclerView list = view instanceof RecyclerView ? (RecyclerView) view : view.findViewById(R.id.recyclerView);
        // Only the rows now laid out are children of the list, so a row scrolled out of view is
        // not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Joins every TextView's text under the view, each followed by a space; contains() then
     * matches a substring of a longer title such as "User Manual".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    /** A view of the newest showing dialog that has one with this id (dialogs stacked on each other). */
    private static View shownDialogView(int id) {
        // The newest dialog is last in the list, so the loop runs backwards and fails the test if
        // no shown dialog has the id.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View view = dialogs.get(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        throw new AssertionError("no dialog shows view " + id);
    }
}
