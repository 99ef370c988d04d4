/*
 * Persists the user's bookmarks, grouped by manual, as one JSON list under a single preference
 * key; each read parses the whole list and each write replaces it. The observable variants defer
 * the read until subscription, so each subscriber sees what is stored at that moment.
 */
package org.soldalio.manualslib.storage.offline;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.soldalio.manualslib.di.module.api.model.Bookmark;
import org.soldalio.manualslib.di.module.api.model.ManualBookmarks;
import org.soldalio.manualslib.mvp.common.PrefStorrage;

class BookmarksStorage {
    private static final String MY_BOOKMARKS = "myBookmarks";

    private BookmarksStorage(){}

    /**
     * Writes an empty JSON list rather than removing the key.
     */
    public static void clearAll() {
        setMyBookmarks(new ArrayList<ManualBookmarks>());
    }

    /**
     * Returns the bookmarks of the first group whose id equals manualId, or a new empty list when
     * no group matches.
     */
    private static List<Bookmark> getManualBookmarks(long manualId) {
        List<ManualBookmarks> myBookmarks = getMyBookmarks();
        if (myBookmarks.isEmpty()) {
            return new ArrayList<>();
        }
        for (ManualBookmarks mb : myBookmarks) {
            if (mb.getId() == manualId) {
                return mb.getBookmarks();
            }
        }
        return new ArrayList<>();
    }

    public static Observable<List<Bookmark>> getManualBookmarksObservable(long manualId) {
        return Observable.defer(() -> Observable.just(getManualBookmarks(manualId)));
    }


    public static List<ManualBookmarks> getMyBookmarks() {
        Gson gson = new GsonBuilder().create();
        Type collectionType = new TypeToken<List<ManualBookmarks>>(){}.getType();

        String prefValue = PrefStorrage.getPrefs().getString(MY_BOOKMARKS,"");
        List<ManualBookmarks> manualsList = new ArrayList<>();
        // Text of five characters or fewer, such as "[]", is not parsed, and the method returns an
        // empty list. A parse failure is logged and also returns an empty list.
        if (!prefValue.isEmpty() && prefValue.length() > 5) {
            try {
                manualsList = gson.fromJson(prefValue, collectionType);
            } catch (Exception ex) {
                Log.e(ex.getMessage(), ex.getMessage(), ex);
            }
        }
        return manualsList;
    }


    public static Observable<List<ManualBookmarks>> getMyBookmarksObservable() {
        return Observable.defer(() -> Observable.just(getMyBookmarks()));
    }


    public static void setMyBookmarks(List<ManualBookmarks> myBookmarks) {
        Gson gson = new GsonBuilder().create();
        PrefStorrage.getEditor().putString(MY_BOOKMARKS, gson.toJson(myBookmarks)).commit();
    }


}
