/*
 * Downloads manual files to local storage and fetches manual metadata, falling back to
 * OfflineStorage when NetworkService reports no connection. The core downloadManual(long, …)
 * streams a URL into the path from StorageAppService and updates a DownloadNotification as it
 * goes. It checks free space first and deletes the partial file on any failure. The other
 * overloads feed it: one emits progress for screens, and the queue variant resolves the metadata
 * and my-manuals membership before downloading without progress items.
 */
package org.soldalio.manualslib.mvp.service;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.soldalio.manualslib.R;
import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.app.api.ManualApi;
import org.soldalio.manualslib.common.MathApp;
import org.soldalio.manualslib.common.network.NetworkService;
import org.soldalio.manualslib.di.module.api.model.Download;
import org.soldalio.manualslib.di.module.api.model.FolderManuals;
import org.soldalio.manualslib.di.module.api.model.Manual;
import org.soldalio.manualslib.di.module.api.model.ManualDownload;
import org.soldalio.manualslib.mvp.model.db.ManualQueueModel;
import org.soldalio.manualslib.mvp.service.event.CloseManualScreenEvent;
import org.soldalio.manualslib.notification.DownloadNotification;
import org.soldalio.manualslib.storage.StorageAppService;
import org.soldalio.manualslib.storage.StorageUtil;
import org.soldalio.manualslib.storage.offline.OfflineStorage;

public class ManualService {

    /**
     * Filled by the app component during construction; used only to decide whether a queued manual
     * belongs to the user's folders.
     */
    @Inject
    MyManualsService myManualsService;

    private ManualApi manualApi;

    public ManualService(ManualApi manualApi) {
        ManualsLibApp.getAppComponent().inject(this);
        this.manualApi = manualApi;
    }

    private Observable<ManualQueueModel> downloadManual(ManualQueueModel model, ManualDownload manualDownload) {
        // Reads the user's folders to pick the storage location, then downloads with isUpdates
        // false. That download emits no items, so this chain only signals completion or an error.
        return myManualsService.getMyManuals()
                .switchMap((List<FolderManuals> folders) -> downloadManual(manualDownload.getId(), manualDownload.getName(), manualDownload.getUrl(), isMyManuals(folders, manualDownload.getId()), false))
                .switchMap((Download download) -> Observable.just(model));
    }

    private boolean isMyManuals(List<FolderManuals> data, long manualId) {
        // Scans every manual in every folder; an empty list or no match gives false.
        for (FolderManuals folder : data) {
            for (Manual manual : folder.getManuals()) {
                if (manual.getId() == manualId) return true;
            }
        }
        return false;
    }

