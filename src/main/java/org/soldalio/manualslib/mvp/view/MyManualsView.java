package org.soldalio.manualslib.mvp.view;

import android.content.Intent;

import java.util.List;

import org.soldalio.manualslib.di.module.api.model.FolderManuals;
import org.soldalio.manualslib.di.module.api.model.Manual;

/**
 * Every call here is queued with AddToEndStrategy in MyManualsView$$State, so reattached views
 * replay them in order.
 */
public interface MyManualsView extends BaseNetworkView {
    void setModels(List<FolderManuals> models);

    void openManual(Manual manual);

    void openFolder(FolderManuals folder);


    void showSearchPanel();

    void hideSearchPanel();

    void showRateDialog();

    void startShareIntent(Intent intent);
}
