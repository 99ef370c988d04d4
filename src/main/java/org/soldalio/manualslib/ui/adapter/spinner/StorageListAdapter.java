/*
 * Spinner adapter that shows each StorageModel's title in the default spinner layouts.
 */
package org.soldalio.manualslib.ui.adapter.spinner;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

import org.soldalio.manualslib.mvp.model.StorageModel;

public class StorageListAdapter extends BaseSpinnerAdapter<StorageModel> {

    public StorageListAdapter(@NonNull Context context, @NonNull List<StorageModel> objects) {
        super(context, objects);
    }

    @Override
    protected String getViewText(int position) {
        // Positions outside 0 to getCount()-1, and null items, yield an empty string.
        if (position < 0 || position >= getCount()) return "";
        StorageModel storage = getItem(position);
        if (storage == null) return "";
        return storage.getTitle();
    }
}
