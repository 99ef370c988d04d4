/*
 * Keeps downloaded manuals in a map keyed by manual id, stored as JSON under one preference key.
 * Each save reads the whole map, puts one entry and writes the whole map back.
 */
package org.soldalio.manualslib.storage.offline;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.soldalio.manualslib.di.module.api.model.ManualDownload;
import org.soldalio.manualslib.mvp.common.PrefStorrage;

class ManualsStorage {
    private static final String MANUALS = "manuals";

    private ManualsStorage(){}

    public static void clearAll() {
        save(new HashMap<>());
    }

    private static Map<Long, ManualDownload> getAll() {
        Gson gson = new GsonBuilder().create();

        // Stays null if reading fails, and Gson also gives null for the empty default string. Both
        // cases become a new empty map below.
        Map<Long, ManualDownload> manuals = null;
        try {
            Type collectionType = new TypeToken<Map<Long, ManualDownload>>() {
            }.getType();
            String prefValue = PrefStorrage.getPrefs().getString(MANUALS, "");
            manuals = gson.fromJson(prefValue, collectionType);
        } catch (Exception ex) {
            Log.e(ex.getMessage(), ex.getMessage(), ex);
        }
        return manuals == null ? new HashMap<>() : manuals;
    }

    public static ManualDownload getManualById(long manualId) {
        Map<Long, ManualDownload> manuals = getAll();
        // Gives null when no manual with this id has been saved.
        return manuals.get(manualId);
    }


    private static void save(Map<Long, ManualDownload> manuals) {
        try {
            Gson gson = new GsonBuilder().create();
            PrefStorrage.getEditor().putString(MANUALS, gson.toJson(manuals)).commit();
        }catch (Exception ex) {
            Log.e(ex.getMessage(),ex.getMessage(),ex);
        }
    }

    public static void saveManual(ManualDownload manual) {
        if (manual == null) return;
        Map<Long, ManualDownload> manuals = getAll();
        // A manual whose id is already present replaces the earlier entry.
        manuals.put(manual.getId(), manual);
        save(manuals);
    }

}
