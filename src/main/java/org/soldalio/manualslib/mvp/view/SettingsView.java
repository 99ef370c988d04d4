package org.soldalio.manualslib.mvp.view;

import android.content.Intent;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

import org.soldalio.manualslib.mvp.model.StorageModel;

public interface SettingsView extends BaseNetworkView{

    void showLogoutDialog();
    void setEnableSaveButton(boolean b);
    void updateFeedbackView(boolean state);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void openLink(Intent intent);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showFeedBackActivity();
    void hideEmailView();
    void updateDownloadWifiState(boolean download);
    void updateDownloadLimit(int downloadLimit);
    void onLogoutComplete();
    void setUserEmail(String email);
    void initStorageList(List<StorageModel> storageList, int selectPosition);
    void prepareSkipUserState();

    /**
     * The two dialogs use SkipStrategy, so they reach only views attached right now and are never
     * replayed on re-attach. openLink and showFeedBackActivity run once; the other methods replay
     * with AddToEndStrategy.
     */
    @StateStrategyType(SkipStrategy.class)
    void showDownloadLimitDialog(int downloadLimit);

    @StateStrategyType(SkipStrategy.class)
    void showChangePasswordDialog();

}
