/*
 * Checks how the app behaves without a network: lists served from copies made while online, stored
 * PDFs that still open, and old temporary PDFs being removed. It also checks a download queue that
 * fills while offline and empties once Wi-Fi returns. Each test signs up a new account seeded
 * through the APIs with manuals and one bookmark, then launches online before cutting the network.
 * The queue is a database service that persists across tests, so it is emptied before each one.
 */
package org.soldalio.manualslib.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.soldalio.manualslib.R;
import org.soldalio.manualslib.app.api.BookmarkApi;
import org.soldalio.manualslib.app.api.MyManualsApi;
import org.soldalio.manualslib.di.module.api.ApiModule;
import org.soldalio.manualslib.di.module.api.RetrofitModule;
import org.soldalio.manualslib.di.module.api.model.AddToMyManual;
import org.soldalio.manualslib.di.module.api.model.NewBookmark;
import org.soldalio.manualslib.host.Device;
import org.soldalio.manualslib.mvp.common.SettingsService;
import org.soldalio.manualslib.mvp.service.db.DaoServiceFactory;
import org.soldalio.manualslib.mvp.service.db.ManualQueueModelDBService;
import org.soldalio.manualslib.storage.StorageAppService;
import org.soldalio.manualslib.ui.activity.ManualActivity;
import org.soldalio.manualslib.ui.activity.MyManualsActivity;

/** Offline and downloads: offline copies, stored PDFs offline, download later, the queue on Wi-Fi with its notifications. */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

    /**
     * Display names of manuals 101 and 201, used by manualRow to find their rows.
     */
    private static final String CM200 = "Acmetech CM-200 User Manual", WM7400 = "Nordvik WM-7400 User Manual";

    private final Device device = new Device();

    @BeforeClass
    public static void server() {
        Device.server();
    }

    @Before
    public void device() {
        Device.connect(ConnectivityManager.TYPE_WIFI);
        // Reports 10000 free blocks on external storage, so downloads have room.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000, 10000, 10000);
        queue().deleteAll();  // the queue's service outlives an app under this host
    }

    @Test
    public void queuedManualDownloadsWhenWifiComes() throws Exception {
        signedIn("offline-job@example.com", 101, 201);
        device.launch();
        device.click(R.id.skipButtonView);
        device.click(R.id.settingsView);
        device.click(R.id.downloadContainerView);  // queue downloads for Wi-Fi
        device.back();
        // Disconnecting only after the settings change means queueing is on before the offline
        // taps.
        Device.disconnect();

        device.click(R.id.bookmarksView);  // neither list was opened online: both come from the copies made at start
        assertTrue(device.screen(), device.screen().contains(WM7400));
        device.click(R.id.manualsView);
        assertTrue(device.screen(), device.screen().contains(CM200));
        manualRow(CM200).performClick();
        // Choosing 'later' puts the manual in the download queue instead of opening it.
        device.click(R.id.laterTextView);
        assertEquals(1, queue().readAll().size());

        Device.connect(ConnectivityManager.TYPE_WIFI);
        // With Wi-Fi back the queue drains, and an empty queue means the download ran.
        device.until(() -> queue().readAll().isEmpty());
        // The path for id 101 with the flag true; the false form is used below for temporary PDFs.
        assertTrue(new File(StorageAppService.getFileAbsolutePath(101, "", true)).isFile());  // into My Manuals' folder
        // The completion notification uses the manual id, 101, as its notification id.
        Notification done = shadowOf(Device.app().getSystemService(NotificationManager.class)).getNotification(101);
        assertEquals("Download complete", done.extras.getString(Notification.EXTRA_TITLE));
        Device.disconnect();
        done.contentIntent.send();  // tapped
        // The viewer opens from the notification while offline, because the PDF is now stored.
        device.until(() -> device.current() instanceof ManualActivity && device.screen().contains("1 / 5"));
    }

    @Test
    public void offlineStoredManualOpensElseIsOfferedForLater() throws Exception {
        signedIn("offline-rules@example.com", 101, 201);
        // Paths with the false flag for two manuals that are not in My Manuals.
        File old = new File(StorageAppService.getFileAbsolutePath(301, "", false)), recent = new File(StorageAppService.getFileAbsolutePath(302, "", false));
        assertTrue(old.createNewFile() && recent.createNewFile());
        // Dating the file back 49 hours puts it just past the two-day limit, while the other file
        // stays new.
        assertTrue(old.setLastModified(System.currentTimeMillis() - 49L * 3600 * 1000));
        device.launch();
        device.click(R.id.skipButtonView);
        device.until(() -> !old.exists());  // temporary PDFs age out after two days
        assertTrue(recent.exists());

        device.click(R.id.manualsView);
        manualRow(WM7400).performClick();
        device.until(() -> device.screen().contains("1 / 5"));  // downloaded online: now stored
        device.back();
        Device.disconnect();

        manualRow(CM200).performClick();  // not stored, queueing off: only the message
        assertEquals(Device.app().getString(R.string.error_offline_not_exist_manual), ShadowToast.getTextOfLatestToast());
        assertTrue(device.current() instanceof MyManualsActivity);
        // Toggles download-on-Wi-Fi, which was off for the tap above, so it is on from here on.
        SettingsService.changeDownloadWifi();
        // Queues the same manual twice to check that a repeat adds no second row.
        for (int i = 0; i < 2; i++) {
            manualRow(CM200).performClick();
            device.click(R.id.laterTextView);
        }
        assertEquals(1, queue().readAll().size());  // one row per manual
        assertEquals(101L, (long) queue().readAll().get(0).getServerId());

        // The manual downloaded online earlier still opens while offline.
        manualRow(WM7400).performClick();
        device.until(() -> device.current() instanceof ManualActivity && device.screen().contains("1 / 5"));
    }

    /**
     * The download queue's database service, taken from the DaoServiceFactory instance.
     */
    private static ManualQueueModelDBService queue() {
        return DaoServiceFactory.getInstance().getService(ManualQueueModelDBService.class);
    }

    /** An account signed in on this device earlier, whose My Manuals (no folder) and bookmarks the server keeps. */
    private static void signedIn(String email, long... manualIds) {
        Device.signUp(email);
        ApiModule apis = new ApiModule();
        RetrofitModule retrofit = new RetrofitModule();
        MyManualsApi myManuals = apis.provideMyManualsApi(retrofit.provideRetrofit());
        for (long id : manualIds) {
            // Folder 0 in AddToMyManual leaves each manual in no folder.
            myManuals.addToMyManuals(new AddToMyManual(id, 0)).blockingFirst();
        }
        BookmarkApi bookmarks = apis.provideBookmarkApi(retrofit.provideRetrofit());
        // Only the last id gets a bookmark, on page 2; with 101 and 201 that is 201. manualIds
        // must not be empty, because its last element is read.
        bookmarks.addBookmark(new NewBookmark(manualIds[manualIds.length - 1], 2, "Installation")).blockingFirst();
    }

    /**
     * Scans only the RecyclerView's attached children, so the row must be laid out; when none
     * matches, it throws AssertionError with the screen text.
     */
    private View manualRow(String name) {
        RecyclerView list = device.current().findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.manualTextView);
            if (text != null && name.equals(text.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not listed: " + device.screen());
    }
}
