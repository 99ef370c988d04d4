package org.soldalio.manualslib.mvp.view;

import android.content.Intent;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

import org.soldalio.manualslib.di.module.api.model.Bookmark;

/**
 * Bookmarks screen. Calls go through BookmarksListView$$State so they can be replayed on reattach;
 * the ones that open a manual or the share chooser run once.
 */
public interface BookmarksListView extends BaseNetworkView {

    void setSubtitle(String result);

    void setTitle(String result);

    void setModels(List<Bookmark> bookmarkList);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openManualBookmarks(long serverId, int page, boolean activityForResult);


    @StateStrategyType(OneExecutionStateStrategy.class)
    void startShareIntent(Intent intent);

    void onUpdatedBookmarks();
}
