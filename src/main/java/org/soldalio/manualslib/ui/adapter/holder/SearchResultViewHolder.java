/*
 * Abstract base that gives search result rows, such as manual results and filters, one shared
 * holder type.
 */
package org.soldalio.manualslib.ui.adapter.holder;

import android.view.View;

import org.soldalio.manualslib.ui.adapter.recycler.BaseRecyclerViewAdapter;

public abstract class SearchResultViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {

    public SearchResultViewHolder(View itemView) {
        super(itemView);
    }
}
