/*
 * Title row in the manuals list; no field depends on the model, so updateView does nothing.
 */
package org.soldalio.manualslib.ui.adapter.holder;

import android.view.View;

public class ManualsTitleViewHolder extends ManualsViewHolder {

    public ManualsTitleViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateView(Object model) {
    }
}
