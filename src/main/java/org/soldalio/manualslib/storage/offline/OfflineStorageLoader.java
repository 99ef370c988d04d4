/*
 * Fetches the user's bookmarks and manual folders from the server when the device is connected,
 * using services supplied by injection in the constructor. Successful results are ignored here;
 * only errors are handled, by passing them to ApiErrorHandler.
 */
package org.soldalio.manualslib.storage.offline;

import io.reactivex.Observable;

import javax.inject.Inject;

import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.common.NetRx;
import org.soldalio.manualslib.common.network.NetworkService;
import org.soldalio.manualslib.mvp.service.ApiErrorHandler;
import org.soldalio.manualslib.mvp.service.BookmarkService;
import org.soldalio.manualslib.mvp.service.MyManualsService;

public class OfflineStorageLoader {

    @Inject
    BookmarkService bookmarkService;

    @Inject
    MyManualsService myManualsService;

    public OfflineStorageLoader() {
        ManualsLibApp.getAppComponent().inject(this);
    }

    /**
     * Turns the error into the items parsed by ApiErrorHandler and subscribes to them on the
     * network schedulers with no consumer attached.
     */
    private void onApiError(Throwable t) {
        Observable.fromIterable(ApiErrorHandler.parseError(t)).compose(NetRx.applyNetSchedulers()).subscribe();
    }

    public void loadAll() {
        if (!NetworkService.getInstance().isConnect()) return;

        bookmarkService.getMyBookmarks().compose(NetRx.applyNetSchedulers())
                .subscribe(manualBookmarks-> {},
                        this::onApiError);

        myManualsService.getMyManuals().compose(NetRx.applyNetSchedulers())
                .subscribe(folderManuals -> {},
                        this::onApiError);

    }

}
