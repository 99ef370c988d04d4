/*
 * Shows a search filter by name, coloured by whether it is active, with a check or round icon
 * marking the selected filter. updateView stores the SearchFilter, and getModel, isActive and
 * updateSelected all read that stored value. isActive and updateSelected therefore need a non-null
 * updateView to have run first, or they dereference null.
 */
package org.soldalio.manualslib.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.di.module.api.model.SearchFilter;

public class SearchFilterViewHolder extends SearchResultViewHolder {

    @BindView(R.id.nameTextView)
    TextView nameTextView;

    @BindView(R.id.selectImageView)
    ImageView selectImageView;

    private SearchFilter searchFilter;

    public SearchFilterViewHolder(View itemView) {
        super(itemView);
    }

    public SearchFilter getModel() {
        return searchFilter;
    }

    public boolean isActive() {
        return searchFilter.isActive();
    }

    public void updateSelected(long id) {
        // The match is by id alone: with id 7, a filter whose id is 7 gets ic_check and any other
        // filter gets icons_round.
        boolean selected = id == searchFilter.getId();
        selectImageView.setImageDrawable(AppCompatDrawableManager.get().getDrawable(itemView.getContext(),
                selected ? R.drawable.ic_check : R.drawable.icons_round));
    }

    @Override
    public void updateView(Object model) {

        if (model == null) {
            return;
        }

        searchFilter = (SearchFilter) model;
        nameTextView.setText(searchFilter.getName());

        // The colour is set on every bind because recycled rows would otherwise keep the previous
        // filter's active or inactive colour.
        nameTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), isActive() ?
                R.color.search_result_name :
                R.color.search_result_name_inactive));
    }
}
