/*
 * Shows a suggested search text and, on a tap of its container, hands the text currently shown to
 * a SearchInputHolderListener. The model must be a SpannableString or null.
 */
package org.soldalio.manualslib.ui.adapter.holder;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.ui.adapter.recycler.BaseRecyclerViewAdapter;

public class SearchInputViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {

    @BindView(R.id.hintTextView)
    TextView hintTextView;

    @BindView(R.id.selectSearchContainer)
    View selectSearchContainer;

    public SearchInputViewHolder(View itemView, SearchInputHolderListener listener) {
        super(itemView);

        selectSearchContainer.setOnClickListener(v -> {
            if (listener != null) {
                // The text is read at click time, so it matches the last bind; toString drops any
                // styling spans.
                listener.onSelectSearch(hintTextView.getText().toString());
            }
        });

    }

    @Override
    public void updateView(Object model) {
        // Null clears the hint so that a recycled row does not keep its old suggestion.
        if (model == null) {
            hintTextView.setText("");
        } else {
            hintTextView.setText((SpannableString) model);
        }
    }

    public interface SearchInputHolderListener {
        void onSelectSearch(String text);
    }
}
