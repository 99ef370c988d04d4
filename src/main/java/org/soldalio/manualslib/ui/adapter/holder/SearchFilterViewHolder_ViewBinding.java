/*
 * Assigns the name text view and the select image view from a SearchFilterViewHolder's item view
 * to the holder's fields. unbind clears both fields and the holder reference.
 */
package org.soldalio.manualslib.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.soldalio.manualslib.R;

public class SearchFilterViewHolder_ViewBinding implements Unbinder {
    private SearchFilterViewHolder target;

    public SearchFilterViewHolder_ViewBinding(SearchFilterViewHolder target, View source) {
        this.target = target;

        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        // This throws, naming the field, if the id is absent or its view is not an ImageView.
        target.selectImageView = Utils.findRequiredViewAsType(source, R.id.selectImageView, "field 'selectImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchFilterViewHolder target = this.target;
        // A repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTextView = null;
        target.selectImageView = null;
    }
}
