/*
 * Holds one table-of-contents list in a static field shared across the app; getTocItems returns
 * whatever setTocItems last stored, or null before any call.
 */
package org.soldalio.manualslib.storage;

import java.util.List;

import org.soldalio.manualslib.di.module.api.model.TocItem;

public class TocService {
    private static List<TocItem> tocItems;

    private TocService() {
    }

    public static List<TocItem> getTocItems() {
        return tocItems;
    }

    public static void setTocItems(List<TocItem> tocItems) {
        TocService.tocItems = tocItems;
    }

}
