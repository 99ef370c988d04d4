/*
 * Wraps one non-cancelable AlertDialog with a message line. The dialog is built once in the
 * constructor, and the instance methods then show, relabel, hide or dismiss that same dialog and
 * text view.
 */
package org.soldalio.manualslib.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.soldalio.manualslib.R;

public class ProgressDialog {

    private AlertDialog progressAlertDialog;

    private TextView messageTextView;

    public ProgressDialog(Context context) {
        View progressDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null, false);
        messageTextView = progressDialogView.findViewById(R.id.textTextView);
        progressAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme)
                .setView(progressDialogView)
                .setCancelable(false)
                .create();
        if (progressAlertDialog.getWindow() != null) {
            progressAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void dismiss() {
        progressAlertDialog.dismiss();
    }

    /**
     * hide keeps the dialog object so a later show can bring it back, whereas dismiss closes it.
     */
    public void hide() {
        progressAlertDialog.hide();
    }

    public void setText(int textRes) {
        messageTextView.setText(textRes);
    }

    public void setText(String text) {
        messageTextView.setText(text);
    }

    /**
     * A show call while the dialog is already visible returns early, so callers can call show at
     * each step without re-showing it.
     */
    public void show() {
        if (progressAlertDialog.isShowing()) {
            return;
        }
        progressAlertDialog.show();
    }
}
