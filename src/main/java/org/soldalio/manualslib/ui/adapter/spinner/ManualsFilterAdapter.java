/*
 * Spinner adapter over a fixed list of two filters, folders then manuals, and create is the only
 * way to build it. Drop-down rows show each filter's title, while the closed spinner keeps its own
 * layout with no text written into it.
 */
package org.soldalio.manualslib.ui.adapter.spinner;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.mvp.model.ManualFilter;
import org.soldalio.manualslib.mvp.model.ManualFilterType;

public class ManualsFilterAdapter extends BaseSpinnerAdapter<ManualFilter> {

    private ManualsFilterAdapter(@NonNull Context context, @NonNull List<ManualFilter> objects) {
        super(context, objects, R.layout.item_my_manuals_spinner_view);
    }

    public static ManualsFilterAdapter create(Context context) {
        // List order sets the positions: 0 is FOLDERS and 1 is MANUALS.
        List<ManualFilter> filters = new ArrayList<>();
        filters.add(new ManualFilter(ManualsLibApp.getStringById(R.string.my_manuals_filter_folder_view), ManualFilterType.FOLDERS));
        filters.add(new ManualFilter(ManualsLibApp.getStringById(R.string.my_manuals_filter_manual_view), ManualFilterType.MANUALS));
        return new ManualsFilterAdapter(context, filters);
    }

    @Override
    protected String getViewText(int position) {
        // Positions outside the list, and null items, give an empty string instead of throwing.
        if (position >= getCount() || position < 0) {
            return "";
        }
        ManualFilter filter = getItem(position);
        if (filter == null) return "";
        return filter.getTitle();
    }

    /**
     * Left empty, so the closed-spinner view stays exactly as item_my_manuals_spinner_view was
     * inflated and no title is set on it.
     */
    @Override
    protected void onBindView(int position, View view) {
    }
}
