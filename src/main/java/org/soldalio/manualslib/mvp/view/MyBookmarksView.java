package org.soldalio.manualslib.mvp.view;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

import org.soldalio.manualslib.di.module.api.model.ManualBookmarks;

public interface MyBookmarksView extends BaseNetworkView {

    /**
     * Calls without a strategy annotation are queued add-to-end and replayed on reattach; the ones
     * that open a screen run once.
     */
    void setModels(List<ManualBookmarks> models);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openManualBookmarks(ManualBookmarks manual);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openManualBookmarks(long manualId, int page);

    void showNoEntriesView();

    void hideNoEntriesView();

    void onSearchShow();

    void onSearchHide();
}
