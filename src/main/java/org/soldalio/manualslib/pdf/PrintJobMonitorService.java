/*
 * A started, unbound service that polls rather than listens. Each start command re-arms a single
 * one-second timer on a Handler tied to the thread that creates the service. Each tick re-arms
 * itself while some job is still active, and otherwise stops the service.
 */
package org.soldalio.manualslib.pdf;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.print.PrintJob;
import android.print.PrintManager;

/**
 * Started along with a print job. Checks the print jobs every second and stops itself once each
 * one is completed, failed or cancelled.
 */
public class PrintJobMonitorService extends Service {

    private static final long POLL_PERIOD = 1000L;

    private final Handler handler = new Handler();
    private final Runnable checkJobs = this::checkJobs;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Dropping any pending check first keeps repeated starts from running several polling
        // loops at once.
        handler.removeCallbacks(checkJobs);
        handler.postDelayed(checkJobs, POLL_PERIOD);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(checkJobs);
        super.onDestroy();
    }

    /**
     * A missing PrintManager or an empty job list falls straight through to stopSelf.
     */
    private void checkJobs() {
        PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);
        if (printManager != null) {
            for (PrintJob job : printManager.getPrintJobs()) {
                if (!job.isCompleted() && !job.isFailed() && !job.isCancelled()) {
                    handler.postDelayed(checkJobs, POLL_PERIOD);
                    return;
                }
            }
        }
        stopSelf();
    }
}
