/*
 * Wraps one non-cancelable AlertDialog that switches between two modes: a loading mode that shows
 * a text message, and a progress mode that shows a percentage and a bar. The constructor builds
 * the dialog in loading mode without showing it. Callers then call show, switch modes with setText
 * and updateProgress, and close it with hide or dismiss. The cancel button only forwards
 * onCancelDownload to the listener and does not close the dialog itself.
 */
package org.soldalio.manualslib.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.soldalio.manualslib.R;

public class DownloadProgressDialog {

    private AlertDialog progressAlertDialog;
    private View progressView;
    private View loadingView;
    private TextView messageTextView;
    private TextView loadingTextView;
    private View cancelTextView;
    private ProgressBar progressBar;

    public DownloadProgressDialog(Context context, DownloadListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_download_progress, null, false);
        progressView = view.findViewById(R.id.progressView);
        loadingView = view.findViewById(R.id.loadingView);

        messageTextView = view.findViewById(R.id.textTextView);
        loadingTextView = view.findViewById(R.id.loadingTextView);
        cancelTextView = view.findViewById(R.id.cancelTextView);
        // Does not dismiss the dialog; closing it after cancel is left to the caller.
        cancelTextView.setOnClickListener(v -> {
            if (listener == null) return;
            listener.onCancelDownload();
        });
        progressBar = view.findViewById(R.id.progressBar);
        // Not cancelable, so back does not close it. This class never calls onCancelDialog.
        progressAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme)
                .setView(view)
                .setCancelable(false)
                .create();
        progressView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        if (progressAlertDialog.getWindow() != null)
            progressAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void dismiss() {
        progressAlertDialog.dismiss();
    }

    public void hide() {
        // hide keeps the dialog so that show can display it again; dismiss ends it.
        progressAlertDialog.hide();
    }

    /**
     * Switches to loading mode. showHideBtn controls whether the cancel button is visible.
     */
    public void setText(int stringId, boolean showHideBtn) {
        loadingTextView.setText(stringId);
        progressView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        cancelTextView.setVisibility(showHideBtn ? View.VISIBLE : View.GONE);
    }


    /**
     * Switches to loading mode with the cancel button hidden.
     */
    public void setText(String message) {
        loadingTextView.setText(message);
        progressView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        cancelTextView.setVisibility(View.GONE);
    }


    public void show() {
        progressAlertDialog.show();
    }

    /**
     * Switches to progress mode with the cancel button visible. For example, 42 shows "42%" and
     * sets the bar to 42, animated on API 24 and later.
     */
    public void updateProgress(int progress) {
        loadingView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        cancelTextView.setVisibility(View.VISIBLE);
        messageTextView.setText(Integer.toString(progress) + "%");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.setProgress(progress, true);
        } else {
            progressBar.setProgress(progress);
        }
    }

    public interface DownloadListener {
        void onCancelDialog();

        void onCancelDownload();
    }


}
