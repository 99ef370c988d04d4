/*
 * Asks the user to confirm logging out in a cancelable custom-layout dialog. The confirm control
 * calls the optional listener and then dismisses. The cancel control or a back press only closes
 * the dialog, without notifying anyone.
 */
package org.soldalio.manualslib.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.soldalio.manualslib.R;

public class LogoutDialog {

    private LogoutDialog() {
    }

    public static void show(Context context, LogoutDialogListener listener) {
        View promptsView = LayoutInflater.from(context).inflate(R.layout.dialog_logout, null, false);

        AlertDialog dialog = new AlertDialog.Builder(context, R.style.DialogTheme)
                .setView(promptsView)
                .setCancelable(true)
                .create();

        promptsView.findViewById(R.id.cancelTextView).setOnClickListener(v -> dialog.dismiss());
        // The listener runs before dismiss, so it is called while the dialog is still showing. A
        // null listener turns this control into a plain close.
        promptsView.findViewById(R.id.okTextView).setOnClickListener(v -> {
            if (listener != null) {
                listener.onLogout();
            }
            dialog.dismiss();
        });

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    public interface LogoutDialogListener {
        void onLogout();
    }
}
