/*
 * Shows a non-cancelable prompt to create an account, with one of three messages picked by the
 * public entry points. Create notifies the listener and closes the dialog. Cancel clears the
 * DeferredLoadService instance and closes the dialog without a listener callback.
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
import org.soldalio.manualslib.mvp.service.DeferredLoadService;

public class CreateAccountDialog {

    private CreateAccountDialog() {
    }

    /**
     * Private, so callers choose the message through the named methods. stringId is a string
     * resource id.
     */
    private static void show(Context context, int stringId, CreateAccountDialogListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_create_account, null, false);
        // Back does not close this dialog, so the two buttons are the only ways out.
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.DialogTheme)
                .setView(view)
                .setCancelable(false)
                .create();

        TextView messageTextView = view.findViewById(R.id.messageTextView);
        messageTextView.setText(stringId);

        view.findViewById(R.id.cancelTextView).setOnClickListener(v -> {
            // Cleared only on the cancel path; the create path leaves DeferredLoadService
            // untouched.
            DeferredLoadService.getInstance().clear();
            alertDialog.dismiss();
        });
        view.findViewById(R.id.createTextView).setOnClickListener(v -> {
            if (listener != null)
                listener.onCreateAccount();
            alertDialog.dismiss();
        });

        if (alertDialog.getWindow() != null)
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    public static void showBookmarkDialog(Context context, CreateAccountDialogListener listener) {
        show(context, R.string.create_account_dialog_message_bookmark, listener);
    }

    public static void showManualDialog(Context context, CreateAccountDialogListener listener) {
        show(context, R.string.create_account_dialog_message_manual, listener);
    }

    public static void showMenuDialog(Context context, CreateAccountDialogListener listener) {
        show(context, R.string.create_account_dialog_message, listener);
    }

    public interface CreateAccountDialogListener {
        void onCreateAccount();
    }
}
