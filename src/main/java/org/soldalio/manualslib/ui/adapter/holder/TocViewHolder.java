/*
 * Shows one table-of-contents entry: the caption of a TocItem and the page it starts on.
 */
package org.soldalio.manualslib.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.di.module.api.model.TocItem;
import org.soldalio.manualslib.ui.adapter.recycler.BaseRecyclerViewAdapter;

public class TocViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {

    @BindView(R.id.captionTextView)
    TextView captionTextView;

    @BindView(R.id.countTextView)
    TextView countTextView;

    public TocViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateView(Object model) {
        // A null model leaves the recycled row's previous text in place.
        if (model == null)
            return;

        TocItem item = (TocItem) model;

        captionTextView.setText(item.getCaption());
        // The page is converted to a string so that setText does not take the int as a resource
        // id.
        countTextView.setText(Integer.toString(item.getPage()));
    }
}
