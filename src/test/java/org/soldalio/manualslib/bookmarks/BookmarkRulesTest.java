/*
 * Sorting is checked on MyBookmarksComparator alone. Search runs on My Bookmarks while offline,
 * fed by a shelf put straight into OfflineStorage. The anonymous case goes through the launcher
 * and sign-up. Results are read from the sorted ids, the search adapter's item count and the
 * screen text.
 */
package org.soldalio.manualslib.bookmarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;
import org.soldalio.manualslib.R;
import org.soldalio.manualslib.di.module.api.model.ManualBookmarks;
import org.soldalio.manualslib.di.module.api.model.comparator.MyBookmarksComparator;
import org.soldalio.manualslib.host.Device;
import org.soldalio.manualslib.mvp.common.AuthUserService;
import org.soldalio.manualslib.mvp.model.User;
import org.soldalio.manualslib.storage.offline.OfflineStorage;
import org.soldalio.manualslib.ui.activity.ManualActivity;
import org.soldalio.manualslib.ui.activity.MyBookmarksActivity;

/** The rules the bookmark screens rest on: newest-first order, search by name, the anonymous user's kept bookmark. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkRulesTest {

    /**
     * Lenient JSON that Gson's fromJson accepts, with single quotes and bare keys. It holds two
     * manuals: 401 with "Paper SAFETY" on page 2, and 101 with "Safety first" on page 3 and
     * "Brewing" on page 4.
     */
    private static final String SHELF = "[{id:401,name:'Kestrel P-310',type:'Printers',share_page_link:'x',bookmarks:["
            + "{name:'Paper SAFETY',page:2,date:'2024-05-02 10:00:00'}]},"
            + "{id:101,name:'Acmetech CM-200',type:'Coffee Makers',share_page_link:'x',bookmarks:["
            + "{name:'Safety first',page:3,date:'2024-05-01 09:00:00'},{name:'Brewing',page:4,date:'2024-05-01 09:30:00'}]}]";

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

    /** A manual ranks by its newest bookmark, not by its first one; one without bookmarks goes last. */
    @Test
    public void newestBookmarkFirst() {
        List<ManualBookmarks> shelf = new Gson().fromJson("[{id:1,bookmarks:[]},"
                + "{id:2,bookmarks:[{date:'2024-03-01 12:00:00'}]},"
                + "{id:3,bookmarks:[{date:'2023-01-01 08:00:00'},{date:'2024-03-01 12:00:01'}]}]",
                new TypeToken<List<ManualBookmarks>>() {}.getType());
        // Manual 3's later bookmark is one second newer than manual 2's only one, though its first
        // is older, so ranking by the first would put 2 ahead.
        shelf.sort(new MyBookmarksComparator());
        assertEquals("[3, 2, 1]", ids(shelf));
    }

    /** Three letters or more, any case, inside a bookmark's name; each manual with only its matching bookmarks. */
    @Test
    public void searchBookmarksByName() {
        Device.disconnect();  // My Bookmarks from the stored copy
        // A user with a token is set directly instead of signing up.
        AuthUserService.setUser(new Gson().fromJson("{token:'t',email:'s@example.com'}", User.class));
        OfflineStorage.setMyBookmarks(new Gson().fromJson(SHELF, new TypeToken<List<ManualBookmarks>>() {}.getType()));
        device.start(new Intent(Device.app(), MyBookmarksActivity.class));
        device.click(R.id.searchButton);
        // The results list lives inside the search container, apart from the main list.
        RecyclerView found = device.find(R.id.searchContainer).findViewById(R.id.recyclerView);

        device.type(R.id.searchEditText, "sa");
        // Two letters are below the minimum, so nothing is listed.
        assertEquals(0, found.getAdapter().getItemCount());
        device.type(R.id.searchEditText, "sAf");
        // "sAf" matches "Paper SAFETY" and "Safety first" in any case but not "Brewing", which
        // gives two manuals, each with its one match.
        assertEquals(2, found.getAdapter().getItemCount());
        assertTrue(device.screen(), device.screen().contains("Kestrel P-310, 2, Paper SAFETY, Acmetech CM-200, 3, Safety first]"));
    }

    /** Kept while the anonymous user signs up, then saved as "Page n" and My Bookmarks opens. */
    @Test
    public void anonymousUserBookmarksAfterSignUp() {
        device.launch();
        device.click(R.id.skipButtonView);
        // Opens manual 101 straight at page 3, as an anonymous user.
        device.start(new Intent(Device.app(), ManualActivity.class).putExtra("manual_id", 101L).putExtra("manual_page", 3));
        device.until(() -> device.screen().contains("3 / 5"));
        device.click(R.id.bookmarksCountContainer);
        assertTrue(device.screen(), device.screen().startsWith("ManualActivity [Create a free account to save bookmarks."));
        device.click(R.id.cancelTextView);

        // The bookmark icon leads an anonymous user to the same sign-up prompt as the bookmark
        // counter.
        device.click(R.id.bookmarkImageView);
        assertTrue(device.screen(), device.screen().startsWith("ManualActivity [Create a free account to save bookmarks."));
        device.click(R.id.createTextView);
        device.register("later@example.com");
        device.until(() -> device.current() instanceof MyBookmarksActivity);
        device.until(() -> device.screen().contains("Acmetech CM-200 User Manual, Coffee Makers, 1"));
        RecyclerView shelf = device.current().findViewById(R.id.recyclerView);
        // The first manual's row is used here, after which the kept bookmark appears, named after
        // its page.
        device.row(shelf, 0, 0);
        assertTrue(device.screen(), device.screen().contains("Page 3, 3"));
    }

    /**
     * Returns the ids in list order as List.toString gives them, for example "[3, 2, 1]".
     */
    private static String ids(List<ManualBookmarks> shelf) {
        List<Long> ids = new ArrayList<>();
        shelf.forEach(m -> ids.add(m.getId()));
        return ids.toString();
    }
}
