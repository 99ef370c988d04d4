/*
 * Shows a yes/no dialog for deleting a folder. A checkbox chooses whether the folder's manuals are
 * moved instead of deleted, and the choice is reported to the listener when yes is pressed.
 */
package org.soldalio.manualslib.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import org.soldalio.manualslib.R;

public class DeleteFolderDialog {


    private DeleteFolderDialog() {
    }

    public static void show(Context context, DeleteFolderDialogListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_delete_folder, null, false);
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.DialogTheme)
                .setView(view)
                .setCancelable(true)
                .create();


        CheckBox moveManualsCheckBox = view.findViewById(R.id.moveDefManualsCheckBox);

        view.findViewById(R.id.noTextView).setOnClickListener(v -> alertDialog.dismiss());
        view.findViewById(R.id.yesTextView).setOnClickListener(v -> {
            alertDialog.dismiss();
            if (listener != null)
                listener.onDeleteFolder(!moveManualsCheckBox.isChecked());
        });
        if (alertDialog.getWindow() != null)
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertDialog.show();
    }

    public interface DeleteFolderDialogListener {
        void onDeleteFolder(boolean withManuals);
    }
}
