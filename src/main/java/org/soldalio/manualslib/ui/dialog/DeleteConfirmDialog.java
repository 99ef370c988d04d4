/*
 * Shows a yes/no confirmation with a message chosen by the caller. It calls the listener's
 * onDelete only when yes is pressed.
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

public class DeleteConfirmDialog {

    private DeleteConfirmDialog() {
    }

    /**
     * stringId is the string resource id of the message text.
     */
    public static void show(Context context, int stringId, DeleteConfirmDialogListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_delete_confirm, null, false);
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.DialogTheme)
                .setView(view)
                .setCancelable(true)
                .create();

        TextView messageTextView = view.findViewById(R.id.messageTextView);
        messageTextView.setText(stringId);

        view.findViewById(R.id.noTextView).setOnClickListener(v -> alertDialog.dismiss());
        view.findViewById(R.id.yesTextView).setOnClickListener(v -> {
            // The dialog is dismissed before the callback, so the listener runs after it has
            // closed. No and back give no callback.
            alertDialog.dismiss();
            if (listener != null)
                listener.onDelete();
        });
        if (alertDialog.getWindow() != null)
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertDialog.show();
    }

    public interface DeleteConfirmDialogListener {
        void onDelete();
    }
}
