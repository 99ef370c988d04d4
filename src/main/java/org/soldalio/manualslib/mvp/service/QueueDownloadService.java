/*
 * Works through the persisted download queue one entry at a time. The first row is downloaded via
 * ManualService and deleted only once that download completes, and then the queue is read again.
 * An error stops the run and leaves the row in the database.
 */
package org.soldalio.manualslib.mvp.service;

import android.util.Log;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.common.NetRx;
import org.soldalio.manualslib.mvp.model.db.ManualQueueModel;
import org.soldalio.manualslib.mvp.service.db.DaoServiceFactory;
import org.soldalio.manualslib.mvp.service.db.ManualQueueModelDBService;

public class QueueDownloadService {

    @Inject
    ManualService manualService;

    private ManualQueueModelDBService dbService;

    public QueueDownloadService() {
        ManualsLibApp.getAppComponent().inject(this);

        // If the database service cannot be obtained, the failure is logged and dbService stays
        // null, which makes checkAndDownloadQueue return at once.
        try {
            dbService = DaoServiceFactory.getInstance().getService(ManualQueueModelDBService.class);
        } catch (Exception ex) {
            Log.e(ex.getMessage(), ex.getMessage(), ex);
        }
    }

    private Observable<Boolean> getObservable(ManualQueueModel manual) {
        return manualService.downloadManual(manual)
                .map((ManualQueueModel model) -> true);
    }

    private void onApiError(Throwable throwable) {
        Observable.fromIterable(ApiErrorHandler.parseError(throwable))
                .compose(NetRx.applyNetSchedulers())
                .subscribe();
    }

    public void checkAndDownloadQueue() {
        if (dbService == null) return;

        List<ManualQueueModel> manualQueueModels = dbService.readAll();
        if (manualQueueModels == null || manualQueueModels.isEmpty()) return;

        // The recursion sits inside doOnComplete, so each call starts at most one download and the
        // next begins only after the previous one finishes.
        getObservable(manualQueueModels.get(0))
                .compose(NetRx.applyNetSchedulers())
                .doOnComplete(() -> {
                    dbService.delete(manualQueueModels.get(0));
                    checkAndDownloadQueue();
                })
                .subscribe(
                        (Boolean status) -> {
                        }, this::onApiError
                );
    }

}
