/*
 * Shows a folder picker panel with a list of folders, a "new folder" row and a row for a suggested
 * folder name, and reports clicks to a FolderPanelListener. The caller supplies the folder list
 * through setFolders and the suggested name through setSuggestedFolderName. Both calls refresh the
 * suggested row, which stays hidden whenever a folder with exactly that name is already in the
 * list. The panel starts hidden and is toggled with show and hide.
 */
package org.soldalio.manualslib.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpDelegate;

import java.util.List;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.di.module.api.model.Folder;
import org.soldalio.manualslib.ui.adapter.recycler.FolderPanelAdapter;

public class FolderPanelHolder {

    @BindView(R.id.suggestedContainer)
    View suggestedContainer;
    @BindView(R.id.newFolderView)
    View newFolderView;
    @BindView(R.id.folderItemView)
    View folderItemView;
    @BindView(R.id.nameTextView)
    TextView suggestedNameTextView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private View parentView;
    private FolderPanelAdapter adapter;
    private String suggestedFolderName;
    private FolderPanelListener panelListener;

    /**
     * The listener may be null, and each click handler checks for that. ButterKnife.bind must run
     * first, because the layout manager and the click listeners are set on fields that it fills.
     */
    public FolderPanelHolder(View view, MvpDelegate<?> mvpDelegate, FolderPanelListener panelListener) {
        ButterKnife.bind(this, view);
        parentView = view;
        this.panelListener = panelListener;

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        newFolderView.setOnClickListener(v -> {
            if (panelListener != null) {
                panelListener.onNewFolderClick();
            }
        });

        adapter = new FolderPanelAdapter(mvpDelegate, this::onItemClick);

        recyclerView.setAdapter(adapter);

        folderItemView.setOnClickListener(v -> {
            if (panelListener != null) {
                panelListener.onSuggestedFolderClick(suggestedFolderName);
            }
        });

        hide();
    }

    private Context getContext() {
        return parentView.getContext();
    }

    /**
     * Matching is exact and case-sensitive: with folders "Cars" and "Home", the name "Cars" hides
     * the suggested row but "cars" keeps it visible. A null name matches no folder.
     */
    private boolean isSuggestedFolderExist(String folderName, List<Folder> folderList) {
        for (Folder folder : folderList) {
            if (folder.getName().equals(folderName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps the clicked adapter position back to its Folder before reporting it.
     */
    private void onItemClick(int position) {
        if (panelListener != null) {
            panelListener.onSelectFolder(adapter.getModel(position));
        }
    }

    private void updateSuggestedView() {
        suggestedNameTextView.setText(suggestedFolderName);
        if (isSuggestedFolderExist(suggestedFolderName, adapter.getFolderList())) {
            suggestedContainer.setVisibility(View.GONE);
        } else {
            suggestedContainer.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        parentView.setVisibility(View.GONE);
    }

    public boolean isShow() {
        return parentView.getVisibility() == View.VISIBLE;
    }

    /**
     * The adapter is updated before the suggested row is checked, because that check reads the
     * list back from the adapter.
     */
    public void setFolders(List<Folder> folderList) {
        adapter.setFolderList(folderList);
        adapter.notifyDataSetChanged();

        updateSuggestedView();
    }

    public void setSuggestedFolderName(String folderName) {
        suggestedFolderName = folderName;
        updateSuggestedView();
    }

    public void show() {
        parentView.setVisibility(View.VISIBLE);
    }

    public interface FolderPanelListener {

        void onNewFolderClick();

        void onSelectFolder(Folder folder);

        void onSuggestedFolderClick(String name);
    }
}
