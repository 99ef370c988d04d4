/*
 * Shows a dialog for naming a bookmark, prefilled with the current name. When OK is pressed it
 * passes the trimmed, non-empty name to the listener and closes. Cancel or back close it without a
 * callback.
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

import org.soldalio.manualslib.R;

public class BookmarkDialog {

    private BookmarkDialog() {
    }

    /**
     * Same as the full overload with the default-name hint hidden.
     */
    public static void show(Context context, String currentName, BookmarkDialogListener listener) {
        show(context, true, currentName, listener);
    }

    public static void show(Context context, boolean hideDefaultHint, String currentName, BookmarkDialogListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bookmark, null, false);
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.DialogTheme)
                .setView(view)
                .setCancelable(true)
                .create();
        view.findViewById(R.id.cancelTextView).setOnClickListener(v -> alertDialog.dismiss());
        EditText editText = view.findViewById(R.id.bookmarkNameEditText);
        // When hideDefaultHint is true, the hint view is removed from layout with GONE; when
        // false, it is shown.
        view.findViewById(R.id.bookmarkDefaultTextView).setVisibility(hideDefaultHint ? View.GONE : View.VISIBLE);
        if (currentName != null) {
            editText.setText(currentName);
            // Places the cursor after the prefilled text.
            editText.setSelection(editText.length());
        }
        view.findViewById(R.id.okTextView).setOnClickListener(v -> {
            String name = editText.getText().toString().trim();
            // Empty or whitespace-only input does nothing and keeps the dialog open. For example,
            // "  Intro " is saved as "Intro".
            if (name.isEmpty()) return;
            if (listener != null)
                listener.onSaveBookmarkName(name);
            alertDialog.dismiss();
        });
        if (alertDialog.getWindow() != null)
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        // Set after show, so the keyboard opens together with the dialog.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public interface BookmarkDialogListener {
        void onSaveBookmarkName(String name);
    }
}
