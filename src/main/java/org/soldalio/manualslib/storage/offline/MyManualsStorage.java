/*
 * Stores the user's manual folders, each holding a list of manuals, as one JSON list under a
 * single preference key. Reads parse the full list each time, writes replace it, and id lookups
 * scan the folders in stored order.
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

import org.soldalio.manualslib.di.module.api.model.FolderManuals;
import org.soldalio.manualslib.di.module.api.model.Manual;
import org.soldalio.manualslib.di.module.api.model.ManualDownload;
import org.soldalio.manualslib.mvp.common.PrefStorrage;

class MyManualsStorage {
    private static final String MY_MANUALS = "myManuals";
    private MyManualsStorage() {}

    public static void clearAll() {
        setMyManuals(new ArrayList<>());
    }


    /**
     * Returns a new ManualDownload built from the first manual with this id found in any folder.
     * It returns null when none matches, which lets callers fall back to another source.
     */
    public static ManualDownload getManualById(long manualId) {
        List<FolderManuals> myManuals = getMyManuals();
        for (FolderManuals folder : myManuals) {
            for (Manual manual : folder.getManuals()) {
                if (manual.getId() == manualId) {
                    return new ManualDownload(manual);
                }
            }
        }
        return null;
    }

    public static List<FolderManuals> getMyManuals() {
        Gson gson = new GsonBuilder().create();
        Type collectionType = new TypeToken<List<FolderManuals>>(){}.getType();

        String prefValue = PrefStorrage.getPrefs().getString(MY_MANUALS,"");
        List<FolderManuals> manualsList = new ArrayList<>();
        // Text of five characters or fewer, such as "[]", is not parsed, and the method returns an
        // empty list. A parse failure is logged and also returns an empty list.
        if (!prefValue.isEmpty() && prefValue.length() > 5) {
            try {
                manualsList = gson.fromJson(prefValue, collectionType);
            }catch (Exception ex) {
                Log.e(ex.getMessage(),ex.getMessage(),ex);
            }
        }

        return manualsList;
    }

    public static Observable<List<FolderManuals>> getMyManualsObservable() {
        // Deferred so the preference is read again at each subscription.
        return Observable.defer(() -> Observable.just(getMyManuals()));
    }

    public static void setMyManuals(List<FolderManuals> myManuals) {
        Gson gson = new GsonBuilder().create();
        PrefStorrage.getEditor().putString(MY_MANUALS, gson.toJson(myManuals)).commit();
    }

}
