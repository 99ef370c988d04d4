/*
 * Abstract base that lets manuals list title rows and item rows share one holder type, without
 * adding behavior.
 */
package org.soldalio.manualslib.ui.adapter.holder;

import android.view.View;

import org.soldalio.manualslib.ui.adapter.recycler.BaseRecyclerViewAdapter;

public abstract class ManualsViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {

    public ManualsViewHolder(View itemView) {
        super(itemView);
    }
}
