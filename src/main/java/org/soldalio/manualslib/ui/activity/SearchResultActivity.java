/*
 * Activity that shows search results. It reads a query from its starting intent and asks the
 * injected presenter to run the search. The presenter then calls back through SearchResultView
 * methods such as startSearch, completeSearch, errorSearch and updateCount. The selectFilter flag
 * and the adapter's filter type together decide what the filter panel shows, and the radio buttons
 * choose which filter list is displayed. Typing in the search box goes through a debounced stream
 * to the presenter, which returns hints for searchRecyclerView. Tapping a result opens
 * ManualActivity, unless the device is offline and that manual has not been downloaded.
 */
package org.soldalio.manualslib.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.common.KeyboardService;
import org.soldalio.manualslib.common.SpannedUtil;
import org.soldalio.manualslib.common.network.NetworkService;
import org.soldalio.manualslib.di.module.api.model.ManualSearch;
import org.soldalio.manualslib.di.module.api.model.SearchResult;
import org.soldalio.manualslib.mvp.presenter.SearchResultPresenter;
import org.soldalio.manualslib.mvp.view.SearchResultView;
import org.soldalio.manualslib.storage.StorageAppService;
import org.soldalio.manualslib.ui.adapter.recycler.BaseRecyclerViewAdapter;
import org.soldalio.manualslib.ui.adapter.recycler.SearchInputAdapter;
import org.soldalio.manualslib.ui.adapter.recycler.SearchResultAdapter;
import org.soldalio.manualslib.ui.dialog.InfoDialog;
import org.soldalio.manualslib.ui.dialog.ProgressDialog;
import org.soldalio.manualslib.ui.holder.BottomPanelHolder;
import org.soldalio.manualslib.ui.holder.listener.BottomPanelListenerImpl;
import org.soldalio.manualslib.ui.view.AppToast;

public class SearchResultActivity extends BaseActivity implements SearchResultView {

    /**
     * Intent extra key for the query; if it is absent or empty, onCreate shows the empty view and
     * wires no listeners.
     */
    public static final String SEARCH_STRING_PARAM = "search_string";

    /**
     * Assigned by the presenter binder; the listener lambdas read this field when they fire, not
     * when they are created.
     */
    @InjectPresenter
    SearchResultPresenter searchResultPresenter;

