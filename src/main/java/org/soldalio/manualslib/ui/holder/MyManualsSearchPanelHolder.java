/*
 * Filters the user's manuals by name as the search text changes and shows the matches in the
 * full-width list. The list comes from setManuals and is read only on the next text change.
 * Clicking a result, or its more action, is reported to a listener, and clearing the search closes
 * the panel.
 */
package org.soldalio.manualslib.ui.holder;

import android.view.View;

import com.arellomobile.mvp.MvpDelegate;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.manualslib.common.KeyboardService;
import org.soldalio.manualslib.di.module.api.model.Manual;
import org.soldalio.manualslib.ui.adapter.recycler.MyManualsSearchAdapter;

public class MyManualsSearchPanelHolder extends SearchPanelHolder{

    private MyManualsSearchAdapter adapter;

    private List<Manual> manuals;

    public MyManualsSearchPanelHolder(View currentView, MvpDelegate<?> mvpDelegate, MyManualsPanelListener panelListener, OnManualMoreListener manualMoreListener) {
        // Passes no hide listener to the base panel.
        super(currentView, mvpDelegate, null);

        adapter = new MyManualsSearchAdapter(mvpDelegate, position -> {
            if (panelListener != null) {
                panelListener.onManualClick(adapter.getModel(position));
            }
        }, (v, position) -> {
            if (manualMoreListener != null) {
                manualMoreListener.onManualMore(v, adapter.getModel(position));
            }
        });

        setFullWidthMode();

        recyclerFullView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // textChanges also emits the current text when it subscribes, and there is no debounce
        // here, so every keystroke refilters at once.
        RxTextView.textChanges(searchEditText)
                .map(CharSequence::toString)
                .subscribe(this::onSearch);
    }

    private void onSearch(String text) {
        if (adapter == null) {
            return;
        }

        List<Manual> searchedMods = new ArrayList<>();

        // Matching ignores case, so "pump" finds "Water Pump Guide". With fewer than three
        // characters, such as "pu", the list is emptied and the panel is not opened.
        if (text != null && text.length() >= 3) {
            // A search made before setManuals was called filters an empty list.
            if (manuals == null) {
                manuals = new ArrayList<>();
            }

            for (Manual manual : manuals) {
                if (manual.getName().toLowerCase().contains(text.toLowerCase())) {
                    searchedMods.add(manual);
                }
            }

            adapter.setSearch(text);
            adapter.setModels(searchedMods);
            adapter.notifyDataSetChanged();

            showSearchPanel();
        } else {
            adapter.setModels(searchedMods);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void clearSearch() {
        super.clearSearch();

        hide();
    }

    public void setManuals(List<Manual> manuals) {
        this.manuals = manuals;
    }

    @Override
    public void show() {
        super.show();

        // Focus, a cursor placed after any existing text, and the keyboard are all applied 300 ms
        // after the panel is shown.
        searchEditText.postDelayed(() -> {
            searchEditText.requestFocus();
            searchEditText.setSelection(searchEditText.getText().length());
            KeyboardService.showKeyboard(searchEditText);
        }, 300);
    }

    public interface MyManualsPanelListener {
        void onManualClick(Manual manual);
    }

    public interface OnManualMoreListener {
        void onManualMore(View view, Manual manual);
    }
}