    public Observable<Download> downloadManual(final long manualId, final String manualName, final String url, final boolean isMyManual, boolean isUpdates) {
        // Emits Download percentages only when isUpdates is true; otherwise subscribers see just
        // completion or an error. The transfer runs on whichever thread subscribes.
        return Observable.create((ObservableEmitter<Download> emitter) -> {
            DownloadNotification downloadNotification = null;
            InputStream input = null;
            OutputStream output = null;
            try {
                // A file that is already present ends the stream at once, with a single 100 for
                // progress subscribers and no notification.
                if (StorageAppService.isDownloadManual(manualId, manualName, isMyManual)) {
                    if (isUpdates) {
                        emitter.onNext(new Download(100));
                    }

                    emitter.onComplete();
                    return;
                }

                downloadNotification = new DownloadNotification();
                downloadNotification.showNotification(manualId, manualName);

                URL fileUrl = new URL(url);
                URLConnection connection = fileUrl.openConnection();
                connection.connect();

                final int lenghtOfFile = connection.getContentLength();
                // Uses 1048576 bytes per MB, so 5,767,168 bytes gives 5.5. The rounded value is
                // compared with free storage before any bytes are read.
                final double fileSizeMb = lenghtOfFile / 1048576.0;
                final double roundFileSizeMb = MathApp.round(fileSizeMb, 1);
                if (StorageUtil.freeMemoryMb() < roundFileSizeMb) {
                    String erroeMessage = ManualsLibApp.getStringById(R.string.error_download_free_size);
                    // Posts a CloseManualScreenEvent carrying the message and fails the stream; no
                    // output file has been opened yet.
                    EventBus.getDefault().post(new CloseManualScreenEvent(erroeMessage));
                    emitter.onError(new Exception(erroeMessage));
                    return;
                }

                input = new BufferedInputStream(connection.getInputStream());
                output = new FileOutputStream(StorageAppService.getFileAbsolutePath(manualId, manualName, isMyManual));

                byte data[] = new byte[2048];

                long total = 0;
                int count;
                // progress threshold for the next notification update, advanced by a random step
                int index = 0;

                Random rand = new Random();

                while (!Thread.interrupted() && ((count = input.read(data)) != -1)) {
                    total += count;
                    // Percent of bytes received so far: 250,000 of 1,000,000 gives 25.
                    final int calc = (int) ((total * 100) / lenghtOfFile);
                    if (calc >= index) {
                        // rand.nextInt(7) + 8 is a step of 8 to 14 points, so the notification is
                        // updated roughly 7 to 13 times per file.
                        index = index + (rand.nextInt(7) + 8);
                        downloadNotification.onProgressUpdate(calc);
                    }

                    // Progress items go out on every read, not only at threshold steps, while the
                    // subscriber is still attached.
                    if (isUpdates && !emitter.isDisposed()) {
                        emitter.onNext(new Download(calc));
                    }

                    output.write(data, 0, count);
                }

                // Success needs an uninterrupted loop and at least the announced length; a shorter
                // body counts as a failure.
                if (!Thread.interrupted() && total >= lenghtOfFile) {
                    DownloadNotification.onProgressComplete(manualId, manualName);

                    output.flush();
                    output.close();
                    input.close();

                    emitter.onComplete();
                } else {
                    // Removes the partial file and sets the notification to its error state; the
                    // error reaches only a subscriber that is still listening.
                    StorageAppService.removeFile(manualId, manualName, isMyManual);
                    DownloadNotification.onProgressError(manualId, manualName);

                    if (!emitter.isDisposed()) {
                        emitter.onError(new Throwable(ManualsLibApp.getStringById(R.string.error_download)));
                    }
                }
            } catch (final Exception e) {
                Log.e(e.getMessage(), e.getMessage(), e);

                StorageAppService.removeFile(manualId, manualName, isMyManual);
                DownloadNotification.onProgressError(manualId, manualName);

                if (!emitter.isDisposed()) {
                    emitter.onError(new Throwable(ManualsLibApp.getStringById(R.string.error_download)));
                }
            } finally {
                // A failed or short download closes both streams too; closing them again after
                // success does nothing.
                try {
                    if (output != null) output.close();
                } catch (IOException e) {
                    Log.e(e.getMessage(), e.getMessage(), e);
                }
                try {
                    if (input != null) input.close();
                } catch (IOException e) {
                    Log.e(e.getMessage(), e.getMessage(), e);
                }
            }

        });
    }

    public Observable<Download> downloadManual(ManualDownload manualDownload, boolean isMyManuals) {
        // Progress variant for screens: takes the id, name and URL from ManualDownload.
        return downloadManual(manualDownload.getId(), manualDownload.getName(), manualDownload.getUrl(), isMyManuals, true);
    }

    public Observable<ManualQueueModel> downloadManual(final ManualQueueModel model) {
        // Resolves the server id without details or ads, then downloads without progress items.
        return getManualById(model.getServerId(), false, false)
                .switchMap((ManualDownload manualDownload) -> downloadManual(model, manualDownload));
    }

    public Observable<ManualDownload> getManualById(long manualId, boolean isDetails, boolean isAds) {
        // Offline, the data comes from OfflineStorage. Online, the flags are sent as 1 or 0 and
        // every reply is cached with saveDownloadManual.
        if (!NetworkService.getInstance().isConnect())
            return OfflineStorage.getManualByIdObservable(manualId);

        return manualApi.getManualById(manualId, isDetails ? 1 : 0, isAds ? 1 : 0)
                .doOnNext(OfflineStorage::saveDownloadManual);
    }

    public Observable<Double> getManualSize(final String url) {
        // Connects only to read the content length and emits it in MB using the same conversion as
        // the download; failures are logged and forwarded.
        return Observable.create((ObservableEmitter<Double> emitter) -> {
            try {
                URL fileUrl = new URL(url);
                URLConnection connection = fileUrl.openConnection();
                connection.connect();

                final int lenghtOfFile = connection.getContentLength();
                final double fileSizeMb = lenghtOfFile / 1048576.0;

                emitter.onNext(MathApp.round(fileSizeMb, 1));
                emitter.onComplete();
            } catch (final Exception e) {
                Log.e(e.getMessage(), e.getMessage(), e);

                emitter.onError(e);
            }
        });
    }
}
