/*
 * Asks for a page number from 1 to the manual's page count. The label shows the total, an
 * InputDialogFilterMinMax limits what can be typed, and the save control parses the text and
 * reports it to the optional listener after dismissing.
 */
package org.soldalio.manualslib.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.common.InputDialogFilterMinMax;

public class SelectPageDialog {

    private SelectPageDialog() {
    }

    public static void show(Context context, int pages, SelectPageDialogListener listener) {
        View promptsView = LayoutInflater.from(context).inflate(R.layout.dialog_select_page, null, false);
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.DialogTheme)
                .setView(promptsView)
                .setCancelable(true)
                .create();

        EditText pageInput = promptsView.findViewById(R.id.pageEditText);
        TextView textView = promptsView.findViewById(R.id.pagesTextView);

        // pages is turned into a string and used as the format argument of
        // manual_dialog_select_page_pages, so 120 becomes "120".
        textView.setText(context.getString(R.string.manual_dialog_select_page_pages, Integer.toString(pages)));

        promptsView.findViewById(R.id.saveView).setOnClickListener(view -> {
            String text = pageInput.getText().toString();
            // An empty field makes save do nothing and keeps the dialog open. Non-empty text is
            // passed to Integer.parseInt with no further check here, so the input filter below
            // governs what can arrive.
            if (text.isEmpty()) {
                return;
            }
            dialog.dismiss();
            if (listener != null) {
                listener.onSelectPage(Integer.parseInt(text));
            }
        });
        // The filter is built with the range 1 to pages, for example 1 to 120 for a 120-page
        // manual.
        pageInput.setFilters(new InputFilter[]{new InputDialogFilterMinMax(1, pages)});

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Showing the dialog and requesting the keyboard are wrapped together, so an exception
        // from either is logged with Log.e instead of reaching the caller.
        try {
            dialog.show();
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        } catch (Exception e) {
            Log.e(e.getMessage(), e.getMessage(), e);
        }
    }

    public interface SelectPageDialogListener {
        void onSelectPage(int page);
    }
}
