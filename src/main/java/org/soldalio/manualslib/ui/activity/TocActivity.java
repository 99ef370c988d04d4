/*
 * Lists table-of-contents entries and returns the entry the user picks to the caller. onCreate
 * binds the views, attaches a TocAdapter whose item clicks pass the tapped TocItem to
 * TocPresenter, then calls onBindComplete on the presenter. The presenter fills the list through
 * setModels and answers a selection through setResultPage.
 */
package org.soldalio.manualslib.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.List;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.di.module.api.model.TocItem;
import org.soldalio.manualslib.mvp.presenter.TocPresenter;
import org.soldalio.manualslib.mvp.view.TocView;
import org.soldalio.manualslib.ui.adapter.recycler.TocAdapter;

public class TocActivity extends BaseActivity implements TocView {

    /**
     * Extra key under which setResultPage stores the chosen page as an int in the result Intent.
     */
    public static final String RESPONSE_PAGE_PARAM = "response_page";
    private TocAdapter tocAdapter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @InjectPresenter
    TocPresenter tocPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toc);
        ButterKnife.bind(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The position is resolved at click time, so the lookup uses whatever models the adapter
        // holds when the click happens.
        tocAdapter = new TocAdapter(getMvpDelegate(), position -> tocPresenter.onItemSelect(tocAdapter.getModel(position)));
        recyclerView.setAdapter(tocAdapter);
        // Must come after tocAdapter is created, because setModels dereferences it.
        tocPresenter.onBindComplete();
        mToolbar.setNavigationIcon(R.drawable.ic_chevron_left_white_24dp);
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @Override
    public void setModels(List<TocItem> models) {
        tocAdapter.setModels(models);
        recyclerView.setAdapter(tocAdapter);
        tocAdapter.notifyDataSetChanged();
    }

    @Override
    public void setResultPage(int page) {
        Intent data = new Intent();
        data.putExtra(RESPONSE_PAGE_PARAM, page);
        // Returns RESULT_OK with the page extra, then finishes so the caller receives the result.
        setResult(RESULT_OK, data);
        finish();
    }
}
