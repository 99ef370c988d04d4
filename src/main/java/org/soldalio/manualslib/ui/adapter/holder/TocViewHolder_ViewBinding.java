/*
 * Assigns the caption and count text views from a TocViewHolder's item view to the holder's
 * fields. unbind clears both fields and the holder reference.
 */
package org.soldalio.manualslib.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.soldalio.manualslib.R;

public class TocViewHolder_ViewBinding implements Unbinder {
    private TocViewHolder target;

    public TocViewHolder_ViewBinding(TocViewHolder target, View source) {
        this.target = target;

        // Either lookup throws, naming its field, if the id is absent or the view is not a
        // TextView.
        target.captionTextView = Utils.findRequiredViewAsType(source, R.id.captionTextView, "field 'captionTextView'", TextView.class);
        target.countTextView = Utils.findRequiredViewAsType(source, R.id.countTextView, "field 'countTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        TocViewHolder target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.captionTextView = null;
        target.countTextView = null;
    }
}
