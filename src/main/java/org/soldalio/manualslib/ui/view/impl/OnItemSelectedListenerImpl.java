package org.soldalio.manualslib.ui.view.impl;

import android.view.View;
import android.widget.AdapterView;

/**
 * Empty AdapterView.OnItemSelectedListener, so callers override only the callbacks they need.
 */
public class OnItemSelectedListenerImpl implements AdapterView.OnItemSelectedListener {

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
