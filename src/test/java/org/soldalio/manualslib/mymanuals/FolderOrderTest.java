/*
 * Checks three comparators on folders that Gson parses from one fixture, with no Android runtime.
 * FolderManualsComparator puts the default folder first, orders the rest by name and puts the
 * uploaded folder last. NewFolderComparator only moves the default folder to the front and keeps
 * the rest in fixture order. ManualComparator orders a folder's manuals by name.
 */
package org.soldalio.manualslib.mymanuals;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.soldalio.manualslib.di.module.api.model.Folder;
import org.soldalio.manualslib.di.module.api.model.FolderManuals;
import org.soldalio.manualslib.di.module.api.model.Manual;
import org.soldalio.manualslib.di.module.api.model.comparator.FolderManualsComparator;
import org.soldalio.manualslib.di.module.api.model.comparator.ManualComparator;
import org.soldalio.manualslib.di.module.api.model.comparator.NewFolderComparator;

/** The order My Manuals shows folders in (the first, the default folder, holds the "no folder" manuals), and the viewer's folder panel. */
public class FolderOrderTest {

    /**
     * Gson accepts the single-quoted keys. The default folder (id 0, empty name) sits mid-list,
     * and the uploaded Attic would sort first by name, so each rule shows in the result.
     */
    private static final String FOLDERS = "[{'id':7,'name':'Kitchen','manuals':[{'id':2,'name':'Zeta'},{'id':1,'name':'Alpha'}]},"
            + "{'id':9,'name':'Attic','is_uploaded':true},{'id':8,'name':'Garage'},{'id':0,'name':'','is_default':true},{'id':6,'name':'Bedroom'}]";

    /**
     * One fixture serves both tests, and the TypeToken decides whether the elements become Folder
     * or FolderManuals.
     */
    private static <T> List<T> parse(TypeToken<List<T>> type) {
        return new Gson().fromJson(FOLDERS, type.getType());
    }

    /**
     * Renders each folder as 'id:name', so the default folder shows as '0:'.
     */
    private static String names(List<? extends Folder> folders) {
        List<String> names = new ArrayList<>();
        for (Folder f : folders) names.add(f.getId() + ":" + f.getName());
        return names.toString();
    }

    @Test
    public void myManualsPutsTheDefaultFolderFirstThenByNameAndUploadedLast() {
        List<FolderManuals> folders = parse(new TypeToken<List<FolderManuals>>() {});
        Collections.sort(folders, new FolderManualsComparator());
        // Attic comes last despite its name because it is uploaded.
        assertEquals("[0:, 6:Bedroom, 8:Garage, 7:Kitchen, 9:Attic]", names(folders));

        // After the sort, index 3 is Kitchen, whose manuals arrive as Zeta then Alpha.
        List<Manual> manuals = folders.get(3).getManuals();
        Collections.sort(manuals, new ManualComparator());
        assertEquals("Alpha", manuals.get(0).getName());
    }

    @Test
    public void viewerPanelPutsTheDefaultFolderFirstAndKeepsTheServerOrder() {
        List<Folder> folders = parse(new TypeToken<List<Folder>>() {});
        Collections.sort(folders, new NewFolderComparator());
        // Only folder 0 moves; Kitchen, Attic, Garage and Bedroom keep the fixture order.
        assertEquals("[0:, 7:Kitchen, 9:Attic, 8:Garage, 6:Bedroom]", names(folders));
    }
}
