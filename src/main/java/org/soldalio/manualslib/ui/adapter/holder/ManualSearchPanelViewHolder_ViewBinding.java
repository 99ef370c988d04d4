/*
 * Assigns the page and search text views found in the item view to a ManualSearchPanelViewHolder's
 * fields. unbind later nulls both fields and the holder reference.
 */
package org.soldalio.manualslib.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.soldalio.manualslib.R;

public class ManualSearchPanelViewHolder_ViewBinding implements Unbinder {
    private ManualSearchPanelViewHolder target;

    public ManualSearchPanelViewHolder_ViewBinding(ManualSearchPanelViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, with the quoted field name in its message, if the id is absent or
        // its view is not a TextView.
        target.pageTextView = Utils.findRequiredViewAsType(source, R.id.pageTextView, "field 'pageTextView'", TextView.class);
        target.searchTextView = Utils.findRequiredViewAsType(source, R.id.searchTextView, "field 'searchTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ManualSearchPanelViewHolder target = this.target;
        // unbind is single-use; a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pageTextView = null;
        target.searchTextView = null;
    }
}
