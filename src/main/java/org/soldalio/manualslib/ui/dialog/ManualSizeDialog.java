/*
 * Shows a cancelable three-way prompt that reports a manual's size and offers yes, no or later.
 * Each choice dismisses the dialog first and then reports to the optional listener. The shared
 * NetworkService singleton has startObservable called when the dialog opens, and again when later
 * is chosen.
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
import org.soldalio.manualslib.common.network.NetworkService;
import org.soldalio.manualslib.storage.StorageUtil;

public class ManualSizeDialog {

    private ManualSizeDialog() {
    }

    public static void show(Context context, double manualSizeM, ManualSizeDialogListener listener) {
        NetworkService.getInstance().startObservable();
        View promptsView = LayoutInflater.from(context).inflate(R.layout.dialog_manual_size, null, false);

        // Cancelling with a back press closes the dialog without calling any of the three listener
        // methods.
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.DialogTheme)
                .setView(promptsView)
                .setCancelable(true)
                .create();
        TextView messageTextView = promptsView.findViewById(R.id.messageTextView);
        // manualSizeM is formatted by StorageUtil.floatForm, and the result is inserted as the
        // format argument of the manual_size_dialog_text string.
        messageTextView.setText(context.getString(R.string.manual_size_dialog_text, StorageUtil.floatForm(manualSizeM)));
        // Dismissing before the callback means anything the listener opens appears after this
        // dialog is already gone. The same order holds for the yes and later controls below.
        promptsView.findViewById(R.id.noTextView).setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onSelectNo();
            }
        });
        promptsView.findViewById(R.id.yesTextView).setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onSelectYes();
            }
        });
        promptsView.findViewById(R.id.laterTextView).setOnClickListener(view -> {
            NetworkService.getInstance().startObservable();
            dialog.dismiss();
            if (listener != null) {
                listener.onSelectLater();
            }
        });

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    public interface ManualSizeDialogListener {
        void onSelectLater();

        void onSelectYes();

        void onSelectNo();
    }
}
