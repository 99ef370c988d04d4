/*
 * Robolectric tests that sign up through the app's own screens, then create and change bookmarks
 * in the viewer and by direct server calls. Row actions go through each row's overflow popup via
 * more. The last check reopens My Bookmarks while disconnected to read the stored copy. The
 * helpers used for setup are static and package-visible.
 */
package org.soldalio.manualslib.bookmarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;
import org.soldalio.manualslib.R;
import org.soldalio.manualslib.host.Device;
import org.soldalio.manualslib.mvp.common.AuthUserService;
import org.soldalio.manualslib.ui.activity.BookmarksListActivity;
import org.soldalio.manualslib.ui.activity.ManualActivity;
import org.soldalio.manualslib.ui.activity.MyBookmarksActivity;

/** Bookmarking a page in the viewer, and My Bookmarks, from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

    private final Device device = new Device();

    @BeforeClass
    public static void server() {
        Device.server();
    }

    @Before
    public void device() {
        // Each test starts on Wi-Fi, with external storage reported as having all its blocks free
        // and available.
        Device.connect(ConnectivityManager.TYPE_WIFI);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000, 10000, 10000);
    }

    @Test
    public void bookmarkPageInViewer() {
        startSignedIn(device, "viewer@example.com");
        // The manual is opened as from search with no page extra, so the viewer starts at page 1.
        openManual(device, 201, 1);
        goToPage(device, 2);

        device.click(R.id.bookmarkImageView);
        assertEquals("Installation", text(R.id.bookmarkNameEditText));  // the page's contents caption
        assertTrue(device.find(R.id.bookmarkDefaultTextView).isShown());  // not yet in My Manuals
        // OK saves the new bookmark, and the counter then reads one.
        device.click(R.id.okTextView);
        device.until(() -> device.screen().contains("Bookmarks (1)"));
        assertEquals("Bookmark saved", text(R.id.saveCompleteContainerTextView));

        // Reopening on the same page edits the existing bookmark, so saving reports an update, not
        // a second bookmark.
        device.click(R.id.bookmarkImageView);
        assertFalse(device.find(R.id.bookmarkDefaultTextView).isShown());  // added to My Manuals with it
        device.type(R.id.bookmarkNameEditText, "Setup");
        device.click(R.id.okTextView);
        device.until(() -> "Bookmark updated".equals(text(R.id.saveCompleteContainerTextView)));

        // From page 5, the counter opens BookmarksListActivity.
        goToPage(device, 5);
        device.click(R.id.bookmarksCountContainer);
        assertTrue(device.current() instanceof BookmarksListActivity);
        assertTrue(device.screen(), device.screen().contains("Setup, 2"));
        more(0, R.id.renameView);
        device.type(R.id.bookmarkNameEditText, "Setup guide");
        device.click(R.id.okTextView);
        // Tapping the row returns to the viewer at the bookmark's page 2.
        row(0).performClick();
        device.settle();
        assertTrue(device.current() instanceof ManualActivity);
        assertTrue(device.screen(), device.screen().contains("2 / 5"));
        device.click(R.id.bookmarkImageView);
        assertEquals("Setup guide", text(R.id.bookmarkNameEditText));  // the existing name, as renamed in the list
    }

    @Test
    public void myBookmarks() throws Exception {
        startSignedIn(device, "shelf@example.com");
        addBookmark(101, 3, "Safety first");
        addBookmark(101, 4, "Brewing");
        // Without this gap, both manuals' newest bookmarks can share a second. With it, the
        // Kestrel bookmark is newest, so its manual comes first in My Bookmarks.
        Thread.sleep(1100);  // the server dates bookmarks to the second
        addBookmark(401, 2, "Paper");

        device.click(R.id.bookmarksView);
        assertTrue(device.current() instanceof MyBookmarksActivity);
        assertTrue(device.screen(), device.screen().contains(
                "Kestrel P-310 User Manual, Printers, 1, Acmetech CM-200 User Manual, Coffee Makers, 2"));
        // Row 1 is the Acmetech manual, and its list shows both bookmarks, page 3 then page 4.
        row(1).performClick();
        device.settle();
        assertTrue(device.screen(), device.screen().startsWith(
                "BookmarksListActivity [Bookmarks (2), Acmetech CM-200 User Manual, Safety first, 3, ⋮, Brewing, 4, ⋮"));

        more(0, R.id.renameView);
        device.type(R.id.bookmarkNameEditText, "Safety rules");
        device.click(R.id.okTextView);
        // Deleting asks for confirmation first; yes leaves one bookmark, the renamed one.
        more(1, R.id.deleteView);
        assertTrue(device.screen(), device.screen().contains("Delete this bookmark?"));
        device.click(R.id.yesTextView);
        assertTrue(device.screen(), device.screen().startsWith(
                "BookmarksListActivity [Bookmarks (1), Acmetech CM-200 User Manual, Safety rules, 3, ⋮]"));

        more(0, R.id.shareView);
        // The started activity is a chooser, and the share intent itself is wrapped in its
        // EXTRA_INTENT.
        Intent share = shadowOf(Device.app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text ends with the manual's PDF link anchored at page 3.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/pdf/101.pdf#page=3"));
        assertEquals("Acmetech CM-200 User Manual [page 3]", share.getStringExtra(Intent.EXTRA_SUBJECT));

        row(0).performClick();
        device.until(() -> device.screen().contains("3 / 5"));
        device.back();
        device.back();
        // While disconnected, My Bookmarks comes from the stored copy, which must already reflect
        // the delete: Acmetech shows 1.
        Device.disconnect();  // from the stored copy now
        device.click(R.id.manualsView);
        device.click(R.id.bookmarksView);
        assertTrue(device.screen(), device.screen().contains("Acmetech CM-200 User Manual, Coffee Makers, 1"));
        assertTrue(device.screen(), device.screen().contains("Kestrel P-310 User Manual, Printers, 1"));
    }

    /** From the launcher past the intro, signed up with email through the app's own screens. */
    static void startSignedIn(Device device, String email) {
        device.launch();
        device.click(R.id.skipButtonView);
        device.click(R.id.bookmarksView);
        device.click(R.id.createTextView);
        device.register(email);
    }

    /** As a search result opens a manual. */
    static void openManual(Device device, long id, int page) {
        device.start(new Intent(Device.app(), ManualActivity.class).putExtra("manual_id", id).putExtra("manual_from_search", true));
        // page is only what the wait expects on screen, since the intent carries no page; for
        // example, page 1 waits for "1 / ".
        device.until(() -> device.screen().contains(page + " / "));
    }

    static void goToPage(Device device, int page) {
        // Opens the page dialog, types the number and saves it.
        device.click(R.id.pagesViewContainer);
        device.type(R.id.pageEditText, Integer.toString(page));
        device.click(R.id.saveView);
    }

    private String text(int id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    private View row(int position) {
        RecyclerView list = device.current().findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so only rows
        // on screen work here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Opens the row's overflow popup and taps the chosen action in it. Settle is skipped only for
     * share, whose started activity the caller reads next.
     */
    private void more(int position, int action) {
        row(position).findViewById(R.id.bookmarkMoreView).performClick();
        PopupWindow popup = shadowOf(Device.app()).getLatestPopupWindow();
        popup.getContentView().findViewById(action).performClick();
        if (action != R.id.shareView) {
            device.settle();
        }
    }

    /** POST bookmark as the signed-in user, the way the app's BookmarkApi sends it. */
    private static void addBookmark(long manualId, int page, String name) throws Exception {
        // The name goes into the JSON unescaped, so it must not contain quotes or backslashes.
        Device.call("POST", "bookmark", AuthUserService.getToken(), "{\"manual_id\":" + manualId + ",\"page\":" + page + ",\"name\":\"" + name + "\"}");
    }
}
