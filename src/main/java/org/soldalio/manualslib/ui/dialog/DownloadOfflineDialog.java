/*
 * Shows a two-button dialog. Cancel only closes it. Later closes it, starts NetworkService's
 * observable and then notifies the listener.
 */
package org.soldalio.manualslib.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.common.network.NetworkService;

public class DownloadOfflineDialog {

    private DownloadOfflineDialog() {
    }

    public static void show(Context context, DownloadOfflineDialogListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_manual_offline, null, false);

        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.DialogTheme)
                .setView(view)
                .setCancelable(true)
                .create();

        view.findViewById(R.id.cancelTextView).setOnClickListener(v -> alertDialog.dismiss());
        view.findViewById(R.id.laterTextView).setOnClickListener(v -> {
            alertDialog.dismiss();
            // Runs only on the later path, before the listener is called.
            NetworkService.getInstance().startObservable();
            if (listener != null)
                listener.onDownloadLater();
        });
        if (alertDialog.getWindow() != null)
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    public interface DownloadOfflineDialogListener {
        void onDownloadLater();
    }
}
