/*
 * Builds styled text for search results. A query is wrapped in HTML bold or font-color tags, then
 * the HTML is turned into a SpannableString with the Html API that fits the device's SDK level.
 * Matching is case-insensitive and takes the query literally.
 */
package org.soldalio.manualslib.common;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;

import androidx.core.content.ContextCompat;

import com.annimon.stream.Stream;

import java.util.List;
import java.util.regex.Pattern;

import org.soldalio.manualslib.app.ManualsLibApp;

public class SpannedUtil {
    private SpannedUtil() {
    }

    @SuppressWarnings("deprecation")
    public static SpannableString fromHtml(String html) {
        // FROM_HTML_MODE_LEGACY needs API 24; older devices use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return new SpannableString(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        } else {
            return new SpannableString(Html.fromHtml(html));
        }
    }

    public static SpannableString getSearchResultText(String text, String searchQuery, int highlightColor) {
        return SpannedUtil.fromHtml(replaceSearchResult(text, searchQuery, highlightColor));
    }

    public static List<SpannableString> getSearchResultText(List<String> list, String searchQuery, int highlightColor) {
        // Applies the single-text version to each element and collects the results into a new
        // list.
        return Stream.of(list).map(s -> SpannedUtil.getSearchResultText(s, searchQuery, highlightColor)).toList();
    }

    public static String replaceBold(String text, String searchQuery) {
        // Pattern.quote makes regex characters in the query match literally; (?i) ignores case.
        searchQuery = "(?i)(" + Pattern.quote(searchQuery) + ")";
        // $1 keeps the matched text's original casing inside the tags.
        return text.replaceAll(searchQuery, "<b>$1</b>");
    }

    public static SpannableString replaceBoldSpannable(String text, String searchQuery) {
        return fromHtml(replaceBold(text, searchQuery));
    }


    public static String replaceSearchResult(String text, String searchQuery, int highlightColor) {
        Context context = ManualsLibApp.getAppComponent().getContext();
        // Resolves the color resource and masks off alpha to a six-digit RGB string, e.g.
        // 0xFF3366CC becomes "#3366CC".
        String hexColor = String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(context, highlightColor)));
        searchQuery = "(?i)(" + Pattern.quote(searchQuery) + ")";
        return text.replaceAll(searchQuery, "<font color='" + hexColor + "'>$1</font>");
    }
}
