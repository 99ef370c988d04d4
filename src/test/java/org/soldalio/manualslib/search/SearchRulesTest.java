/*
 * Checks the rules behind the search screens. The history and hint tests use the search history
 * through LastTextSearchDBService, cleared first, and the hint test also drives
 * SearchInputActivity against the test server. The filter tests build a SearchResultAdapter from a
 * SearchResult parsed by Gson, with no screen. They switch its filter type to read or tap options,
 * and pick and options set it back to null, so the adapter lists manuals again.
 */
package org.soldalio.manualslib.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.soldalio.manualslib.R;
import org.soldalio.manualslib.di.module.api.model.ManualSearch;
import org.soldalio.manualslib.di.module.api.model.SearchFilter;
import org.soldalio.manualslib.di.module.api.model.SearchResult;
import org.soldalio.manualslib.host.Device;
import org.soldalio.manualslib.mvp.service.db.DaoServiceFactory;
import org.soldalio.manualslib.mvp.service.db.LastTextSearchDBService;
import org.soldalio.manualslib.ui.activity.SearchInputActivity;
import org.soldalio.manualslib.ui.adapter.holder.SearchResultViewHolder;
import org.soldalio.manualslib.ui.adapter.recycler.SearchResultAdapter;
import org.soldalio.manualslib.ui.adapter.recycler.SearchResultAdapter.FilterType;

