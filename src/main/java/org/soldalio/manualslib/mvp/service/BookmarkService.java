/*
 * Wraps the bookmark API in RxJava chains and keeps local storage in step with the server. Changes
 * pass through handleVoidResponse, so a non-200 reply ends the chain with an error before anything
 * else runs. After a successful add or delete, the manual's bookmarks are fetched again and
 * emitted, so callers get the server's current list rather than the item they sent. Reads fall
 * back to OfflineStorage when NetworkService reports no connection.
 */
package org.soldalio.manualslib.mvp.service;

import io.reactivex.Observable;

import java.util.List;

import org.soldalio.manualslib.app.api.BookmarkApi;
import org.soldalio.manualslib.common.network.NetworkService;
import org.soldalio.manualslib.di.module.api.model.Bookmark;
import org.soldalio.manualslib.di.module.api.model.Manual;
import org.soldalio.manualslib.di.module.api.model.ManualBookmarks;
import org.soldalio.manualslib.di.module.api.model.NewBookmark;
import org.soldalio.manualslib.storage.StorageAppService;
import org.soldalio.manualslib.storage.offline.OfflineStorage;

public class BookmarkService {

    private BookmarkApi bookmarkApi;

    public BookmarkService(BookmarkApi bookmarkApi) {
        this.bookmarkApi = bookmarkApi;
    }

    public Observable<List<Bookmark>> addBookmark(NewBookmark bookmark) {
        return bookmarkApi.addBookmark(bookmark)
                .flatMap(ApiErrorHandler::handleVoidResponse)
                .switchMap(responseVoid -> bookmarkApi.getManualBookmarks(bookmark.getManualId())
                        .switchMap(list -> Observable.create(emitter -> {
                            // Runs only after the refetch succeeds, marking the manual by id as
                            // one of the user's manuals before the list is emitted.
                            StorageAppService.addToMyManual(bookmark.getManualId());
                            emitter.onNext(list);
                            emitter.onComplete();
                        })));
    }

    public Observable<List<Bookmark>> addBookmark(NewBookmark bookmark, Manual manual) {
        return bookmarkApi.addBookmark(bookmark)
                .flatMap(ApiErrorHandler::handleVoidResponse)
                .switchMap(responseVoid -> bookmarkApi.getManualBookmarks(bookmark.getManualId())
                        .switchMap(list -> Observable.create(emitter -> {
                            // This overload stores the whole Manual object instead of the id; with
                            // a null manual the bookmark is still added, but nothing is stored
                            // locally.
                            if (manual != null)
                                StorageAppService.addToMyManual(manual);
                            emitter.onNext(list);
                            emitter.onComplete();
                        })));
    }

    public Observable<List<Bookmark>> deleteBookmark(long manualId, int page) {
        return bookmarkApi.deleteBookmark(manualId, page)
                .flatMap(ApiErrorHandler::handleVoidResponse)
                .switchMap(responseVoid -> bookmarkApi.getManualBookmarks(manualId));
    }

    public Observable<List<Bookmark>> getManualBookmarks(long manualId) {
        if (!NetworkService.getInstance().isConnect()) {
            return OfflineStorage.getManualBookmarksObservable(manualId);
        }
        return bookmarkApi.getManualBookmarks(manualId);
    }

    public Observable<List<ManualBookmarks>> getMyBookmarks() {
        if (!NetworkService.getInstance().isConnect()) {
            return OfflineStorage.getMyBookmarksObservable();
        }

        return bookmarkApi.getMyBookmarks()
                .switchMap(list -> Observable.create(emitter -> {
                    // The online result is saved first, so the offline branch above can return it
                    // later.
                    OfflineStorage.setMyBookmarks(list);
                    emitter.onNext(list);
                    emitter.onComplete();
                }));
    }
}
