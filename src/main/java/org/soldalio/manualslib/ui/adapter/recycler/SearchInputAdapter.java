/*
 * Shows a list of styled hint strings, one row per SpannableString. Each row is inflated from
 * item_search_input and gets the same holder listener that was passed to the constructor.
 */
package org.soldalio.manualslib.ui.adapter.recycler;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.arellomobile.mvp.MvpDelegate;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.ui.adapter.holder.SearchInputViewHolder;

public class SearchInputAdapter extends BaseRecyclerViewAdapter<SearchInputViewHolder> {
    private List<SpannableString> hintList;
    private SearchInputViewHolder.SearchInputHolderListener holderListener;

    public SearchInputAdapter(MvpDelegate<?> parentDelegate,
                              String itemId,
                              OnItemClickListener listener, SearchInputViewHolder.SearchInputHolderListener holderListener) {
        super(parentDelegate, itemId, listener);
        // Starts with an empty list, so getItemCount returns 0 until hints are set.
        this.hintList = new ArrayList<>();
        this.holderListener = holderListener;
    }

    @Override
    protected SearchInputViewHolder doCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_input, parent, false);

        // Every holder gets the same listener instance, so row callbacks all reach one receiver.
        return new SearchInputViewHolder(view, holderListener);
    }

    @Override
    public SpannableString getModel(int position){
        return hintList.get(position);
    }

    @Override
    public int getItemCount() {
        return hintList.size();
    }

    /**
     * Keeps the passed list itself rather than a copy and raises no change notification, so the
     * caller must refresh the view after calling it.
     */
    public void setHintList(List<SpannableString> hintList){
        this.hintList = hintList;
    }
}
