/*
 * Assigns the name, count and type text views from a ManualSearchViewHolder's item view to the
 * holder's fields. unbind clears all three fields and the holder reference.
 */
package org.soldalio.manualslib.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.soldalio.manualslib.R;

public class ManualSearchViewHolder_ViewBinding implements Unbinder {
    private ManualSearchViewHolder target;

    public ManualSearchViewHolder_ViewBinding(ManualSearchViewHolder target, View source) {
        this.target = target;

        // A missing id, or a view that is not a TextView, makes this throw with the quoted field
        // name in the message.
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        target.countTextView = Utils.findRequiredViewAsType(source, R.id.countTextView, "field 'countTextView'", TextView.class);
        target.typeTextView = Utils.findRequiredViewAsType(source, R.id.typeTextView, "field 'typeTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ManualSearchViewHolder target = this.target;
        // Unbinding twice throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTextView = null;
        target.countTextView = null;
        target.typeTextView = null;
    }
}
