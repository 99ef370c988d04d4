package org.soldalio.manualslib.mvp.view;

import android.content.Intent;

import java.util.List;

import org.soldalio.manualslib.di.module.api.model.Bookmark;

/**
 * Bookmarks screen. Calls go through BookmarksListView$$State so they can be replayed on reattach.
 */
public interface BookmarksListView extends BaseNetworkView {

    void setSubtitle(String result);

    void setTitle(String result);

    void setModels(List<Bookmark> bookmarkList);

    void openManualBookmarks(long serverId, int page, boolean isOnline);


    void startShareIntent(Intent intent);

    void onUpdatedBookmarks();
}
