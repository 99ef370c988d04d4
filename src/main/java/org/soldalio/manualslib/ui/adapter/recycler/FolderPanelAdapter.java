/*
 * Lists folders in a folder picker panel, using two row layouts. The default folder uses the "no
 * folder" row and every other folder uses the named-folder row. Clicks go to the listener passed
 * in through the base class.
 */
package org.soldalio.manualslib.ui.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.arellomobile.mvp.MvpDelegate;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.di.module.api.model.Folder;
import org.soldalio.manualslib.ui.adapter.holder.FolderPanelNameViewHolder;
import org.soldalio.manualslib.ui.adapter.holder.FolderPanelViewHolder;
import org.soldalio.manualslib.ui.adapter.holder.NoFolderPanelViewHolder;

public class FolderPanelAdapter extends BaseRecyclerViewAdapter<FolderPanelViewHolder> {
    /**
     * Layout resource ids double as view types, so doCreateViewHolder can inflate viewType
     * directly.
     */
    private final static int ITEM_NO_FOLDER = R.layout.item_no_folder;
    private final static int ITEM_FOLDER = R.layout.item_folder;

    private List<Folder> folderList = new ArrayList<>();

    public FolderPanelAdapter(MvpDelegate<?> parentDelegate, BaseRecyclerViewAdapter.OnItemClickListener listener) {
        super(parentDelegate, String.valueOf(0), listener);
    }

    @Override
    protected FolderPanelViewHolder doCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == ITEM_NO_FOLDER) {
            return new NoFolderPanelViewHolder(v);
        }
        // Any view type other than the default-folder one gets a named-folder holder.
        return new FolderPanelNameViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the model's isDefault flag, so the folder list must be set before
        // the RecyclerView asks for types.
        return getModel(position).isDefault() ? ITEM_NO_FOLDER : ITEM_FOLDER;
    }

    @Override
    public int getItemCount() {
        return folderList.size();
    }

    @Override
    public Folder getModel(int adapterPosition) {
        return folderList.get(adapterPosition);
    }

    public void setFolderList(List<Folder> folderList) {
        this.folderList = folderList;
    }

    /**
     * Returns the live list the adapter reads from, not a copy.
     */
    public List<Folder> getFolderList() {
        return folderList;
    }
}
