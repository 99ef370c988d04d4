/*
 * Lets the user pick a folder from a list. Only folders whose isUploaded is false are handed to
 * SelectFolderAdapter and shown in a vertical RecyclerView. On confirm, the adapter's selected id
 * goes to the optional listener before the dialog closes; cancel and back press skip the listener.
 */
package org.soldalio.manualslib.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;

import java.util.List;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.di.module.api.model.Folder;
import org.soldalio.manualslib.ui.adapter.recycler.SelectFolderAdapter;

public class SelectFolderDialog {

    private SelectFolderDialog() {
    }

    public static void show(Context context, List<Folder> folders, SelectFolderDialogListener listener) {
        View promptsView = LayoutInflater.from(context).inflate(R.layout.dialog_select_folder, null, false);

        AlertDialog dialog = new AlertDialog.Builder(context, R.style.DialogTheme)
                .setView(promptsView)
                .setCancelable(true)
                .create();

        promptsView.findViewById(R.id.cancelTextView).setOnClickListener(v -> dialog.dismiss());

        // The Stream filter builds a new list, so the caller's folders list is left as it was. For
        // example, given three folders where one is uploaded, the adapter gets the other two.
        SelectFolderAdapter adapter = new SelectFolderAdapter(Stream.of(folders).filter(e -> !e.isUploaded()).toList());

        RecyclerView recyclerView = promptsView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        promptsView.findViewById(R.id.okTextView).setOnClickListener(v -> {
            if (listener != null) {
                // The id is read from the adapter at click time and forwarded without any check
                // here.
                listener.onSelectFolder(adapter.getSelectItemId());
            }
            dialog.dismiss();
        });


        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    public interface SelectFolderDialogListener {
        void onSelectFolder(long folderId);
    }
}
