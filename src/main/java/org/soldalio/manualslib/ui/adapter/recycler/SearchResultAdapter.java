/*
 * Shows a search result either as a list of manuals or, when a filter type is set, as the options
 * for that filter: manufacturers, categories or types. Picking an option stores its id. The manual
 * list then keeps only manuals that match every stored id, and each option is marked active when
 * at least one manual still matches the other two selections. setSearchResult must run first: it
 * resets all state and appends an "all" option with id -1 to each option list, and ids below 1
 * mean no filter. The view type is a layout resource id, and filterType decides both that layout
 * and the holder class.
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
import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.di.module.api.model.Category;
import org.soldalio.manualslib.di.module.api.model.ManualSearch;
import org.soldalio.manualslib.di.module.api.model.Manufacturer;
import org.soldalio.manualslib.di.module.api.model.SearchFilter;
import org.soldalio.manualslib.di.module.api.model.SearchResult;
import org.soldalio.manualslib.di.module.api.model.Type;
import org.soldalio.manualslib.di.module.api.model.comparator.SearchFilterComparator;
import org.soldalio.manualslib.ui.adapter.holder.ManualSearchViewHolder;
import org.soldalio.manualslib.ui.adapter.holder.SearchFilterViewHolder;
import org.soldalio.manualslib.ui.adapter.holder.SearchResultViewHolder;

public class SearchResultAdapter extends BaseRecyclerViewAdapter<SearchResultViewHolder> {

    public enum FilterType {
        MANUFACTURER, CATEGORY, TYPE;
    }

    private SearchResult searchResult;
    /**
     * Null means the manual list is shown; otherwise it names the option list that is shown.
     */
    private FilterType filterType;
    /**
     * The query text handed to manual rows; it is reset to "" by clearSelect.
     */
    private String searchInput;
    /**
     * Each selected id is -1 when unset; only values above 0 narrow the lists.
     */
    private long selectBrandId;
    private long selectTypeId;
    private long selectCategoryId;

    private String getFilterSearchText() {
        return filterSearchText;
    }

    /**
     * Narrows only the manufacturer options, by case-insensitive substring; null or empty shows
     * them all.
     */
    private String filterSearchText;

    public SearchResultAdapter(MvpDelegate<?> parentDelegate,
                               OnItemClickListener listener) {
        super(parentDelegate, String.valueOf(0), listener);

        // Starts in manual mode with no selections.
        clearSelect();

    }

    private void clearSelect() {
        filterType = null;
        searchInput = "";
        selectBrandId = -1L;
        selectCategoryId = -1L;
        selectTypeId = -1L;
    }

    /**
     * Rebuilt on every call, so getItemCount and getModel always see the current selections.
     * Example: brand 5 and type 7 selected keeps only manuals with manufacturerId 5 and typeId 7.
     */
    private List<ManualSearch> getCurrentManualList() {

        Stream<ManualSearch> streamList = Stream.of(searchResult.getManuals());
        if (selectBrandId > 0)
            streamList = streamList
                    .filter(manualSearch -> manualSearch.getManufacturerId() == selectBrandId);
        if (selectCategoryId > 0)
            streamList = streamList.filter(manualSearch ->
                    manualSearch.getCategoryId() == selectCategoryId);
        if (selectTypeId > 0)
            streamList = streamList.filter(manualSearch -> manualSearch.getTypeId() == selectTypeId);

        return streamList.toList();
    }

    private int getFilterSearchManufacturerCount() {
        return getFilterSearchManufacturerList().size();
    }

    /**
     * getItemCount and getModel both go through this method, so row count and row models agree.
     * Example: the text "So" keeps every manufacturer whose lowercased name contains "so".
     */
    private List<Manufacturer> getFilterSearchManufacturerList() {
        String filterText = getFilterSearchText();
        if (filterText == null || filterText.isEmpty())
            return searchResult.getManufacturers();

        return Stream.of(searchResult.getManufacturers())
                .filter(manufacturer -> manufacturer.getName().toLowerCase()
                        .contains(getFilterSearchText().toLowerCase()))
                .toList();
    }

    @Override
    protected SearchResultViewHolder doCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType comes from getItemViewType and is the layout resource itself, so it is inflated
        // directly.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

        // The holder class follows the current filterType, as the layout chosen in getItemViewType
        // does.
        if (filterType == null)
            return new ManualSearchViewHolder(view, searchInput);
        else return new SearchFilterViewHolder(view);
    }

    public FilterType getFilterType() {
        return filterType;
    }

    private String getString(int resId) {
        return ManualsLibApp.getStringById(resId);
    }

    @Override
    public int getItemCount() {

        // No result set yet, so the list is empty.
        if (searchResult == null)
            return 0;

        if (filterType == null) {
            return getCurrentManualList().size();
        }

        switch (filterType) {
            case MANUFACTURER:
                return getFilterSearchManufacturerCount();
            case CATEGORY:
                // Category and type options are not narrowed by filterSearchText; only
                // manufacturers are.
                return searchResult.getCategories().size();
            case TYPE:
                return searchResult.getTypes().size();
            default:
                return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (filterType == null)
            return R.layout.item_search_manual;
        else return R.layout.item_search_filter;
    }

    public ManualSearch getManualModel(int position) {
        // In filter mode rows are options, not manuals, so this returns null.
        if (filterType != null)
            return null;
        return getCurrentManualList().get(position);
    }

    @Override
    public Object getModel(int position) {
        if (searchResult == null)
            return null;

        if (filterType == null) {
            return getCurrentManualList().get(position);
        }

        switch (filterType) {
            case MANUFACTURER:
                return getFilterSearchManufacturerList().get(position);
            case CATEGORY:
                return searchResult.getCategories().get(position);
            case TYPE:
                return searchResult.getTypes().get(position);
            default:
                return null;
        }
    }

    /**
     * Compares the current row count with the total number of manuals. Example: 10 manuals with a
     * brand selected that leaves 4 rows gives true.
     */
    public boolean isFilterOn() {
        return searchResult != null &&
                searchResult.getManuals() != null &&
                getItemCount() != searchResult.getManuals().size();
    }

    @Override
    public void onBindViewHolder(SearchResultViewHolder holder, int position) {
        // A recycled manual row may have been made for an earlier query.
        if (holder instanceof ManualSearchViewHolder)
            ((ManualSearchViewHolder) holder).setSearch(searchInput);
        super.onBindViewHolder(holder, position);

        // Only option rows show a selection; each is compared with the id stored for the current
        // filter type.
        if (!(holder instanceof SearchFilterViewHolder))
            return;

        ((SearchFilterViewHolder)holder).updateSelected(getSelectId());
    }

    /**
     * Maps the current filter type to its stored id; -1 means nothing is chosen.
     */
    private long getSelectId() {
        switch (filterType) {
            case MANUFACTURER:
                return selectBrandId;
            case CATEGORY:
                return selectCategoryId;
            case TYPE:
                return selectTypeId;
            default:
                return -1L;
        }
    }

    @Override
    public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SearchResultViewHolder holder = super.onCreateViewHolder(parent, viewType);

        // Only holders created in filter mode get this click listener.
        if (filterType != null)
            holder.itemView.setOnClickListener(v -> {
                // Inactive options ignore taps, so an option that matches no manual under the
                // other selections cannot be chosen.
                if (holder instanceof SearchFilterViewHolder &&
                        ((SearchFilterViewHolder)holder).isActive()) {
                    onFilterClick(((SearchFilterViewHolder)holder).getModel());
                }
            });

        return holder;
    }

    /**
     * Stores the id for the current dimension only. filterType stays set, so the option list stays
     * on screen with refreshed active flags and order.
     */
    private void onFilterClick(SearchFilter model) {
        switch (filterType) {
            case MANUFACTURER:
                selectBrandId = model.getId();
                break;
            case CATEGORY:
                selectCategoryId = model.getId();
                break;
            case TYPE:
                selectTypeId = model.getId();
                break;
        }

        updateActiveFilters();

        notifyDataSetChanged();
    }

    /**
     * Clears all three selections and returns to manual mode. No change notification is raised
     * here.
     */
    public void resetFilter() {
        selectBrandId = -1L;
        selectCategoryId = -1L;
        selectTypeId = -1L;
        filterType = null;

        updateActiveFilters();
    }

    /**
     * Takes effect on the next count or model lookup; nothing is refreshed here.
     */
    public void setFilterSearchText(String filter) {
        filterSearchText = filter;
    }

    /**
     * Recomputes active flags and re-sorts so the newly shown option list reflects the current
     * selections.
     */
    public void setFilterType(FilterType filterType) {
        this.filterType = filterType;

        updateActiveFilters();
    }

    /**
     * Read by manual holders when they are created or bound after this call.
     */
    public void setSearchInput(String input) {
        searchInput = input;
    }

    /**
     * Drops earlier selections, replaces missing filter lists with empty ones, then appends an "all"
     * option with id -1 to each filter list. This changes the passed object itself. The lists are
     * then ordered by SearchFilterComparator.
     */
    public void setSearchResult(SearchResult searchResult) {
        // clearSelect also resets searchInput to "", so setSearchInput must be called after this
        // method, not before.
        clearSelect();
        this.searchResult = searchResult;
        // This first pass replaces null lists with empty ones so the add calls below have a list
        // to append to.
        sortFilters();
        searchResult.getManufacturers().add(new Manufacturer(-1, getString(R.string.search_result_all_brands)));
        searchResult.getTypes().add(new Type(-1, getString(R.string.search_result_all_types)));
        searchResult.getCategories().add(new Category(-1, getString(R.string.search_result_all_category)));
        // Sorts again so the appended "all" options take their place under the comparator.
        sortFilters();
    }

    private void sortFilters() {
        if (searchResult == null)
            return;
        if (searchResult.getManufacturers() == null)
            searchResult.setManufacturers(new ArrayList<>());
        if (searchResult.getTypes() == null)
            searchResult.setTypes(new ArrayList<>());
        if (searchResult.getCategories() == null)
            searchResult.setCategories(new ArrayList<>());

        Collections.sort(searchResult.getManufacturers(),
                new SearchFilterComparator());
        Collections.sort(searchResult.getTypes(),
                new SearchFilterComparator());
        Collections.sort(searchResult.getCategories(),
                new SearchFilterComparator());
    }

    /**
     * Each update reads the selections of the other two dimensions, then the lists are re-sorted.
     */
    private void updateActiveFilters() {
        updateManufacturersActiveFilters();
        updateCategoriesActiveFilters();
        updateTypesActiveFilters();

        sortFilters();
    }

    /**
     * A category's own dimension is ignored, so the user can still switch to another category.
     * Example: with brand 5 selected and manuals (brand 5, category 2) and (brand 3, category 4),
     * category 2 is active and category 4 is not.
     */
    private void updateCategoriesActiveFilters() {

        if (searchResult == null || searchResult.getCategories() == null)
            return;

        for (Category category : searchResult.getCategories()) {

            long catId = category.getId();
            // Ids below 1 are the "all" option, which always stays selectable.
            if (catId < 1) {
                category.setActive(true);
                continue;
            }

            Stream<ManualSearch> manualStream = Stream.of(searchResult.getManuals())
                    .filter(manual -> selectBrandId < 1 ||
                            manual.getManufacturerId() == selectBrandId)

                    .filter(manual -> selectTypeId < 1 ||
                            manual.getTypeId() == selectTypeId);

            category.setActive(manualStream
                    .anyMatch(manual -> manual.getCategoryId() == catId));
        }
    }

    /**
     * Same rule as for categories, using the category and type selections.
     */
    private void updateManufacturersActiveFilters() {

        if (searchResult == null || searchResult.getManufacturers() == null)
            return;

        for (Manufacturer manufacturer : searchResult.getManufacturers()) {

            long manufactureId = manufacturer.getId();
            if (manufactureId < 1) {
                manufacturer.setActive(true);
                continue;
            }
            Stream<ManualSearch> manualStream = Stream.of(searchResult.getManuals())
                    .filter(manual -> selectCategoryId < 1 ||
                            manual.getCategoryId() == selectCategoryId)

                    .filter(manual -> selectTypeId < 1 ||
                            manual.getTypeId() == selectTypeId);

            manufacturer.setActive(manualStream
                    .anyMatch(manual -> manual.getManufacturerId() == manufactureId));
        }
    }

    /**
     * Same rule as for categories, using the brand and category selections.
     */
    private void updateTypesActiveFilters() {

        if (searchResult == null || searchResult.getTypes() == null)
            return;

        for (Type type : searchResult.getTypes()) {

            long typeId = type.getId();
            if (typeId < 1) {
                type.setActive(true);
                continue;
            }

            Stream<ManualSearch> manualStream = Stream.of(searchResult.getManuals())
                    .filter(manual -> selectBrandId < 1 ||
                            manual.getManufacturerId() == selectBrandId)
                    .filter(manual -> selectCategoryId < 1 ||
                            manual.getCategoryId() == selectCategoryId);

            type.setActive(manualStream
                    .anyMatch(manual -> manual.getTypeId() == typeId));
        }
    }
}