    @BindView(R.id.resultContainerView)
    View resultContainerView;
    @BindView(R.id.searchEditText)
    EditText searchEditText;
    @BindView(R.id.filterButtonContainerView)
    View filterButtonContainerView;
    @BindView(R.id.filterContainerView)
    View filterContainerView;
    @BindView(R.id.filterImageView)
    ImageView filterImageView;
    @BindView(R.id.resultCountTextView)
    TextView resultCountTextView;
    @BindView(R.id.filterStatusContainer)
    View filterStatusContainer;
    @BindView(R.id.filterStatusTextView)
    TextView filterStatusTextView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bottomPanelContainer)
    View bottomPanelContainer;
    @BindView(R.id.filterButtonsContainer)
    View filterButtonsContainer;
    @BindView(R.id.resetFilterView)
    View resetFilterView;
    @BindView(R.id.applyFilterView)
    View applyFilterView;
    @BindView(R.id.brandRadioButton)
    RadioButton brandRadioButton;
    @BindView(R.id.docTypeRadioButton)
    RadioButton docTypeRadioButton;
    @BindView(R.id.categoryRadioButton)
    RadioButton categoryRadioButton;
    @BindView(R.id.emptySearchView)
    View emptySearchView;
    @BindView(R.id.rightManualSearchView)
    View rightManualSearchView;
    @BindView(R.id.filterSearchContainer)
    View filterSearchContainer;
    @BindView(R.id.closeSearchImageView)
    View closeSearchImageView;
    @BindView(R.id.searchFilterEditText)
    EditText searchFilterEditText;
    @BindView(R.id.searchBgView)
    View searchBgView;
    @BindView(R.id.searchRecyclerView)
    RecyclerView searchRecyclerView;

    /**
     * Replaced by showEmptyView, so code must always read the field rather than keep an earlier
     * reference.
     */
    private SearchResultAdapter adapter;
    private ProgressDialog progressDialog;
    private BottomPanelHolder bottomPanelHolder;
    /**
     * True while the filter panel is open; it drives the icon tint, panel visibility and
     * back-button handling.
     */
    private boolean selectFilter;
    /**
     * Created only when a non-empty query was passed, so it stays null on the empty path.
     */
    private SearchInputAdapter searchInputAdapter;

    private boolean checkManualExist(long manualId, String name){
        return StorageAppService.isDownloadManual(manualId, name);
    }

    /**
     * Searches only for input longer than two characters: "tv" is ignored, "tvs" is searched.
     */
    private void doSearch() {
        String searchInput = searchEditText.getText().toString();
        if (searchInput.length() > 2) {
            doSearch(searchInput);
        }
    }

    /**
     * Hides the keyboard first, then posts the search request to run 300 ms later on the main
     * thread through the edit text's handler.
     */
    private void doSearch(final String searchInput) {
        KeyboardService.hideKeyboard(this);
        searchEditText.postDelayed(() -> searchResultPresenter.makeSearch(searchInput), 300);
    }

    /**
     * Checks the buttons in order brand, document type, category and returns the first one
     * checked, or null if none is checked.
     */
    @Nullable
    private SearchResultAdapter.FilterType getSearchFilter() {
        if (brandRadioButton.isChecked()) {
            return SearchResultAdapter.FilterType.MANUFACTURER;
        }
        if (docTypeRadioButton.isChecked()) {
            return SearchResultAdapter.FilterType.TYPE;
        }
        if (categoryRadioButton.isChecked()) {
            return SearchResultAdapter.FilterType.CATEGORY;
        }
        return null;
    }

    /**
     * Reverses showEmptyView: re-enables the filter button and sets the tint by selectFilter
     * instead of the empty colour.
     */
    private void hideEmptyView() {
        emptySearchView.setVisibility(View.GONE);
        filterButtonContainerView.setEnabled(true);
        DrawableCompat.setTint(filterImageView.getDrawable(), ContextCompat.getColor(this, selectFilter ?
                R.color.search_result_filter_active : R.color.search_result_filter_inactive));
    }

    /**
     * Called only on the non-empty path; otherwise bottomPanelHolder stays null, which is why
     * onResume checks it.
     */
    private void initBottomPanel() {
        bottomPanelHolder = new BottomPanelHolder(bottomPanelContainer, new BottomPanelListenerImpl() {
            @Override
            public void onBookmarksClick() {
                startActivity(new Intent(SearchResultActivity.this, MyBookmarksActivity.class));
                // Zero animation ids switch off the transition for each tab jump.
                overridePendingTransition(0, 0);
            }

            @Override
            public void onCreateAccountClick() {
                searchResultPresenter.onCreateAccount();
            }

            @Override
            public void onManualsClick() {
                startActivity(new Intent(SearchResultActivity.this, MyManualsActivity.class));
                overridePendingTransition(0, 0);
            }

            @Override
            public void onSearchClick() {
                // The search tab leaves this screen by finishing it instead of starting a new
                // activity.
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onSettingsClick() {
                // Settings go through the presenter, which can answer with openSettings.
                searchResultPresenter.onSettingsClick();
                overridePendingTransition(0, 0);
            }
        });

        bottomPanelHolder.setSelected(BottomPanelHolder.TYPE_SEARCH);
    }

    /**
     * Runs the hint text straight through doSearch(String), so the three-character check does not
     * apply.
     */
    private void onItemSearchClick(final int position) {
        doSearch(searchInputAdapter.getModel(position).toString());
    }

    /**
     * Only fills the field and moves the cursor to the end; the text change then reaches the
     * presenter through the debounced input stream.
     */
    private void onItemSearchClick(final String item) {
        searchEditText.setText(item);
        searchEditText.setSelection(searchEditText.getText().length());
    }

    private void onSelectFilter() {
        searchResultPresenter.onSelectFilter();
    }

    /**
     * Installs a fresh empty adapter, so any earlier results and filter state are dropped, and
     * disables the filter button with the empty tint.
     */
    private void showEmptyView() {
        adapter = new SearchResultAdapter(getMvpDelegate(), (position) ->
                searchResultPresenter.onItemClick(position));
        recyclerView.setAdapter(adapter);
        emptySearchView.setVisibility(View.VISIBLE);
        filterButtonContainerView.setEnabled(false);
        DrawableCompat.setTint(filterImageView.getDrawable(), ContextCompat.getColor(this,
                R.color.search_result_filter_empty));
    }

    /**
     * While the panel is open the result list is hidden and the apply and reset buttons are shown.
     * The name search box appears only for the manufacturer filter; for example, selectFilter true
     * with TYPE hides it.
     */
    private void updateFilterButtonsContainer() {
        filterButtonsContainer.setVisibility(selectFilter ? View.VISIBLE : View.GONE);
        resultContainerView.setVisibility(selectFilter ? View.GONE : View.VISIBLE);
        filterSearchContainer.setVisibility(selectFilter && adapter.getFilterType()
                == SearchResultAdapter.FilterType.MANUFACTURER ? View.VISIBLE : View.GONE);
        KeyboardService.hideKeyboard(this);
    }

    /**
     * Reads adapter, so adapter must already exist; onCreate creates it before calling this.
     */
    private void updateFilterPanelState() {
        DrawableCompat.setTint(filterImageView.getDrawable(), ContextCompat.getColor(this,
                selectFilter ? R.color.search_result_filter_active : R.color.search_result_filter_inactive));
        filterContainerView.setVisibility(selectFilter ? View.VISIBLE : View.GONE);
        updateFilterButtonsContainer();
        updateCount(adapter.getItemCount(), adapter.isFilterOn());
    }

    /**
     * Setting empty text also emits through the filter text stream subscribed in completeSearch.
     */
    @Override
    public void clearFilterSearchText() {
        searchFilterEditText.setText("");
    }

    @Override
    public void completeSearch(@Nullable SearchResult result, final String searchInput) {
        progressDialog.hide();
        // A null result and an empty manual list both lead to the empty view.
        if (result != null && !result.getManuals().isEmpty()) {
            hideEmptyView();
            adapter.setSearchResult(result);
            adapter.setSearchInput(searchInput);
            adapter.notifyDataSetChanged();
            // Each successful search subscribes again to the filter box. RxTextView.textChanges
            // emits the current text on subscribe, and debounce forwards only the last value after
            // 500 ms without typing.
            addDisposable(RxTextView.textChanges(searchFilterEditText)
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .map(CharSequence::toString)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((text) -> searchResultPresenter.onSearchFilterChange(text)));
        } else {
            showEmptyView();
        }
    }

    @Override
    public void doSearchFilterTextApply(String value) {
        // Reads the text from searchFilterEditText itself, then scrolls to the top because the
        // filtered list has changed.
        adapter.setFilterSearchText(searchFilterEditText.getText().toString());
        recyclerView.scrollToPosition(0);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void errorSearch(String errorMessage) {
        // Hides the progress dialog before the empty view and toast so that the message is not
        // covered.
        progressDialog.hide();
        showEmptyView();
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideSearchBgView() {
        searchBgView.setVisibility(View.GONE);
    }

    @Override
    public void onApplyFilter() {
        // Closes the panel and sets the adapter's filter type to null before refreshing; the count
        // then comes from adapter.isFilterOn.
        selectFilter = false;
        adapter.setFilterType(null);
        updateFilterPanelState();
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void onBackPressed() {
        // Back closes layers in order: first the hint overlay, then the filter panel, and only
        // then the activity.
        if (searchBgView.getVisibility() != View.GONE) {
            hideSearchBgView();
            return;
        }
        if (selectFilter) {
            onChangeStateFilterView();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onChangeFilter() {
        // Reached when a radio button changes; the adapter switches to the checked type's list and
        // the view scrolls to its top.
        adapter.setFilterType(getSearchFilter());
        updateFilterButtonsContainer();
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void onChangeStateFilterView() {
        selectFilter = !selectFilter;
        // setChecked fires brandRadioButton's listener, and so onSelectFilter, only if the button
        // was not already checked.
        if (selectFilter) {
            brandRadioButton.setChecked(true);
        }
        // Opening the panel always starts on the manufacturer list; closing it clears the type.
        adapter.setFilterType(selectFilter ? SearchResultAdapter.FilterType.MANUFACTURER : null);
        updateFilterPanelState();
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        // Views must be bound before any field below touches them, and binding needs the layout
        // set first.
        ButterKnife.bind(this);
        selectFilter = false;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        progressDialog = new ProgressDialog(this);
        BaseRecyclerViewAdapter.addButtonSpaceDecoration(recyclerView,
                getResources().getDimensionPixelSize(R.dimen.search_result_bottom_padding));
        adapter = new SearchResultAdapter(getMvpDelegate(), (position) -> searchResultPresenter.onItemClick(position));
        updateFilterPanelState();
        recyclerView.setAdapter(adapter);
        // Defaults to "" so that a missing intent or extra takes the empty path without a null
        // check later.
        String searchString = "";
        if (getIntent() != null && getIntent().getStringExtra(SEARCH_STRING_PARAM) != null) {
            searchString = getIntent().getStringExtra(SEARCH_STRING_PARAM);
        }
        if (searchString.isEmpty()) {
            showEmptyView();
        } else {
            // The listeners below are registered only when there is a query; on the empty path
            // every control stays inert.
            searchResultPresenter.makeSearch(searchString);
            filterButtonContainerView.setOnClickListener((v) -> searchResultPresenter.onFilterClick());
            filterStatusContainer.setOnClickListener((v) -> searchResultPresenter.onFilterClick());
            initBottomPanel();

            brandRadioButton.setOnCheckedChangeListener((buttonView, isChecked) -> onSelectFilter());
            docTypeRadioButton.setOnCheckedChangeListener((buttonView, isChecked) -> onSelectFilter());
            categoryRadioButton.setOnCheckedChangeListener((buttonView, isChecked) -> onSelectFilter());

            rightManualSearchView.setOnClickListener((v) -> searchResultPresenter.onRightManualSearchClick());
            resetFilterView.setOnClickListener((v) -> searchResultPresenter.resetFilterClick());
            applyFilterView.setOnClickListener((v) -> searchResultPresenter.applyFilterClick());

            closeSearchImageView.setOnClickListener((v) -> searchResultPresenter.onClearFilterSearchTextClick());

            searchEditText.postDelayed(() -> KeyboardService.hideKeyboard(searchEditText), 300);

            // Only the IME search action is consumed, through the length-checked doSearch; other
            // actions return false so the system handles them.
            searchEditText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    handled = true;
                }
                return handled;
            });

            // Tapping the dim background closes the hint overlay, like the first back press does.
            searchBgView.setOnClickListener((v) -> searchBgView.setVisibility(View.GONE));

            // Each keystroke restarts the 350 ms timer, so typing "abc" quickly sends a single
            // "abc" to the presenter, plus the initial value on subscribe.
            addDisposable(RxTextView.textChanges(searchEditText)
                    .debounce(350, TimeUnit.MILLISECONDS)
                    .map(CharSequence::toString)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((text) -> searchResultPresenter.onSearchInputChange(text)));


            searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The two method references pick the int and String overloads of onItemSearchClick
            // according to each callback's parameter type.
            searchInputAdapter = new SearchInputAdapter(getMvpDelegate(), String.valueOf(0),
                    this::onItemSearchClick, this::onItemSearchClick);
            searchRecyclerView.setAdapter(searchInputAdapter);
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses the dialog and drops the reference before the superclass tears down the
        // window.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(int position) {
        ManualSearch manual = adapter.getManualModel(position);

        // A position with no manual model is ignored.
        if (manual == null) {
            return;
        }

        //Для скачаных мануалов интернет не нужен и можно продолжить обработку клика
        if (!NetworkService.getInstance().isConnect() && !checkManualExist(manual.getId(), manual.getName()) ){
            AppToast.showShortDurationToast(this, R.string.error_no_connection);
            // After the toast, the network service is asked to start observing, and the click is
            // dropped.
            NetworkService.getInstance().startObservable();
            return;
        }

        Intent intent = new Intent(this, ManualActivity.class);
        // ManualActivity receives the manual id plus a flag that marks the launch as coming from
        // search.
        intent.putExtra("manual_id", manual.getId());
        intent.putExtra("manual_from_search", true);
        startActivity(intent);
    }

    @Override
    public void onResetFilter() {
        // Unlike onApplyFilter, this calls adapter.resetFilter to clear the filter itself before
        // closing the panel.
        selectFilter = false;
        adapter.resetFilter();
        updateFilterPanelState();
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the search tab again each time the activity comes back to the foreground; the null
        // check covers the empty-query path.
        if (bottomPanelHolder != null) {
            bottomPanelHolder.setSelected(BottomPanelHolder.TYPE_SEARCH);
        }
    }

    @Override
    public void onRightManualSearchComplete() {
        progressDialog.hide();
        // Passes finish as the dialog's callback, so this screen is closed through that dialog.
        InfoDialog.show(this, R.string.complete, R.string.search_result_empty_complete_message, this::finish);
    }

    @Override
    public void openSettings() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    @Override
    public void showSearchBgView() {
        searchBgView.setVisibility(View.VISIBLE);
    }

    @Override
    public void startSearch() {
        progressDialog.setText(R.string.search_result_progress);
        progressDialog.show();
    }

    /**
     * For example, count 12 with isApply true shows "12" and the bold "on" string in the apply
     * colour; with false it shows the plain "off" string in the result colour.
     */
    @Override
    public void updateCount(int count, boolean isApply) {
        resultCountTextView.setText(Integer.toString(count));
        if (isApply) {
            filterStatusTextView.setText(SpannedUtil.fromHtml("<b>" + getString(R.string.on) + "</b>"));
        } else {
            filterStatusTextView.setText(R.string.off);
        }

        int colorRes = isApply ? R.color.search_result_apply : R.color.search_result_result;
        filterStatusTextView.setTextColor(ContextCompat.getColor(this, colorRes));
    }

    @Override
    public void updateHints(List<SpannableString> hints) {
        // The new hint list is shown only after notifyDataSetChanged.
        searchInputAdapter.setHintList(hints);
        searchInputAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateProgressText(int resId) {
        progressDialog.setText(resId);
    }

    @Override
    public void updateSearchText(String query) {
        // Moving the cursor to the end keeps further typing appended; the change also flows
        // through the debounced input stream.
        searchEditText.setText(query);
        searchEditText.setSelection(searchEditText.getText().length());
    }

    @Override
    public void updateSubscriptionView(boolean subscribed) {
        // Uses bottomPanelHolder, which initBottomPanel sets only on the non-empty path.
        bottomPanelHolder.updateSubscriptionView(subscribed);
    }
}
