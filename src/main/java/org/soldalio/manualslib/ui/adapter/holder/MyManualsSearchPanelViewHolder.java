/*
 * A manuals item row whose name can be redrawn with a search string passed through
 * replaceBoldSpannable.
 */
package org.soldalio.manualslib.ui.adapter.holder;

import android.view.View;

import org.soldalio.manualslib.common.SpannedUtil;

public class MyManualsSearchPanelViewHolder extends ManualsItemViewHolder {

    public MyManualsSearchPanelViewHolder(View itemView, OnManualMoreListener manualMoreListener) {
        super(itemView, manualMoreListener);
    }

    public void setSearch(String search) {

        // Before the first non-null updateView no manual is stored, so there is nothing to redraw.
        if (manual == null) {
            return;
        }

        manualTextView.setText(SpannedUtil.replaceBoldSpannable(manual.getName(), search));
    }

}
