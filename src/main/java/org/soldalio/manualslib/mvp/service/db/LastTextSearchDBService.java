/*
 * Stores recent text searches and returns them as highlighted suggestions. add records a text or
 * refreshes its time. A read sorts the stored entries with LastTextSearchComparator and deletes
 * from the database every entry past the first five. It then passes the remaining texts, with the
 * query, to SpannedUtil for highlighting.
 */
package org.soldalio.manualslib.mvp.service.db;

import android.text.SpannableString;

import com.annimon.stream.Stream;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.soldalio.manualslib.R;
import org.soldalio.manualslib.common.SpannedUtil;
import org.soldalio.manualslib.mvp.model.comparator.LastTextSearchComparator;
import org.soldalio.manualslib.mvp.model.db.DaoSession;
import org.soldalio.manualslib.mvp.model.db.LastTextSearch;

public class LastTextSearchDBService extends BaseDBService<LastTextSearch> {

    /**
     * Number of entries kept after a read; extra entries are removed from the table for good.
     */
    private static final int MAX_LAST_SEARCH_COUNT = 5;

    protected LastTextSearchDBService(DaoSession daoSession) {
        super(daoSession);
    }

    @Override
    protected AbstractDao<LastTextSearch, Long> getDaoObject(DaoSession daoSession) {
        return daoSession.getLastTextSearchDao();
    }

    public Observable<List<SpannableString>> getLastSearchObservable(String query) {
        // defer runs the database read when the Observable is subscribed, once per subscription,
        // not when the Observable is created.
        return Observable.defer(() -> Observable.just(getLastSearch(query)));
    }

    private List<SpannableString> getLastSearch(String query) {
        final List<LastTextSearch> searchList = super.readAll();
        Collections.sort(searchList, new LastTextSearchComparator());
        // Removes entries from the tail of the sorted list, so the entries the comparator puts
        // last are deleted; with seven stored entries, the last two are deleted and five remain.
        while (searchList.size() > MAX_LAST_SEARCH_COUNT) {
            super.delete(searchList.get(searchList.size() - 1));
            searchList.remove(searchList.size() - 1);
        }
        final List<String> textList =
                Stream.of(searchList)
                        .map(LastTextSearch::getText)
                        .toList();

        return SpannedUtil.getSearchResultText(textList, query, R.color.search_input_replace);
    }

    public void add(String text) {
        final LastTextSearch object = new LastTextSearch();
        object.setText(text);
        object.setTime(System.currentTimeMillis());

        // A matching text only gets the new time, so a repeated search updates its existing row
        // instead of adding a second one.
        for (LastTextSearch searchItem : super.readAll()) {
            if (searchItem.getText().equals(text)) {
                searchItem.setTime(object.getTime());
                super.save(searchItem);
                return;
            }
        }
        super.save(object);
    }

    public void clear() {
        super.deleteAll();
    }

}
