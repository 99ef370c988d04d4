/*
 * Connects SearchResultActivity's view fields to its layout. The constructor looks up each of the
 * 23 fields by resource id in a root view and assigns it, with a cast to the field's type where
 * one is needed. unbind clears every field and the stored target.
 */
package org.soldalio.manualslib.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.soldalio.manualslib.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between binding and unbinding; null means unbind has already run.
     */
    private SearchResultActivity target;

    @UiThread
    public SearchResultActivity_ViewBinding(SearchResultActivity target) {
        // Uses the window's decor view as the root, so the lookups see the whole content view;
        // setContentView must have run first, as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes the lookup throw, and the quoted field
        // description appears in the error message.
        target.resultContainerView = Utils.findRequiredView(source, R.id.resultContainerView, "field 'resultContainerView'");
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", EditText.class);
        target.filterButtonContainerView = Utils.findRequiredView(source, R.id.filterButtonContainerView, "field 'filterButtonContainerView'");
        target.filterContainerView = Utils.findRequiredView(source, R.id.filterContainerView, "field 'filterContainerView'");
        target.filterImageView = Utils.findRequiredViewAsType(source, R.id.filterImageView, "field 'filterImageView'", ImageView.class);
        target.resultCountTextView = Utils.findRequiredViewAsType(source, R.id.resultCountTextView, "field 'resultCountTextView'", TextView.class);
        target.filterStatusContainer = Utils.findRequiredView(source, R.id.filterStatusContainer, "field 'filterStatusContainer'");
        target.filterStatusTextView = Utils.findRequiredViewAsType(source, R.id.filterStatusTextView, "field 'filterStatusTextView'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.bottomPanelContainer = Utils.findRequiredView(source, R.id.bottomPanelContainer, "field 'bottomPanelContainer'");
        target.filterButtonsContainer = Utils.findRequiredView(source, R.id.filterButtonsContainer, "field 'filterButtonsContainer'");
        target.resetFilterView = Utils.findRequiredView(source, R.id.resetFilterView, "field 'resetFilterView'");
        target.applyFilterView = Utils.findRequiredView(source, R.id.applyFilterView, "field 'applyFilterView'");
        target.brandRadioButton = Utils.findRequiredViewAsType(source, R.id.brandRadioButton, "field 'brandRadioButton'", RadioButton.class);
        target.docTypeRadioButton = Utils.findRequiredViewAsType(source, R.id.docTypeRadioButton, "field 'docTypeRadioButton'", RadioButton.class);
        target.categoryRadioButton = Utils.findRequiredViewAsType(source, R.id.categoryRadioButton, "field 'categoryRadioButton'", RadioButton.class);
        target.emptySearchView = Utils.findRequiredView(source, R.id.emptySearchView, "field 'emptySearchView'");
        target.rightManualSearchView = Utils.findRequiredView(source, R.id.rightManualSearchView, "field 'rightManualSearchView'");
        target.filterSearchContainer = Utils.findRequiredView(source, R.id.filterSearchContainer, "field 'filterSearchContainer'");
        target.closeSearchImageView = Utils.findRequiredView(source, R.id.closeSearchImageView, "field 'closeSearchImageView'");
        target.searchFilterEditText = Utils.findRequiredViewAsType(source, R.id.searchFilterEditText, "field 'searchFilterEditText'", EditText.class);
        target.searchBgView = Utils.findRequiredView(source, R.id.searchBgView, "field 'searchBgView'");
        target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecyclerView, "field 'searchRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultActivity target = this.target;
        // A second unbind call fails here because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binding holds no reference to the activity
        // afterwards.
        this.target = null;

        // The activity stops holding its views; any activity code that reads these fields after
        // unbind gets null.
        target.resultContainerView = null;
        target.searchEditText = null;
        target.filterButtonContainerView = null;
        target.filterContainerView = null;
        target.filterImageView = null;
        target.resultCountTextView = null;
        target.filterStatusContainer = null;
        target.filterStatusTextView = null;
        target.recyclerView = null;
        target.bottomPanelContainer = null;
        target.filterButtonsContainer = null;
        target.resetFilterView = null;
        target.applyFilterView = null;
        target.brandRadioButton = null;
        target.docTypeRadioButton = null;
        target.categoryRadioButton = null;
        target.emptySearchView = null;
        target.rightManualSearchView = null;
        target.filterSearchContainer = null;
        target.closeSearchImageView = null;
        target.searchFilterEditText = null;
        target.searchBgView = null;
        target.searchRecyclerView = null;
    }
}