/** The rules the search screens rest on: the kept history, the three-letter threshold, the filter combination. */
@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest {

    @BeforeClass
    public static void server() {
        Device.server();
    }

    /**
     * Clears the history before returning it, so each test starts from an empty table.
     */
    private static LastTextSearchDBService history() {
        LastTextSearchDBService history = DaoServiceFactory.getInstance().getService(LastTextSearchDBService.class);
        history.clear();
        return history;
    }

    @Test
    public void historyKeepsTheFiveNewestOwnSearchesAndARepeatComesFirst() throws Exception {
        LastTextSearchDBService history = history();
        // The short sleep keeps each add's time apart, so newest-first order follows add order.
        for (String text : List.of("a1", "a2", "a3", "a4", "a5", "a6", "a7", "a3")) {
            history.add(text);
            Thread.sleep(2);
        }
        List<String> shown = new ArrayList<>();
        history.getLastSearchObservable("a").blockingFirst().forEach(s -> shown.add(s.toString()));
        // Newest first reads a3, a7, a6, a5, a4, a3, a2, a1; the repeated a3 shows once at the
        // front and only five are kept, so a1 and a2 drop out.
        assertEquals(List.of("a3", "a7", "a6", "a5", "a4"), shown);
        assertEquals("the older rows leave the table", 5, history.readAll().size());
    }

    @Test
    public void underThreeLettersHistoryFromThreeSuggestionsAndATooShortQueryIsNotSearched() {
        LastTextSearchDBService history = history();
        history.add("old search");
        Device device = new Device();
        device.start(new Intent(Device.app(), SearchInputActivity.class));
        RecyclerView hints = (RecyclerView) device.find(R.id.recyclerView);
        // With two letters the hints are the history, here its single row.
        device.type(R.id.searchEditText, "ke");
        device.settle();
        assertEquals(List.of("old search"), texts(hints));
        device.type(R.id.searchEditText, "kes");
        // From three letters the hints include the server's suggestions.
        device.until(() -> texts(hints).contains("Kestrel P-310"));

        TextView field = (TextView) device.find(R.id.searchEditText);
        // A two-letter query sent with the keyboard's search action or the search button leaves
        // the screen on SearchInputActivity.
        field.setText("ke");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        device.click(R.id.searchView);
        assertTrue(device.current() instanceof SearchInputActivity);
        // The history still holds only the seeded row, so the short query was not saved.
        assertEquals(1, history.readAll().size());
    }

    @Test
    public void filtersCombineAndGreyWhatWouldLeaveNothing() {
        // manual: brand, type, category
        SearchResult result = new Gson().fromJson("{\"manuals\":["
                + "{\"id\":1,\"name\":\"one\",\"manufacturer_id\":1,\"type_id\":1,\"category_id\":1},"
                + "{\"id\":2,\"name\":\"two\",\"manufacturer_id\":1,\"type_id\":2,\"category_id\":1},"
                + "{\"id\":3,\"name\":\"three\",\"manufacturer_id\":2,\"type_id\":1,\"category_id\":2}],"
                + "\"manufacturers\":[{\"id\":1,\"name\":\"B1\"},{\"id\":2,\"name\":\"B2\"}],"
                + "\"types\":[{\"id\":1,\"name\":\"T1\"},{\"id\":2,\"name\":\"T2\"}],"
                + "\"categories\":[{\"id\":1,\"name\":\"C1\"},{\"id\":2,\"name\":\"C2\"}]}", SearchResult.class);
        // The adapter is built without its two constructor arguments, and only its model and
        // filter methods are used.
        SearchResultAdapter adapter = new SearchResultAdapter(null, null);
        adapter.setSearchResult(result);

        // Type 1 matches manuals one and three, and brand 2 then narrows that to three alone.
        pick(adapter, FilterType.TYPE, 1);
        pick(adapter, FilterType.MANUFACTURER, 2);
        // Each kind is judged against the other selections: with brand 2 only manual three (type
        // 1, category 2) remains, so type 2 is greyed, while -1, the 'all' option, stays active.
        assertEquals("T2 and C1 would leave nothing", List.of("-1+", "1+", "2-"), options(adapter, FilterType.TYPE));
        // Category 2 is listed ahead of category 1 here, the active option before the greyed one.
        assertEquals(List.of("-1+", "2+", "1-"), options(adapter, FilterType.CATEGORY));
        assertEquals("a selected kind stays open", List.of("-1+", "1+", "2+"), options(adapter, FilterType.MANUFACTURER));
        pick(adapter, FilterType.CATEGORY, 1); // greyed: ignored
        assertEquals(List.of("three"), manuals(adapter));
        assertTrue(adapter.isFilterOn());

        // Picking -1 clears the brand while type 1 stays, which leaves one and three.
        pick(adapter, FilterType.MANUFACTURER, -1);
        assertEquals("all brands", List.of("one", "three"), manuals(adapter));
        adapter.resetFilter();
        assertEquals(List.of("one", "two", "three"), manuals(adapter));
        assertFalse(adapter.isFilterOn());
    }

    @Test
    public void aResultWithoutAListOfFiltersStillOffersAll() {
        // Empty lists and a null categories field still parse, and the adapter then offers only
        // the -1 'all' option and keeps the manual.
        SearchResult result = new Gson().fromJson("{\"manuals\":[{\"id\":1,\"name\":\"one\",\"category_id\":1}],"
                + "\"manufacturers\":[],\"types\":[],\"categories\":null}", SearchResult.class);
        SearchResultAdapter adapter = new SearchResultAdapter(null, null);
        adapter.setSearchResult(result);
        assertEquals(List.of("-1+"), options(adapter, FilterType.CATEGORY));
        assertEquals(List.of("one"), manuals(adapter));
    }

    /** Taps the option with this id in the list of that kind, as its row does. */
    private static void pick(SearchResultAdapter adapter, FilterType type, long id) {
        adapter.setFilterType(type);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (((SearchFilter) adapter.getModel(i)).getId() == id) {
                SearchResultViewHolder row = adapter.onCreateViewHolder(new FrameLayout(Device.app()), adapter.getItemViewType(i));
                adapter.onBindViewHolder(row, i);
                row.itemView.performClick();
            }
        }
        adapter.setFilterType(null);
    }

    /** The options of a kind in shown order: id and + (active) or - (greyed). */
    private static List<String> options(SearchResultAdapter adapter, FilterType type) {
        // The filter type is reset to null afterwards, so later calls see manuals again.
        adapter.setFilterType(type);
        List<String> options = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            SearchFilter option = (SearchFilter) adapter.getModel(i);
            options.add(option.getId() + (option.isActive() ? "+" : "-"));
        }
        adapter.setFilterType(null);
        return options;
    }

    /**
     * Call only while the filter type is null, when every model is a ManualSearch; otherwise the
     * cast fails.
     */
    private static List<String> manuals(SearchResultAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            names.add(((ManualSearch) adapter.getModel(i)).getName());
        }
        return names;
    }

    /**
     * Reads the hint rows currently attached to the RecyclerView, so only laid-out rows are seen.
     */
    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.hintTextView)).getText().toString());
        }
        return texts;
    }
}
