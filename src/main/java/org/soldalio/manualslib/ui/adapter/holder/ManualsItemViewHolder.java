/*
 * Shows a manual's name and category in a row and passes taps on its more view to an
 * OnManualMoreListener, along with the row position. updateView keeps the bound Manual in the
 * protected manual field, so subclasses can redraw from it later.
 */
package org.soldalio.manualslib.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.di.module.api.model.Manual;

public class ManualsItemViewHolder extends ManualsViewHolder {

    @BindView(R.id.manualTextView)
    TextView manualTextView;

    @BindView(R.id.categoryTextView)
    TextView categoryTextView;

    @BindView(R.id.manualMoreView)
    View manualMoreView;

    protected Manual manual;

    public ManualsItemViewHolder(View itemView, OnManualMoreListener onManualMoreListener) {
        super(itemView);

        // The listener is fixed at construction, but the position is read at click time, so it
        // follows moves. It may be RecyclerView.NO_POSITION during a layout change.
        manualMoreView.setOnClickListener((v) -> {
            if (onManualMoreListener != null) {
                onManualMoreListener.onManualMore(v, getAdapterPosition());
            }
        });
    }

    @Override
    public void updateView(Object model) {

        if (model == null) {
            return;
        }

        // The manual is stored before the text is set, so subclasses that read it see the model
        // now on screen.
        manual = (Manual) model;

        manualTextView.setText(manual.getName());
        categoryTextView.setText(manual.getCategory());
    }

    public interface OnManualMoreListener {
        void onManualMore(View view, int position);
    }
}
