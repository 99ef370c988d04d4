/*
 * Declares the UI operations a presenter can ask of the manual screen, all void so that calls can
 * be recorded and replayed. The interface-level strategy annotation marks every method for
 * one-time delivery, matching the strategy each command in ManualView$$State passes. A presenter
 * calls these through that state object, which forwards each call, loadAd aside, to the attached
 * implementations.
 */
package org.soldalio.manualslib.mvp.view;

import android.content.Intent;
import android.text.SpannableString;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.io.File;
import java.util.List;

import org.soldalio.manualslib.di.module.api.model.Folder;
import org.soldalio.manualslib.di.module.api.model.Manual;
import org.soldalio.manualslib.di.module.api.model.TocItem;

/**
 * Applies to every method below, since none carries its own annotation: a call is queued while no
 * view is attached and dropped after it runs once.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface ManualView extends MvpView {

    void setMenuState(boolean isOpen);

    void onSearchShow();

    void onSearchHide();

    void updateTocButton(boolean active);

    void updateBookmarkButton(boolean hasBookmarkPages);

    void openToc(List<TocItem> tocItemList);

    void openBookmarks(Manual manual);

    void updateFullScreenMode(boolean isFullScreen);

    void startShareIntent(Intent shareIntent);

    void showFolderPanel();

    void hideFolderPanel();

    void showScrollHint();

    void loadPdf(long manualId, File filePdf);

    void updateToolbar(String title);

    void loadingError(String error);

    void showPageSelect(int pageCount);

    void doPrint(String path, String jobName);

    /**
     * The three overloads of updateLoadingText and the two of showAppMessage each need their own
     * command class in the state, since their argument lists differ.
     */
    void updateLoadingText(int resId);

    void updateLoadingText(int resId, boolean canceable);

    void updateLoadingText(String text);

    void startLoading();

    void loadingComplete();

    void showAppMessage(int resId);

    void showAppMessage(String appMessage);

    void showRequestDownloadDialog(double fileSize);

    void updateDownloadProgress(int percent);

    void jumpToPage(int page);

    void onCancelDownload();

    void showInfoDialog();

    void setTocButtonVisible(boolean isVisible);

    void setSuggestedFolder(String suggestedFolder);

    void addToBookmarkComplete(boolean newBookmark);

    void addToMyManualsComplete(String folderName);

    void updateBookmarkCount(int count);

    void showCreateAccountDialogByManual();

    void showCreateAccountDialogByBookmark();

    void setFolderList(List<Folder> folderList);

    void hideAddToManualsView();

    void hidePagesView();

    void showPagesView();

    void updatePagesView(SpannableString spannableString);

    void hideAd();

    void showBookmarkDialog(String bookmarkName, boolean isMyManual);

    void showRateDialog();

    void loadAd();
}
