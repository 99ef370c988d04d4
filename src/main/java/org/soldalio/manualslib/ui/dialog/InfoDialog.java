/*
 * Shows an informational popup built from a custom layout, with the title and message taken from
 * string resources. The close control notifies an optional listener and then dismisses the dialog.
 * The four-argument overload delegates with cancelable set to false, so back press does nothing
 * and the close control is the only way out.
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

public class InfoDialog {

    private InfoDialog() {
    }

    public static void show(Context context, int titleRes, int messageRes, InfoDialogListener listener) {
        show(context, titleRes, messageRes, listener, false);
    }

    public static void show(Context context, int titleRes, int messageRes, InfoDialogListener listener, boolean isCancelable) {
        View promptsView = LayoutInflater.from(context).inflate(R.layout.dialog_info, null, false);

        AlertDialog dialog = new AlertDialog.Builder(context, R.style.DialogTheme)
                .setView(promptsView)
                .setCancelable(isCancelable)
                .create();

        TextView titleTextView = promptsView.findViewById(R.id.titleTextView);
        TextView textTextView = promptsView.findViewById(R.id.messageTextView);
        // A title resource of 0 means no title, so the title view is set to GONE and takes no
        // space, rather than being given text.
        if (titleRes == 0) {
            titleTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setText(titleRes);
        }
        textTextView.setText(messageRes);
        promptsView.findViewById(R.id.cancelTextView).setOnClickListener(v -> {
            if (listener != null) {
                listener.onInfoClose();
            }
            dialog.dismiss();
        });

        // The window background is made transparent so that only the inflated layout's own shape
        // shows around the content. getWindow can return null, hence the check.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    public interface InfoDialogListener {
        void onInfoClose();
    }
}
