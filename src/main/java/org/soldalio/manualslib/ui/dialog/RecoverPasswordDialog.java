/*
 * Collects an email address for password recovery, with the field prefilled from defaultEmail. The
 * confirm control validates the trimmed text against Patterns.EMAIL_ADDRESS. If it fails, a long
 * toast is shown and the dialog stays open; if it passes, the address goes to the optional
 * listener and the dialog closes.
 */
package org.soldalio.manualslib.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.ui.view.AppToast;

public class RecoverPasswordDialog {

    private RecoverPasswordDialog() {
    }

    public static void show(Context context, String defaultEmail, RecoverPasswordDialogListener listener) {
        View promptsView = LayoutInflater.from(context).inflate(R.layout.dialog_recover_password, null, false);

        AlertDialog dialog = new AlertDialog.Builder(context, R.style.DialogTheme)
                .setView(promptsView)
                .setCancelable(true)
                .create();

        promptsView.findViewById(R.id.cancelTextView).setOnClickListener(v -> dialog.dismiss());

        EditText emailEditText = promptsView.findViewById(R.id.emailEditText);
        // A null default leaves the field empty. Otherwise the trimmed text is set and the cursor
        // is moved to its end, so typing continues after it.
        if (defaultEmail != null) {
            emailEditText.setText(defaultEmail.trim());
            emailEditText.setSelection(emailEditText.length());
        }
        promptsView.findViewById(R.id.okTextView).setOnClickListener(v -> {
            String text = emailEditText.getText().toString().trim();
            // Returning here leaves the dialog open so the user can correct the address. The
            // listener therefore only ever receives a non-empty, trimmed string that matches the
            // pattern.
            if (text.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                AppToast.showLongDurationToast(context, R.string.login_email_validation_error);
                return;
            }
            if (listener != null) {
                listener.onSaveEmail(text);
            }
            dialog.dismiss();
        });

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        // The soft-input mode is set after show, asking for the keyboard to stay visible while the
        // email is typed.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public interface RecoverPasswordDialogListener {
        void onSaveEmail(String email);
    }
}
