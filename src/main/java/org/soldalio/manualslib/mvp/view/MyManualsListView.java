package org.soldalio.manualslib.mvp.view;

import android.content.Intent;

import java.util.List;

import org.soldalio.manualslib.di.module.api.model.Folder;
import org.soldalio.manualslib.di.module.api.model.Manual;

/**
 * The view state MyManualsListView$$State implements this interface, so each method added here
 * needs a matching command there.
 */
public interface MyManualsListView extends BaseNetworkView {

    void setModels(List<Manual> models);

    void setToolbarTitle(String title);

    void showSearchPanel();

    void hideSearchPanel();

    void showSelectFolderDialog(List<Folder> tree, long modelId);

    void startShareIntent(Intent intent);

    void openManual(Manual manual);

    void hideNoEntriesView();

    void showNoEntriesView();
}
