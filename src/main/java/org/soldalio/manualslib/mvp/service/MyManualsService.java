/*
 * Manages the user's saved manuals on the server and mirrors changes locally. Adds are recorded
 * through StorageAppService and emit 200; deletes and folder moves reload the whole folder list.
 * getMyManuals and isMyManuals read OfflineStorage when there is no connection, and a successful
 * online fetch overwrites that cached list.
 */
package org.soldalio.manualslib.mvp.service;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.List;

import org.soldalio.manualslib.app.api.MyManualsApi;
import org.soldalio.manualslib.common.network.NetworkService;
import org.soldalio.manualslib.di.module.api.model.AddToMyManual;
import org.soldalio.manualslib.di.module.api.model.FolderManuals;
import org.soldalio.manualslib.di.module.api.model.Manual;
import org.soldalio.manualslib.storage.StorageAppService;
import org.soldalio.manualslib.storage.offline.OfflineStorage;

public class MyManualsService {

    private MyManualsApi myManualsApi;

    public MyManualsService(MyManualsApi myManualsApi) {
        this.myManualsApi = myManualsApi;
    }

    public Observable<Integer> addToMyManuals(final long manualId) {
        // Adds by id alone into folder 0 and records only the id locally. The 200 is a fixed value
        // emitted after the server accepts, not a code read from the reply.
        return myManualsApi.addToMyManuals(new AddToMyManual(manualId, 0L))
                .flatMap(ApiErrorHandler::handleVoidResponse)
                .switchMap((VoidResponse) -> Observable.create((ObservableEmitter<Integer> emitter) -> {
                    StorageAppService.addToMyManual(manualId);
                    emitter.onNext(200);
                    emitter.onComplete();
                }));
    }

    public Observable<Integer> addToMyManuals(Manual manual, long folderId) {
        // Same request with an explicit folder; the whole Manual object is stored locally.
        return myManualsApi.addToMyManuals(new AddToMyManual(manual.getId(), folderId))
                .flatMap(ApiErrorHandler::handleVoidResponse)
                .switchMap((VoidResponse) -> Observable.create((ObservableEmitter<Integer> emitter) -> {
                    StorageAppService.addToMyManual(manual);
                    emitter.onNext(200);
                    emitter.onComplete();
                }));
    }

    public Observable<List<FolderManuals>> deleteMyManual(long manualId) {
        // The result is the refreshed folder list, which also updates the offline copy when
        // online.
        return myManualsApi.deleteMyManual(manualId)
                .flatMap(ApiErrorHandler::handleVoidResponse)
                .switchMap((VoidResponse) -> getMyManuals());
    }

    public Observable<List<FolderManuals>> getMyManuals() {
        if (!NetworkService.getInstance().isConnect())
            return OfflineStorage.getMyManualsObservable();

        return myManualsApi.getMyManuals()
                .switchMap((List<FolderManuals> folders) -> Observable.create((ObservableEmitter<List<FolderManuals>> emitter) -> {
                    OfflineStorage.setMyManuals(folders);
                    emitter.onNext(folders);
                    emitter.onComplete();
                }));
    }

    public Observable<Boolean> isMyManuals(long manualId) {
        if (!NetworkService.getInstance().isConnect())
            return OfflineStorage.isMyManualsObservable(manualId);

        // Any non-zero status counts as saved, so 1 or 2 both give true.
        return myManualsApi.isMyManuals(manualId).map((Integer status) -> status != 0);
    }

    public Observable<List<FolderManuals>> moveManualToFolder(long manualId, long folderId) {
        return myManualsApi.moveManualToFolder(new AddToMyManual(manualId, folderId))
                .flatMap(ApiErrorHandler::handleVoidResponse)
                .switchMap((VoidResponse) -> getMyManuals());
    }
}
