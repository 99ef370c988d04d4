/*
 * Shows a folder-name dialog, optionally prefilled, that keeps names to at most 45 characters. On
 * OK it passes the trimmed, non-empty name to the listener. A text-change stream truncates the
 * text or warns the user while typing, and OK repeats the length check after trimming.
 */
package org.soldalio.manualslib.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.ui.view.AppToast;

public class FolderDialog {


    private FolderDialog() {
    }

    public static void show(Context context, String currentName, FolderDialogListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_folder, null, false);
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.DialogTheme)
                .setView(view)
                .setCancelable(true)
                .create();
        view.findViewById(R.id.cancelTextView).setOnClickListener(v -> alertDialog.dismiss());
        EditText editText = view.findViewById(R.id.folderNameEditText);
        if (currentName != null) {
            editText.setText(currentName);
            editText.setSelection(editText.length());
        }
        // Folder names are limited to 45 characters
        RxTextView.textChanges(editText)
                .map(CharSequence::toString)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // If the text is two or more characters over the limit, for example a
                    // 60-character paste, it is cut to the first 45 and the cursor is moved to the
                    // end. That setText re-emits a 45-character value, which matches neither
                    // branch. At exactly 46 characters only the toast is shown and the text is
                    // kept.
                    if (s.length() >= 45 + 2) {
                        editText.setText(editText.getText().subSequence(0, 45));
                        editText.setSelection(editText.length());
                    } else if (s.length() == 45 + 1) {
                        showLengthError(context);
                    }
                });
        view.findViewById(R.id.okTextView).setOnClickListener(v -> {
            String folderName = editText.getText().toString().trim();
            // Checked after trimming, so 46 characters ending in a space pass as 45. A name that
            // still has 46 characters after trimming shows the toast and keeps the dialog open.
            if (folderName.length() > 45) {
                showLengthError(context);
                return;
            }
            // Blank names do nothing and keep the dialog open.
            if (folderName.isEmpty()) return;
            if (listener != null)
                listener.onSaveFolderName(folderName);
            alertDialog.dismiss();
        });
        if (alertDialog.getWindow() != null)
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private static void showLengthError(Context context) {
        AppToast.showShortDurationToast(context, R.string.error_folder_name_length);
    }

    public interface FolderDialogListener {
        void onSaveFolderName(String name);
    }
}
