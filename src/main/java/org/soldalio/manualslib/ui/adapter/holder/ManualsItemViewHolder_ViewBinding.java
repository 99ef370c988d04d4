/*
 * Assigns the name and category text views and the more view from a ManualsItemViewHolder's item
 * view to the holder's fields. unbind clears the three fields and the holder reference.
 */
package org.soldalio.manualslib.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.soldalio.manualslib.R;

public class ManualsItemViewHolder_ViewBinding implements Unbinder {
    private ManualsItemViewHolder target;

    public ManualsItemViewHolder_ViewBinding(ManualsItemViewHolder target, View source) {
        this.target = target;

        target.manualTextView = Utils.findRequiredViewAsType(source, R.id.manualTextView, "field 'manualTextView'", TextView.class);
        target.categoryTextView = Utils.findRequiredViewAsType(source, R.id.categoryTextView, "field 'categoryTextView'", TextView.class);
        // The more view is fetched as a plain View with no type check, since the holder only sets
        // a click listener on it.
        target.manualMoreView = Utils.findRequiredView(source, R.id.manualMoreView, "field 'manualMoreView'");
    }

    @Override
    public void unbind() {
        ManualsItemViewHolder target = this.target;
        // Only one unbind is allowed; a second one throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.manualTextView = null;
        target.categoryTextView = null;
        target.manualMoreView = null;
    }
}
