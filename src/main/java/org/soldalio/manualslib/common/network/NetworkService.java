package org.soldalio.manualslib.common.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.common.event.NetworkOnEvent;
import org.soldalio.manualslib.mvp.common.SettingsService;
import org.soldalio.manualslib.mvp.service.QueueDownloadService;

/**
 * Service to manage network states in the app.
 */
public class NetworkService {
    /**
     * Internal codes only, mapped to NetworkStatus in getNetworkStatus.
     */
    private static final int TYPE_WIFI = 1;
    private static final int TYPE_MOBILE = 2;
    private static final int TYPE_NOT_CONNECTED = 0;
    public enum NetworkStatus {
        WIFI, MOBILE, NOT_CONNECTED
    }
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Starts as NOT_CONNECTED, so the first check that finds a network posts NetworkOnEvent.
     * stopObservable sets it to null, and any later reading then counts as a change.
     */
    private NetworkStatus currentStatus = NetworkStatus.NOT_CONNECTED;
    /**
     * Holder class creates the instance lazily and thread-safely on the first getInstance call.
     */
    private static class SingletonHelper {
        private static final NetworkService INSTANCE = new NetworkService();
    }

    public static NetworkService getInstance() {
        return SingletonHelper.INSTANCE;
    }
    private NetworkService(){}

    /**
     * Check status active and starts observation if is not run
     */
    private void checkActive(){
        // Reads connectivity now, so a query never waits for the next 10-second poll.
        onNewStatus(getNetworkStatus(ManualsLibApp.getAppComponent().getContext()));

        // Restarts polling if it is not running, for example after stopObservable.
        if(disposables.size() <= 0){
            startObservable();
        }
    }

    /**
    * Get the network info
    */
    private int getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null == activeNetwork) {
            return TYPE_NOT_CONNECTED;
        }

        // Any transport other than Wi-Fi or mobile counts as not connected.
        if(activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
            return TYPE_WIFI;

        if(activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
            return TYPE_MOBILE;

        return TYPE_NOT_CONNECTED;
    }

    /**
     * Get NetworkStatus type by current connectivity status
     */
    private NetworkStatus getNetworkStatus(Context context) {
        int conn = getConnectivityStatus(context);
        NetworkStatus status = NetworkStatus.NOT_CONNECTED;
        if (conn == TYPE_WIFI) {
            status = NetworkStatus.WIFI;
        } else if (conn == TYPE_MOBILE) {
            status = NetworkStatus.MOBILE;
        }

        return status;
    }

    /**
     * Get observable for new connectivity events @see onNewStatus(status)
     */
    private Observable<NetworkStatus> getObservable(){
        // Initial delay is 0, so the first reading is immediate, then one every 10 seconds on the
        // io scheduler.
        return Observable.defer(() -> Observable.interval(0, 10, TimeUnit.SECONDS, Schedulers.io())
                .map(l -> {

                    Context context = ManualsLibApp.getAppComponent().getContext();
                    // A missing context is reported as NOT_CONNECTED.
                    if(context == null){
                        return NetworkStatus.NOT_CONNECTED;
                    }

                    return getNetworkStatus(context);
                })
                .filter(status -> status!= currentStatus)
        );
    }

    /**
     * Processing new connectivity event for change status and call events
     */
    private synchronized void onNewStatus(NetworkStatus status){

        // Repeats the filter check because the query methods also call this from the caller's
        // thread; synchronized, so only one thread acts on a change.
        if(status == currentStatus){
            return;
        }
        // Fires only when going from NOT_CONNECTED to WIFI or MOBILE. Disconnecting or switching
        // between WIFI and MOBILE posts nothing.
        if (currentStatus == NetworkStatus.NOT_CONNECTED){
            EventBus.getDefault().post(new NetworkOnEvent(true));
        }

        currentStatus = status;

        // The download queue is resumed only on arriving at Wi-Fi with the Wi-Fi download setting
        // on.
        if(currentStatus == NetworkStatus.WIFI && SettingsService.isDownloadWifi()){
            new QueueDownloadService().checkAndDownloadQueue();
        }

        Log.d("NetworkService", "Change network :: " + currentStatus.name());
    }

    /**
     * Get current connectivity type
     */
    public NetworkStatus getCurrentStatus(){
        checkActive();
        return currentStatus;
    }

    /**
     * Check is internet connected
     */
    public boolean isConnect(){
        checkActive();
        return currentStatus != NetworkStatus.NOT_CONNECTED;
    }

    /**
     * Check the mobile/cellular data connection is active
     * @return true if active
     */
    public boolean isMobile(){
        checkActive();
        return currentStatus == NetworkStatus.MOBILE;
    }

    /**
     * Check the WIFI connection is active
     * @return true if active
     */
    public boolean isWIFI(){
        checkActive();
        return currentStatus == NetworkStatus.WIFI;
    }

    /**
     * Start observable for listen the network changed
     */
    public void startObservable(){
        // Keeps a single polling subscription.
        if(disposables.size() > 0){
            return;
        }

        disposables.add(getObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(status -> {
                    onNewStatus(status);
                })
        );
    }

    /**
     * Stop network observation
     */
    public void stopObservable(){
        currentStatus = null;
        // clear disposes the subscription but keeps the container reusable, so startObservable can
        // add a new one.
        disposables.clear();
    }
}
