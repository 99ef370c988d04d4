/*
 * Backs the settings screen: logout, password change, download preferences, choice of storage
 * folder and links to legal pages. onFirstViewAttach fills the view from AuthUserService,
 * SettingsService and the storage paths, and keeps the path list in storageModels for later
 * position checks. setSelectStoragePosition records a new path in selectPath and enables saving.
 * onSaveClick then copies the files there and only afterwards stores that path as the app path.
 * Remote calls show a progress dialog and run on NetRx schedulers; onApiError hides the dialog and
 * shows the error message.
 */
package org.soldalio.manualslib.mvp.presenter;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;

import java.util.List;

import javax.inject.Inject;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.common.NetRx;
import org.soldalio.manualslib.common.network.NetworkService;
import org.soldalio.manualslib.mvp.common.AuthUserService;
import org.soldalio.manualslib.mvp.common.SettingsService;
import org.soldalio.manualslib.mvp.model.StorageModel;
import org.soldalio.manualslib.mvp.model.User;
import org.soldalio.manualslib.mvp.service.LoginService;
import org.soldalio.manualslib.mvp.view.SettingsView;
import org.soldalio.manualslib.storage.StorageAppService;

@InjectViewState
public class SettingsPresenter extends BasePresenter<SettingsView> {

    /**
     * Paths loaded on first view attach; reused by reloadStorageList and for finding the currently
     * configured position.
     */
    private List<StorageModel> storageModels;
    /**
     * Set only when a position other than the configured one is chosen; read by onSaveClick.
     */
    private StorageModel selectPath;

    @Inject
    LoginService loginService;

    public SettingsPresenter() {
        ManualsLibApp.getAppComponent().inject(this);
    }

    /**
     * Builds a view intent for the URL held in the given string resource. If the lookup or the
     * parse throws, the error is logged and null is returned, and the view receives that null.
     */
    private Intent createBrowserIntentByLinkResId(int id) {
        Intent intent = null;
        try {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ManualsLibApp.getStringById(id)));
        } catch (Exception e) {
            Log.e(e.getMessage(), e.getMessage(), e);
        }
        return intent;
    }

    private void onApiError(Throwable throwable) {
        getViewState().hideProgressDialog();
        addDisposable(getApiErrorObservable(throwable)
                .subscribe(
                        error -> getViewState().showAppMessage(error.getMessage())
                )
        );
    }

    /**
     * The connection is checked before the progress dialog appears, so an offline user gets a
     * message and no dialog to dismiss.
     */
    public void doLogout() {
        if (!NetworkService.getInstance().isConnect()) {
            getViewState().showAppMessage(R.string.error_no_connection);
            return;
        }
        getViewState().showProgressDialog();
        addDisposable(loginService.logout()
                .compose(NetRx.applyNetSchedulers())
                .subscribe(
                        b -> {
                            getViewState().hideProgressDialog();
                            getViewState().onLogoutComplete();
                        }, this::onApiError
                )
        );
    }

    public void eulaClick() {
        getViewState().openLink(createBrowserIntentByLinkResId(R.string.settings_eula_link));
    }

    public void onChangePassword(String newPassword) {
        getViewState().showProgressDialog();
        addDisposable(
                loginService.changePassword(newPassword)
                        .compose(NetRx.applyNetSchedulers())
                        .subscribe(
                                user -> {
                                    // The returned user replaces the stored one, so later reads of
                                    // AuthUserService see the updated account.
                                    AuthUserService.setUser(user);
                                    getViewState().hideProgressDialog();
                                    getViewState().showMessage(ManualsLibApp.getStringById(R.string.complete));
                                }, this::onApiError
                        )
        );

    }

    public void onChangePasswordClick() {
        if (!NetworkService.getInstance().isConnect()) {
            getViewState().showAppMessage(R.string.error_no_connection);
            return;
        }
        getViewState().showChangePasswordDialog();
    }

    /**
     * The network observable is restarted before the Wi-Fi preference is toggled. The view shows
     * the value that changeDownloadWifi returns.
     */
    public void onDownloadContainerClick() {
        NetworkService.getInstance().stopObservable();
        NetworkService.getInstance().startObservable();
        getViewState().updateDownloadWifiState(SettingsService.changeDownloadWifi());
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        User user = AuthUserService.getUser();
        if (user != null) {
            getViewState().setUserEmail(user.getEmail());
        }
        getViewState().updateDownloadWifiState(SettingsService.isDownloadWifi());
        getViewState().updateDownloadLimit(SettingsService.getDownloadLimit());
        storageModels = StorageAppService.getAllPaths();
        getViewState().initStorageList(storageModels, StorageAppService.getSettingsPathsPosition(storageModels));
        // Saving stays disabled until a storage entry other than the configured one is picked.
        getViewState().setEnableSaveButton(false);
        // The email row is hidden both when there is no user and when the user's email is marked
        // hidden.
        if (user == null || user.isHideEmail() ) {
            getViewState().hideEmailView();
        }
        if (AuthUserService.isSkipUser()) {
            getViewState().prepareSkipUserState();
        }
    }

    public void onLimitContainerClick() {
        getViewState().showDownloadLimitDialog(SettingsService.getDownloadLimit());
    }

    public void onLogoutClick() {
        if (!NetworkService.getInstance().isConnect()) {
            getViewState().showAppMessage(R.string.error_no_connection);
            return;
        }
        getViewState().showLogoutDialog();
    }

    /**
     * The path is stored as the app path only after the copy succeeds. A failed copy keeps the old
     * path, leaves the save button as it was and shows a generic error.
     */
    public void onSaveClick() {
        getViewState().showProgressDialog();
        addDisposable(
                StorageAppService.copyFiles(selectPath.getPath())
                        .compose(NetRx.applyNetSchedulers())
                        .subscribe(b -> {
                                    getViewState().hideProgressDialog();
                                    AuthUserService.setAppPath(selectPath.getPath());
                                    getViewState().showMessage(ManualsLibApp.getStringById(R.string.complete));
                                    getViewState().setEnableSaveButton(false);
                                }, throwable -> {
                                    getViewState().hideProgressDialog();
                                    getViewState().showMessage(ManualsLibApp.getStringById(R.string.error));
                                }
                        )
        );
    }

    public void openFeedBack() {
        getViewState().showFeedBackActivity();
    }

    public void privacyPolicyClick() {
        getViewState().openLink(createBrowserIntentByLinkResId(R.string.settings_privacy_policy_link));
    }

    public void privacyPolicySubsClick() {
        getViewState().openLink(createBrowserIntentByLinkResId(R.string.settings_privacy_policy_url));
    }

    public void reloadStorageList() {
        getViewState().initStorageList(storageModels, StorageAppService.getSettingsPathsPosition(storageModels));
    }

    public void setNewDownloadLimit(int limit) {
        SettingsService.setDownloadLimit(limit);
        // The view is refreshed from what SettingsService reports after the set, not from the
        // argument.
        getViewState().updateDownloadLimit(SettingsService.getDownloadLimit());
    }

    /**
     * Picking the configured position again disables saving and leaves selectPath unchanged. With
     * the configured path at position 1, choosing 1 disables saving, while choosing 2 enables it
     * and records the new path.
     */
    public void setSelectStoragePosition(int position, StorageModel selectPath) {
        if (position == StorageAppService.getSettingsPathsPosition(storageModels)) {
            getViewState().setEnableSaveButton(false);
            return;
        }
        getViewState().setEnableSaveButton(true);
        this.selectPath = selectPath;
    }

    public void termsSubsClick() {
        getViewState().openLink(createBrowserIntentByLinkResId(R.string.settings_terms_url));
    }
}
