/*
 * Fills one in-document search hit row with the matched text, rendered from HTML through
 * SpannedUtil, and the page number. updateView expects a PageSearchItem.
 */
package org.soldalio.manualslib.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.common.SpannedUtil;
import org.soldalio.manualslib.di.module.api.model.PageSearchItem;
import org.soldalio.manualslib.ui.adapter.recycler.BaseRecyclerViewAdapter;

public class ManualSearchPanelViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {

    @BindView(R.id.pageTextView)
    TextView pageTextView;

    @BindView(R.id.searchTextView)
    TextView searchTextView;

    public ManualSearchPanelViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateView(Object model) {

        // A null model changes nothing, so the recycled row keeps whatever it showed before.
        if (model != null) {
            PageSearchItem item = (PageSearchItem) model;
            searchTextView.setText(SpannedUtil.fromHtml(item.getSearchText()));
            // The page is an int, so it is turned into its decimal string; setText with a bare int
            // would treat it as a string resource id.
            pageTextView.setText(Integer.toString(item.getPage()));
        }
    }

}
