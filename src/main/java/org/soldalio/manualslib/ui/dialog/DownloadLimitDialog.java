/*
 * Shows an input dialog for the download limit, prefilled with the current value. When save is
 * pressed, it passes a new limit between 1 and 1000 to the listener. Invalid input keeps the
 * dialog open.
 */
package org.soldalio.manualslib.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.common.InputDialogFilterMinMax;

public class DownloadLimitDialog {

    /**
     * Inclusive bounds, used both by the input filter and by the check on save.
     */
    private static final int MIN_VALUE = 1;
    private static final int MAX_VALUE = 1000;

    private DownloadLimitDialog() {
    }

    public static void show(Context context, int currentLimit, DownloadLimitDialogListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_download_limit, null, false);
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.DialogTheme)
                .setView(view)
                .setCancelable(true)
                .create();
        EditText limitEditText = view.findViewById(R.id.limitEditText);
        view.findViewById(R.id.saveView).setOnClickListener(v -> {
            String res = limitEditText.getText().toString();
            // Empty input leaves the dialog open with no callback.
            if (res.isEmpty()) return;
            int downloadLimit = Integer.parseInt(res);
            // Out-of-range values such as 0 or 1001 are rejected silently and the dialog stays
            // open. A value of 250 passes, dismisses the dialog and reaches the listener.
            if (downloadLimit < MIN_VALUE || downloadLimit > MAX_VALUE) return;
            alertDialog.dismiss();
            if (listener != null)
                listener.onNewDownloadLimit(downloadLimit);
        });
        limitEditText.setText(Integer.toString(currentLimit));
        limitEditText.setSelection(limitEditText.getText().length());
        // The filter is installed after the prefill, so it acts only on later edits and not on the
        // text of currentLimit.
        limitEditText.setFilters(new InputFilter[]{new InputDialogFilterMinMax(MIN_VALUE, MAX_VALUE)});
        if (alertDialog.getWindow() != null)
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public interface DownloadLimitDialogListener {
        void onNewDownloadLimit(int newLimit);
    }
}
