package org.soldalio.manualslib.common;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NetRx {

    private NetRx() {
    }

    /**
     * The work runs on the io scheduler and the results arrive on the main thread.
     */
    public static <T> ObservableTransformer<T, T> applyNetSchedulers() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
