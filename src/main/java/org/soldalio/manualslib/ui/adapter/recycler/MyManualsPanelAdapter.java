/*
 * Shows the user's manuals in one of two modes chosen by ManualFilterType. In FOLDERS mode, the
 * first FolderManuals entry is treated specially: the other folders are listed first, then a title
 * row, then the manuals of that first entry. In MANUALS mode, every manual from every folder is
 * shown in one flat list sorted by ManualComparator. getItemCount, getItemViewType and getModel
 * must agree on this position mapping. setModels and setFilterType both rebuild the flat list when
 * it is needed.
 */
package org.soldalio.manualslib.ui.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.Stream;
import com.arellomobile.mvp.MvpDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.di.module.api.model.Folder;
import org.soldalio.manualslib.di.module.api.model.FolderManuals;
import org.soldalio.manualslib.di.module.api.model.Manual;
import org.soldalio.manualslib.di.module.api.model.comparator.ManualComparator;
import org.soldalio.manualslib.mvp.model.ManualFilterType;
import org.soldalio.manualslib.ui.adapter.holder.FoldersItemViewHolder;
import org.soldalio.manualslib.ui.adapter.holder.ManualsItemViewHolder;
import org.soldalio.manualslib.ui.adapter.holder.ManualsTitleViewHolder;
import org.soldalio.manualslib.ui.adapter.holder.ManualsViewHolder;

public class MyManualsPanelAdapter extends BaseRecyclerViewAdapter<ManualsViewHolder> {
    /**
     * Layout ids serve as view types, so doCreateViewHolder inflates viewType directly.
     */
    private static final int ITEM_MANUALS_TITLE = R.layout.item_manuals_title;
    private static final int ITEM_FOLDER = R.layout.item_manuals_folder;
    private static final int ITEM_MANUAL = R.layout.item_manuals_manual;
    private List<FolderManuals> models = new ArrayList<>();
    /**
     * The flat sorted list is built only in MANUALS mode. It stays null until the filter is first
     * set to MANUALS, and goes stale while in FOLDERS mode.
     */
    private List<Manual> allManuals;
    private FoldersItemViewHolder.OnFolderMoreListener folderMoreListener;
    private ManualsItemViewHolder.OnManualMoreListener manualMoreListener;
    private ManualFilterType filterType;

    public MyManualsPanelAdapter(MvpDelegate<?> parentDelegate,
                                 OnItemClickListener onItemClickListener,
                                 FoldersItemViewHolder.OnFolderMoreListener folderMoreListener,
                                 ManualsItemViewHolder.OnManualMoreListener manualMoreListener) {
        super(parentDelegate, String.valueOf(0), onItemClickListener);
        this.folderMoreListener = folderMoreListener;
        this.manualMoreListener = manualMoreListener;

        // Starts in FOLDERS mode, so allManuals is not needed until setFilterType(MANUALS) is
        // called.
        filterType = ManualFilterType.FOLDERS;
    }

    @Override
    public int getItemCount() {
        if (filterType == ManualFilterType.MANUALS) {
            // This relies on allManuals having been built, which checkAndUpdateAllManualsList does
            // whenever the mode is MANUALS.
            return allManuals.size();
        } else {

            // Returning early for an empty list avoids calling models.get(0) on it.
            if (models.isEmpty())
                return 0;
            // One row per folder: the other folders plus the title row, then one row per manual of
            // the first entry. With 3 entries and 2 manuals in the first, the count is 3 + 2 = 5.
            return models.size() + models.get(0).getManuals().size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type = ITEM_MANUALS_TITLE;
        if (filterType == ManualFilterType.MANUALS) {
            type = ITEM_MANUAL;
        } else {
            // Positions before models.size() - 1 are folders, that position is the title, and
            // positions after it are manuals. With 3 entries, positions 0 and 1 are folders, 2 is
            // the title, and 3 onward are manuals.
            if (position < models.size() - 1) {
                type = ITEM_FOLDER;
            } else if (position == models.size() - 1) {
                type = ITEM_MANUALS_TITLE;
            } else {
                type = ITEM_MANUAL;
            }
        }
        return type;
    }

    @Override
    public Object getModel(int adapterPosition) {

        if (filterType == ManualFilterType.MANUALS) {
            return allManuals.get(adapterPosition);
        } else {

            // The title row has no model, so ManualsTitleViewHolder.updateView receives null.
            if (adapterPosition == models.size() - 1) {
                return null;
            }

            // Folder rows skip entry 0: position 0 shows models[1] and position 1 shows models[2].
            if (adapterPosition < models.size() - 1) {
                return models.get(adapterPosition + 1);
            }

            // Manual rows index into the first entry's manuals. With 3 entries, position 3 maps to
            // manual 0 and position 4 to manual 1.
            return models.get(0).getManuals().get(adapterPosition - models.size());
        }
    }

    @Override
    protected ManualsViewHolder doCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == ITEM_MANUALS_TITLE) {
            return new ManualsTitleViewHolder(v);
        }
        if (viewType == ITEM_MANUAL) {
            return new ManualsItemViewHolder(v, manualMoreListener);
        }
        // Any view type that is neither title nor manual gets a folder holder.
        return new FoldersItemViewHolder(v, folderMoreListener);
    }

    /**
     * Setting models rebuilds the flat list when in MANUALS mode, so both modes see the new data.
     */
    public void setModels(List<FolderManuals> models) {
        this.models = models;
        checkAndUpdateAllManualsList();
    }

    /**
     * Converts every entry, including the first, into a Folder with the same id, name, default
     * flag and uploaded flag, keeping the models order.
     */
    public List<Folder> getFolders() {
        return Stream.of(models)
                .map(folderManual -> new Folder(folderManual.getId(),
                        folderManual.getName(),
                        folderManual.isDefault(),
                        folderManual.isUploaded()))
                .toList();
    }

    /**
     * Concatenates the manuals folder by folder in models order, without sorting, unlike the flat
     * list used in MANUALS mode.
     */
    public List<Manual> getManuals() {
        List<Manual> result = new ArrayList<>();
        for (FolderManuals folderManuals : models) {
            result.addAll(folderManuals.getManuals());
        }
        return result;
    }

    public void setFilterType(ManualFilterType filterType) {
        this.filterType = filterType;
        checkAndUpdateAllManualsList();
    }

    /**
     * Rebuilds only in MANUALS mode. It empties the old list, collects the manuals from every
     * entry into a new list and sorts them, so a manual held in two folders appears twice.
     */
    private void checkAndUpdateAllManualsList() {
        if (filterType == ManualFilterType.MANUALS) {
            if (allManuals != null) {
                allManuals.clear();
            }
            allManuals = new ArrayList<>();

            for (FolderManuals folderManuals : models) {
                allManuals.addAll(folderManuals.getManuals());
            }

            Collections.sort(allManuals, new ManualComparator());
        }
    }

    public ManualFilterType getFilterType() {
        return filterType;
    }

    /**
     * A manual counts as not editable if any folder flagged as uploaded contains a manual with the
     * same id. Manuals found nowhere are reported as editable.
     */
    public boolean isManualEditable(Manual manual) {
        for (FolderManuals folderManuals : models) {
            for (Manual folderManual : folderManuals.getManuals()) {
                if (manual.getId() == folderManual.getId() && folderManuals.isUploaded()) {
                    return false;
                }
            }
        }
        return true;
    }
}
