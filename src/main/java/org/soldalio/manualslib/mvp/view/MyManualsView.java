package org.soldalio.manualslib.mvp.view;

import android.content.Intent;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

import org.soldalio.manualslib.di.module.api.model.FolderManuals;
import org.soldalio.manualslib.di.module.api.model.Manual;

/**
 * Calls are queued with AddToEndStrategy in MyManualsView$$State, so reattached views replay them
 * in order; the ones that open a screen or the share chooser run once.
 */
public interface MyManualsView extends BaseNetworkView {
    void setModels(List<FolderManuals> models);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openManual(Manual manual);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openFolder(FolderManuals folder);


    void showSearchPanel();

    void hideSearchPanel();

    void showRateDialog();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void startShareIntent(Intent intent);
}
