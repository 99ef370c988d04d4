/*
 * Search entry screen: the user types a query, SearchInputPresenter supplies hint rows, and a
 * confirmed query opens SearchResultActivity. Text changes are debounced and sent to the
 * presenter, which replies through updateHints. The keyboard search action, the search view and
 * hint-row clicks all go through doSearch, which hides the keyboard and calls makeSearchClick 300
 * ms later. The presenter then calls makeSearch, which closes this screen and starts the results
 * screen with the query under "search_string".
 */
package org.soldalio.manualslib.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.common.KeyboardService;
import org.soldalio.manualslib.mvp.presenter.SearchInputPresenter;
import org.soldalio.manualslib.mvp.view.SearchInputView;
import org.soldalio.manualslib.ui.adapter.recycler.SearchInputAdapter;
import org.soldalio.manualslib.ui.view.AppToast;

public class SearchInputActivity extends BaseActivity implements SearchInputView {

    @InjectPresenter
    SearchInputPresenter searchInputPresenter;

    @BindView(R.id.searchEditText)
    EditText searchEditText;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.searchView)
    View searchView;

    @BindView(R.id.bgView)
    View bgView;

    private SearchInputAdapter adapter;

    private void doSearch(){
        doSearch(searchEditText.getText().toString());
    }

    private void doSearch(String searchText){
        // Queries of two characters or fewer are ignored: "tv" does nothing, while "tvs" starts a
        // search.
        if (searchText.length() > 2) {
            KeyboardService.hideKeyboard(this);
            // The text is captured now, so edits made during the 300 ms wait do not change the
            // query the presenter receives.
            searchEditText.postDelayed(() -> searchInputPresenter.makeSearchClick(searchText), 300);
        }
    }

    private void onItemClick(int position) {
        // A hint row searches its model's text directly, without first copying it into the edit
        // field.
        doSearch(adapter.getModel(position).toString());
    }

    private void onItemSearchClick(String text){
        // This callback only puts the hint text in the field and moves the cursor to its end,
        // leaving the user to confirm the search.
        searchEditText.setText(text);
        searchEditText.setSelection(searchEditText.getText().length());
    }

    @Override
    public void makeSearch(String searchText) {
        Intent intent = new Intent(SearchInputActivity.this, SearchResultActivity.class);
        intent.putExtra("search_string", searchText);
        // finish is called before startActivity, so this screen is removed and going back from the
        // results does not return to it.
        finish();
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_input);
        ButterKnife.bind(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new SearchInputAdapter(getMvpDelegate(), String.valueOf(0),
                position -> onItemClick(position), searchText -> onItemSearchClick(searchText));

        recyclerView.setAdapter(adapter);

        searchEditText.requestFocus();

        // Only text that stays unchanged for 350 ms reaches the presenter; the subscription goes
        // to addDisposable, so its lifetime is tied to the activity's disposables.
        addDisposable(RxTextView.textChanges(searchEditText)
                .debounce(350, TimeUnit.MILLISECONDS)
                .map(t -> t.toString())
                .subscribe(text -> searchInputPresenter.onSearchInputChange(text)));

        searchEditText.setOnEditorActionListener((textView, actionId, event) -> {
            // Returning true marks the search action as handled; any other editor action returns
            // false and gets default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                doSearch();
                return true;
            }
            return false;
        });

        searchView.setOnClickListener(v -> doSearch());
        // Tapping the background closes the screen without searching.
        bgView.setOnClickListener(v -> finish());
    }

    @Override
    public void showAppMessage(String message) {
        AppToast.showShortDurationToast(this, message);
    }

    @Override
    public void updateHints(List<SpannableString> hints) {
        // New hints replace the adapter's list whole, and the entire list is redrawn.
        adapter.setHintList(hints);
        adapter.notifyDataSetChanged();
    }
}
