package org.soldalio.manualslib.mvp.view;

import java.util.List;

import org.soldalio.manualslib.di.module.api.model.ManualBookmarks;

public interface MyBookmarksView extends BaseNetworkView {

    /**
     * These calls have no strategy annotation, so each one is queued add-to-end and replayed on
     * reattach.
     */
    void setModels(List<ManualBookmarks> models);

    void openManualBookmarks(ManualBookmarks manual);

    void openManualBookmarks(long manualId, int page);

    void showNoEntriesView();

    void hideNoEntriesView();

    void onSearchShow();

    void onSearchHide();
}
