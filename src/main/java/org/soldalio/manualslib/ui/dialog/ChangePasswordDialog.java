/*
 * Shows a new-password dialog whose save button is enabled only while both fields hold equal
 * passwords of allowed length. An RxBinding stream watches both fields and runs checkInput on
 * every change. checkInput also toggles the error view under each field, and the subscriber
 * updates the button's enabled state and background. Pressing save passes the new password text to
 * the listener and closes the dialog.
 */
package org.soldalio.manualslib.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.soldalio.manualslib.R;

public class ChangePasswordDialog {

    /**
     * Inclusive bounds: lengths 5 through 20 pass.
     */
    public static final int MIN_PASSWORD_LEN = 5;
    public static final int MAX_PASSWORD_LEN = 20;

    private ChangePasswordDialog() {
    }

    /**
     * Returns true only when both texts are non-empty, within bounds and equal. An empty field
     * shows no error but still returns false. A mismatch also returns false without showing any
     * error view. For example, "abc" shows the password error, "abcde" in both fields returns
     * true, and "abcde" with "abcdf" returns false with both errors hidden.
     */
    private static boolean checkInput(String passwordText, String confirmPasswordText,
                                      View passwordErrorView, View confirmPasswordErrorView) {
        boolean isErrorPassword = false;
        if (passwordText.length() > 0 && (passwordText.length() < MIN_PASSWORD_LEN || passwordText.length() > MAX_PASSWORD_LEN)) {
            passwordErrorView.setVisibility(View.VISIBLE);
            isErrorPassword = true;
        } else {
            passwordErrorView.setVisibility(View.GONE);
        }
        if (confirmPasswordText.length() > 0 && (confirmPasswordText.length() < MIN_PASSWORD_LEN || confirmPasswordText.length() > MAX_PASSWORD_LEN)) {
            confirmPasswordErrorView.setVisibility(View.VISIBLE);
            isErrorPassword = true;
        } else {
            confirmPasswordErrorView.setVisibility(View.GONE);
        }
        // Both fields are checked before this early return, so each error view is refreshed on
        // every call.
        if (isErrorPassword) return false;
        if (TextUtils.isEmpty(passwordText) || TextUtils.isEmpty(confirmPasswordText))
            return false;
        return passwordText.equals(confirmPasswordText);
    }

    public static void show(Context context, ChangePasswordDialogListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_change_password, null, false);
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.DialogTheme)
                .setView(view)
                .setCancelable(true)
                .create();
        Button saveButton = view.findViewById(R.id.saveView);
        EditText newPasswordEditText = view.findViewById(R.id.newPasswordEditText);
        EditText confirmPasswordEditText = view.findViewById(R.id.confirmPasswordEditText);

        View passwordErrorView = view.findViewById(R.id.newPasswordErrorView);
        View confirmPasswordErrorView = view.findViewById(R.id.confirmPasswordErrorView);

        // combineLatest emits only after both fields have emitted. RxTextView.textChanges emits
        // the current text on subscribe, so the button is set to disabled straight away for the
        // empty fields.
        Observable.combineLatest(
                RxTextView.textChanges(newPasswordEditText).map(CharSequence::toString),
                RxTextView.textChanges(confirmPasswordEditText).map(CharSequence::toString),
                (passText, confPassText) -> checkInput(passText, confPassText, passwordErrorView, confirmPasswordErrorView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isEnabled -> {
                    saveButton.setEnabled(isEnabled);
                    saveButton.setBackgroundResource(isEnabled ?
                            R.drawable.button_settings_save :
                            R.drawable.button_inactive);
                });
        saveButton.setOnClickListener(v -> {
            if (listener != null)
                listener.onChangePassword(newPasswordEditText.getText().toString());
            alertDialog.dismiss();
        });
        if (alertDialog.getWindow() != null)
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    public interface ChangePasswordDialogListener {
        void onChangePassword(String newPassword);
    }
}
