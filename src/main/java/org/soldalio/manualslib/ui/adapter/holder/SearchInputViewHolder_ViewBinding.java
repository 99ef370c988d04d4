/*
 * Assigns the hint text view and the select container view from a SearchInputViewHolder's item
 * view to the holder's fields. unbind clears both fields and the holder reference.
 */
package org.soldalio.manualslib.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.soldalio.manualslib.R;

public class SearchInputViewHolder_ViewBinding implements Unbinder {
    private SearchInputViewHolder target;

    public SearchInputViewHolder_ViewBinding(SearchInputViewHolder target, View source) {
        this.target = target;

        target.hintTextView = Utils.findRequiredViewAsType(source, R.id.hintTextView, "field 'hintTextView'", TextView.class);
        // The container is fetched as a plain View because the holder only attaches a click
        // listener to it.
        target.selectSearchContainer = Utils.findRequiredView(source, R.id.selectSearchContainer, "field 'selectSearchContainer'");
    }

    @Override
    public void unbind() {
        SearchInputViewHolder target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hintTextView = null;
        target.selectSearchContainer = null;
    }
}
