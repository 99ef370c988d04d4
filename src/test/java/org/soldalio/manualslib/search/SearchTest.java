/*
 * Drives the search screens end to end under Robolectric through the shared Device helper: the
 * typing screen's hint list, the three ways to submit (a hint row, the keyboard's search action,
 * the search button), and the results screen with its bold query, brand and category filters,
 * opening a manual and the empty-result message. Each test launches the app, skips onboarding and
 * reaches SearchInputActivity through openInput, then polls with device.until until the expected
 * screen state holds. The private helpers read texts from the RecyclerView children that are laid
 * out at that moment, so assertions see only rows on screen.
 */
package org.soldalio.manualslib.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.soldalio.manualslib.R;
import org.soldalio.manualslib.host.Device;
import org.soldalio.manualslib.mvp.service.db.DaoServiceFactory;
import org.soldalio.manualslib.mvp.service.db.LastTextSearchDBService;
import org.soldalio.manualslib.ui.activity.MainActivity;
import org.soldalio.manualslib.ui.activity.ManualActivity;
import org.soldalio.manualslib.ui.activity.SearchInputActivity;
import org.soldalio.manualslib.ui.activity.SearchResultActivity;

/** Typing a search, and its results and filters, from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * JUnit builds a new instance for each test method, so each test drives its own Device.
     */
    private final Device device = new Device();

    /**
     * Runs once before any test of the class, so every test talks to the same server data.
     */
    @BeforeClass
    public static void server() {
        Device.server();
    }

    @Test
    public void historyOrSuggestionsWhileTypingAndHintRowImeOrButtonOpenTheResults() {
        // The history outlives a test class; start from none, whatever ran before.
        DaoServiceFactory.getInstance().getService(LastTextSearchDBService.class).clear();
        device.launch();
        device.click(R.id.skipButtonView);
        openInput();
        hints("router", "Routers", "Nordvik Routers", "Kestrel Routers");
        // Picks the second hint row, "Nordvik Routers"; the results screen then carries that row's
        // text as its query, with one result.
        device.row(list(R.id.recyclerView), 1, 0);
        results("Nordvik Routers", "1");

        device.back();
        assertTrue(device.current() instanceof MainActivity);
        assertTrue("the search field shows again on return", device.find(R.id.searchEditText).isShown());
        openInput();
        hints("kestrel", "Kestrel", "Kestrel P-310", "Kestrel R-1200");
        // The keyboard action submits the typed text itself rather than a hint, so the query stays
        // lowercase "kestrel".
        ime();
        results("kestrel", "3");

        device.back();
        openInput();
        // With only "ac" typed, the list opens with the two earlier searches, newest first,
        // instead of suggestions.
        hints("ac", "kestrel", "Nordvik Routers");
        hints("acmetech", "Acmetech", "Acmetech HP-90", "Acmetech CM-200");
        device.click(R.id.searchView);
        results("acmetech", "3");

        device.back();
        openInput();
        // Exact equality: the chosen hint and each submitted query are kept once each, newest
        // first, and no suggestions follow them.
        device.until(() -> texts(R.id.recyclerView, R.id.hintTextView).equals(List.of("acmetech", "kestrel", "Nordvik Routers")));
    }

    @Test
    public void resultsBoldTheQueryFilterSearchAgainOpenAManualAndNotifyWhenNothingIsFound() {
        device.launch();
        device.click(R.id.skipButtonView);
        openInput();
        hints("user manual", "Kestrel P-310 User Manual");
        ime();
        results("user manual", "6");
        // The bold part keeps the row's own casing, "User Manual", not the lowercase text that was
        // typed.
        assertBold("User Manual");

        device.click(R.id.filterButtonContainerView);
        assertEquals(List.of("All brands", "Acmetech", "Kestrel", "Nordvik", "Solara"), texts(R.id.recyclerView, R.id.nameTextView));
        device.type(R.id.searchFilterEditText, "ES");
        // Matching ignores case and looks inside names: "Kestrel" holds "es", while Acmetech,
        // Nordvik and Solara do not, and neither does "All brands".
        device.until(() -> texts(R.id.recyclerView, R.id.nameTextView).equals(List.of("Kestrel")));
        device.click(R.id.closeSearchImageView);
        // Closing the filter's search field brings all five rows back.
        device.until(() -> texts(R.id.recyclerView, R.id.nameTextView).size() == 5);
        device.click(R.id.categoryRadioButton);
        row("Routers").performClick();
        device.click(R.id.brandRadioButton);
        View acmetech = row("Acmetech");
        assertEquals("an option that would leave nothing is greyed", ContextCompat.getColor(Device.app(), R.color.search_result_name_inactive),
                ((TextView) acmetech.findViewById(R.id.nameTextView)).getCurrentTextColor());
        acmetech.performClick();
        // With category Routers chosen and the greyed brand clicked, applying leaves a single row.
        device.click(R.id.applyFilterView);
        assertEquals(List.of("Kestrel R-1200 User Manual"), texts(R.id.recyclerView, R.id.nameTextView));
        assertEquals("1", text(R.id.resultCountTextView));
        assertEquals("On", text(R.id.filterStatusTextView));
        device.click(R.id.filterStatusContainer);
        // Resetting clears both choices: the count is back to the unfiltered 6 and the status
        // reads Off.
        device.click(R.id.resetFilterView);
        assertEquals("6", text(R.id.resultCountTextView));
        assertEquals("Off", text(R.id.filterStatusTextView));

        device.type(R.id.searchEditText, "kestrel");
        // Typing on the results screen brings up the searchBgView layer; results() waits for it to
        // hide again.
        device.until(() -> device.find(R.id.searchBgView).isShown());
        ime();
        results("kestrel", "3");
        assertBold("Kestrel");
        row("Kestrel R-1200 User Manual").performClick();
        device.settle();
        assertTrue(device.screen(), device.current() instanceof ManualActivity);
        // getLongExtra falls back to 0, so a missing extra fails this check instead of passing.
        assertEquals(602, device.current().getIntent().getLongExtra("manual_id", 0));
        device.back();

        device.type(R.id.searchEditText, "zzzq");
        ime();
        device.until(() -> device.find(R.id.rightManualSearchView).isShown());
        device.click(R.id.rightManualSearchView);
        // find may give null until the view exists, hence the null check before isShown.
        device.until(() -> device.find(R.id.cancelTextView) != null && device.find(R.id.cancelTextView).isShown());
        assertEquals(Device.app().getString(R.string.search_result_empty_complete_message), text(R.id.messageTextView));
        device.click(R.id.cancelTextView);
        assertTrue(device.screen(), device.current() instanceof MainActivity);
    }

    /**
     * screen() serves as the failure message, so a wrong screen is shown in the report.
     */
    private void openInput() {
        device.click(R.id.searchEditText);
        assertTrue(device.screen(), device.current() instanceof SearchInputActivity);
    }

    /** Types the text and waits for the hint list to begin with these rows. */
    private void hints(String typed, String... rows) {
        device.type(R.id.searchEditText, typed);
        device.until(() -> {
            List<String> shown = texts(R.id.recyclerView, R.id.hintTextView);
            // The size check comes first so subList cannot throw while the list is still shorter;
            // extra rows below the given ones are ignored.
            return shown.size() >= rows.length && shown.subList(0, rows.length).equals(List.of(rows));
        });
    }

    /**
     * Calls onEditorAction directly with the search action, as the keyboard's search key would,
     * then lets posted work run.
     */
    private void ime() {
        ((TextView) device.find(R.id.searchEditText)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        device.settle();
    }

    /**
     * All four must hold in the same poll; the count is compared as text, so "3" must match the
     * label exactly.
     */
    private void results(String query, String count) {
        device.until(() -> device.current() instanceof SearchResultActivity && query.equals(text(R.id.searchEditText))
                && count.equals(text(R.id.resultCountTextView)) && !device.find(R.id.searchBgView).isShown());
    }

    /** Every shown manual row has the query, and only it, in bold. */
    private void assertBold(String query) {
        RecyclerView list = list(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The cast needs styled text; a plain String name fails here with a
            // ClassCastException.
            Spanned name = (Spanned) ((TextView) list.getChildAt(i).findViewById(R.id.nameTextView)).getText();
            List<String> bold = new ArrayList<>();
            for (StyleSpan span : name.getSpans(0, name.length(), StyleSpan.class)) {
                // Only plain BOLD counts; a BOLD_ITALIC span would be left out.
                if (span.getStyle() == Typeface.BOLD) {
                    bold.add(name.subSequence(name.getSpanStart(span), name.getSpanEnd(span)).toString());
                }
            }
            // List equality asks for exactly one bold span whose text is the query: for "Kestrel
            // R-1200 User Manual" and query "Kestrel" the list must be ["Kestrel"]. The row name
            // is the failure message.
            assertEquals(name.toString(), List.of(query), bold);
        }
    }

    private RecyclerView list(int id) {
        return (RecyclerView) device.find(id);
    }

    private String text(int id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    /**
     * Reads only attached children, not the adapter's full data, so rows scrolled out of view are
     * missing.
     */
    private List<String> texts(int listId, int textId) {
        RecyclerView list = list(listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /**
     * Returns the first row whose name matches exactly; when none does, the error lists the names
     * on screen.
     */
    private View row(String name) {
        RecyclerView list = list(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.nameTextView)).getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError("no row " + name + " in " + texts(R.id.recyclerView, R.id.nameTextView));
    }
}
