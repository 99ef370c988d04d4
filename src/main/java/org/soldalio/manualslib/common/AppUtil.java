/*
 * Static helpers for sharing a manual link and opening the app's store page, plus the storage
 * permissions list. The share intent fills a page number into both the subject and the link. The
 * store page opens a first store URL and, if starting it throws, a second one.
 */
package org.soldalio.manualslib.common;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.app.ManualsLibApp;

public class AppUtil {

    /**
     * Placeholder in a page link that is replaced with the page number.
     */
    private final static String SHARE_PAGE_MASK = "{page}";

    private AppUtil() {
    }

    /**
     * The read and write external storage permissions, as one array.
     */
    public final static String[] PERMISSIONS = { Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE };

    /**
     * Returns null when the link or subject is empty; otherwise returns a chooser wrapping a
     * plain-text send intent.
     */
    public static Intent getShareManualIntent(String pageLink, int page, String subject) {
        if (TextUtils.isEmpty(pageLink) || TextUtils.isEmpty(subject)) {
            return null;
        }
        String text = ManualsLibApp.getStringById(R.string.share_app_text_message);
        String chooserDescription = ManualsLibApp.getStringById(R.string.share_app_text_chooser);

        Intent sendIntent = new Intent();
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sendIntent.setType("text/plain");
        sendIntent.setAction(Intent.ACTION_SEND);
        // A negative page skips page handling. For page 5, the subject gains " [<page label> 5]"
        // and ".../{page}" becomes ".../5".
        if (page >= 0) {
            subject += " [" + ManualsLibApp.getStringById(R.string.share_app_text_page) + " " + Integer.toString(page) + "]";
            pageLink = pageLink.replace(SHARE_PAGE_MASK, Integer.toString(page));
        }
        // Body is the share message, a newline and the link.
        sendIntent.putExtra(Intent.EXTRA_TEXT, text + " \n" + pageLink);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        return Intent.createChooser(sendIntent, chooserDescription);
    }

    public static Intent getShareManualIntent(String pageLink, String subject) {
        // -1 leaves both the subject and the link unchanged.
        return getShareManualIntent(pageLink, -1, subject);
    }

    public static void openMarketPage() {
        // Uses the application context from the app component, which is why the send intent sets
        // NEW_TASK.
        Context context = ManualsLibApp.getAppComponent().getContext();
        openMarketPage(context);
    }

    private static void openMarketPage(Context context) {
        if (context == null) {
            return;
        }
        // Store URL is a base string resource followed by this app's package name.
        Uri uri = Uri.parse(context.getString(R.string.base_android_play_market_app_url)
                + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            context.startActivity(goToMarket);
        } catch (Exception e) {
            Log.e(e.getMessage(), e.getMessage(), e);
            // The second base URL is used only when the first start throws.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(context.getString(R.string.base_play_market_app_url) + context.getPackageName())));
        }

    }
}
