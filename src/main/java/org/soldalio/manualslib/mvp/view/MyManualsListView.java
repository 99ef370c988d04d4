/*
 * Declares the list-screen calls on top of BaseNetworkView; MyManualsListView$$State queues each
 * as a command, on AddToEndStrategy unless a method names its own.
 */
package org.soldalio.manualslib.mvp.view;

import android.content.Intent;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

import org.soldalio.manualslib.di.module.api.model.Folder;
import org.soldalio.manualslib.di.module.api.model.Manual;

public interface MyManualsListView extends BaseNetworkView {

    void setModels(List<Manual> models);

    void setToolbarTitle(String title);

    void showSearchPanel();

    void hideSearchPanel();

    void showSelectFolderDialog(List<Folder> tree, long modelId);

    /**
     * Marked one-shot: delivered once and never replayed to a view that attaches later.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void startShareIntent(Intent intent);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openManual(Manual manual);

    void hideNoEntriesView();

    void showNoEntriesView();
}
