/*
 * Fills one manual search result row with the name, page count and type of a ManualSearch. The
 * name's text also depends on the stored search string. The adapter's setSearch replaces that
 * string between binds, so a reused holder picks up a new query without being recreated.
 */
package org.soldalio.manualslib.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.common.SpannedUtil;
import org.soldalio.manualslib.di.module.api.model.ManualSearch;

public class ManualSearchViewHolder extends SearchResultViewHolder {

    @BindView(R.id.nameTextView)
    TextView nameTextView;

    @BindView(R.id.countTextView)
    TextView countTextView;

    @BindView(R.id.typeTextView)
    TextView typeTextView;

    private String search;

    /**
     * Every bound name is passed through replaceBoldSpannable with search, which the adapter
     * sets again before each bind.
     */
    public ManualSearchViewHolder(View itemView, String search) {
        super(itemView);
        this.search = search;
    }

    /**
     * Only stores the value; rows already on screen change only when updateView runs again.
     */
    public void setSearch(String search) {
        this.search = search;
    }

    @Override
    public void updateView(Object model) {

        // The cast comes before the null check, which works because a null reference casts without
        // error and is then skipped.
        ManualSearch item = (ManualSearch) model;

        if (item == null) {
            return;
        }

        nameTextView.setText(SpannedUtil.replaceBoldSpannable(item.getName(), search));
        // The page count is converted to a string so that setText does not read it as a resource
        // id.
        countTextView.setText(Integer.toString(item.getPageCount()));
        typeTextView.setText(item.getType());
    }


}
