/*
 * Wires a ManualBookmarkViewHolder's three text fields to views in its item layout, and clears
 * them again. The constructor looks up each id inside source and assigns the found view to the
 * holder. unbind may run once: it drops the holder reference, then nulls every field it set.
 */
package org.soldalio.manualslib.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.soldalio.manualslib.R;

public class ManualBookmarkViewHolder_ViewBinding implements Unbinder {
    private ManualBookmarkViewHolder target;

    public ManualBookmarkViewHolder_ViewBinding(ManualBookmarkViewHolder target, View source) {
        this.target = target;

        // The quoted field name only goes into the exception raised when the id is missing or the
        // view is not a TextView.
        target.manualTextView = Utils.findRequiredViewAsType(source, R.id.manualTextView, "field 'manualTextView'", TextView.class);
        target.categoryTextView = Utils.findRequiredViewAsType(source, R.id.categoryTextView, "field 'categoryTextView'", TextView.class);
        target.countTextView = Utils.findRequiredViewAsType(source, R.id.countTextView, "field 'countTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ManualBookmarkViewHolder target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.manualTextView = null;
        target.categoryTextView = null;
        target.countTextView = null;
    }
}
