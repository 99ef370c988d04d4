/*
 * Activity base that implements BaseNetworkView with three pieces: a lazily built ProgressDialog
 * that appears only after a delay, toasts that first close that dialog, and a download-later
 * prompt that queues a manual in the local database. The showDialog flag and the progressDialog
 * reference are shared by the show, hide and delayed paths. A hide that arrives before the delay
 * ends therefore keeps the dialog from ever appearing.
 */
package org.soldalio.manualslib.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.di.module.api.model.Manual;
import org.soldalio.manualslib.mvp.common.SettingsService;
import org.soldalio.manualslib.mvp.model.db.ManualQueueModel;
import org.soldalio.manualslib.mvp.service.db.DaoServiceFactory;
import org.soldalio.manualslib.mvp.service.db.ManualQueueModelDBService;
import org.soldalio.manualslib.mvp.view.BaseNetworkView;
import org.soldalio.manualslib.ui.dialog.DownloadOfflineDialog;
import org.soldalio.manualslib.ui.dialog.ProgressDialog;
import org.soldalio.manualslib.ui.view.AppToast;

public class BaseNetworkActivity extends BaseActivity implements BaseNetworkView {

    /**
     * Milliseconds to wait before showing the progress dialog; e.g. show at 0 ms and hide at 400
     * ms means the check posted for 600 ms finds showDialog false and shows nothing.
     */
    private static final long SHOW_DIALOG_DELAY = 600;

    private ProgressDialog progressDialog;
    private boolean showDialog = false;


    private void checkDialog() {
        if (progressDialog != null) {
            return;
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.setText(R.string.wait);
    }

    private void showDialogDelay() {
        // The Handler binds to the calling thread's looper, so these methods need a thread with a
        // looper; each show call posts its own check, and each check re-reads showDialog and
        // progressDialog when it fires.
        final Handler handler = new Handler();
        handler.postDelayed(() -> {
            if (showDialog && progressDialog != null) {
                progressDialog.show();
            }
        }, SHOW_DIALOG_DELAY);
    }

    public void destroyDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void hideProgressDialog() {
        showDialog = false;
        // Makes sure a dialog exists before hide, then destroyDialog dismisses it and drops the
        // reference, so the next show call builds a fresh one.
        checkDialog();
        progressDialog.hide();

        destroyDialog();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        checkDialog();
    }

    @Override
    public void onDestroy() {
        destroyDialog();

        super.onDestroy();
    }


    @Override
    public void showAppMessage(int messageId) {
        hideProgressDialog();
        AppToast.showLongDurationToast(this, messageId);
    }

    @Override
    public void showAppMessage(String message) {
        hideProgressDialog();
        AppToast.showLongDurationToast(this, message);
    }

    @Override
    public void showDownloadLaterDialog(long manualId, String manualName) {
        Manual manual = new Manual();
        manual.setId(manualId);
        manual.setName(manualName);
        showDownloadLaterDialog(manual);
    }

    @Override
    public void showDownloadLaterDialog(Manual manual) {
        // When the Wi-Fi download setting is off, a message is shown instead of the prompt and
        // nothing is queued.
        if (!SettingsService.isDownloadWifi()) {
            showAppMessage(R.string.error_offline_not_exist_manual);
            return;
        }

        DownloadOfflineDialog.show(this, () -> {
                    // Runs only if the user confirms; the saved queue row holds just the server id
                    // and the name.
                    ManualQueueModel downloadModel = new ManualQueueModel();
                    downloadModel.setServerId(manual.getId());
                    downloadModel.setName(manual.getName());

                    DaoServiceFactory.getInstance().getService(ManualQueueModelDBService.class).save(downloadModel);
                }
        );
    }

    @Override
    public void showMessage(int messageId) {
        hideProgressDialog();
        Toast.makeText(this, messageId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(String message) {
        hideProgressDialog();
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgressDialog() {
        showProgressDialog(R.string.wait);
    }

    @Override
    public void showProgressDialog(int messageId) {
        checkDialog();
        progressDialog.setText(messageId);

        showDialog = true;
        showDialogDelay();
    }

    @Override
    public void showProgressDialog(String message) {
        checkDialog();
        progressDialog.setText(message);

        showDialog = true;
        showDialogDelay();
    }

}
