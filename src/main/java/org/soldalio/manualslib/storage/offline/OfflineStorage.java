/*
 * Public entry point to offline data, forwarding to the bookmark, folder and downloaded-manual
 * stores in this package. Lookups by id combine two stores, counts sum the sizes of nested lists,
 * and updateStorage asks a loader to fetch fresh data from the server.
 */
package org.soldalio.manualslib.storage.offline;

import io.reactivex.Observable;

import java.util.List;

import org.soldalio.manualslib.di.module.api.model.Bookmark;
import org.soldalio.manualslib.di.module.api.model.FolderManuals;
import org.soldalio.manualslib.di.module.api.model.Manual;
import org.soldalio.manualslib.di.module.api.model.ManualBookmarks;
import org.soldalio.manualslib.di.module.api.model.ManualDownload;
import org.soldalio.manualslib.mvp.common.AuthUserService;

public class OfflineStorage {
    private OfflineStorage(){}


    /**
     * Resets all three stores to empty collections.
     */
    public static void clearAll() {
        BookmarksStorage.clearAll();
        MyManualsStorage.clearAll();
        ManualsStorage.clearAll();
    }

    /**
     * Sums bookmarks across all manual groups; for groups holding 2 and 3 bookmarks the result is
     * 5. The stored list is parsed once for the null check and again for the loop.
     */
    public static int getBookmarkCount() {
        List<ManualBookmarks> myBookmarks = BookmarksStorage.getMyBookmarks();
        if (myBookmarks == null) {
            return 0;
        } else {
            int count = 0;
            for (ManualBookmarks mb : BookmarksStorage.getMyBookmarks()) {
                count += mb.getBookmarks().size();
            }

            return count;
        }
    }

    public static Observable<List<Bookmark>> getManualBookmarksObservable(long manualId) {
        return BookmarksStorage.getManualBookmarksObservable(manualId);
    }


    public static Observable<ManualDownload> getManualByIdObservable(long manualId) {
        // The user's folders are searched first, and the downloaded-manual map is consulted only
        // when no folder holds the id. An empty ManualDownload is emitted instead of null, since
        // RxJava 2 rejects null items.
        return Observable.defer(() -> Observable.create(emitter -> {
            ManualDownload manual = MyManualsStorage.getManualById(manualId);
            if (manual == null) {
                manual = ManualsStorage.getManualById(manualId);
            }

            emitter.onNext(manual == null ? new ManualDownload() : manual);
            emitter.onComplete();
        }));
    }

    /**
     * Counts manuals over all folders, so a manual placed in two folders is counted twice.
     */
    public static int getManualsCount() {
        List<FolderManuals> myManuals = MyManualsStorage.getMyManuals();
        if (myManuals == null) {
            return 0;
        } else {
            int count = 0;
            for (FolderManuals fm : MyManualsStorage.getMyManuals()) {
                count += fm.getManuals().size();
            }

            return count;
        }
    }

    public static Observable<List<ManualBookmarks>> getMyBookmarksObservable() {
        return BookmarksStorage.getMyBookmarksObservable();
    }

    public static Observable<List<FolderManuals>> getMyManualsObservable() {
        return MyManualsStorage.getMyManualsObservable();
    }

    public static Observable<Boolean> isMyManualsObservable(long manualId) {
        // Unlike the other observables, the folders are read when this method is called, and the
        // result is fixed into Observable.just.
        List<FolderManuals> myManuals = MyManualsStorage.getMyManuals();
        boolean isAdded = false;
        for (FolderManuals folder : myManuals) {
            if (isAdded) break;
            for (Manual manual : folder.getManuals()) {
                if (manual.getId() == manualId) {
                    isAdded = true;
                    break;
                }
            }
        }
        return Observable.just(isAdded);
    }

    public static void saveDownloadManual(ManualDownload manual) {
        ManualsStorage.saveManual(manual);
    }

    public static void setMyBookmarks(List<ManualBookmarks> myBookmarks) {
        BookmarksStorage.setMyBookmarks(myBookmarks);
    }

    public static void setMyManuals(List<FolderManuals> myManuals) {
        MyManualsStorage.setMyManuals(myManuals);
    }

    public static void updateStorage() {
        // Nothing happens when isSkipUser is true. Otherwise a new loader starts both downloads.
        if (!AuthUserService.isSkipUser()) {
            new OfflineStorageLoader().loadAll();
        }
    }

}
