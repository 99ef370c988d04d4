/*
 * Sets up the app-wide default font through ViewPump with a Calligraphy interceptor. The setup
 * runs inside an Observable subscribed on the io scheduler, so initFonts returns before it
 * finishes. No values are emitted; the stream only completes.
 */
package org.soldalio.manualslib.common;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import org.soldalio.manualslib.R;

public class TypefaceService {

    private TypefaceService() {
    }

    /**
     * Fire-and-forget: the subscription is neither kept nor given an error handler.
     */
    public static void initFonts() {
        initFontsObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe();
    }

    private static Observable<Object> initFontsObservable() {
        return Observable.create((ObservableEmitter<Object> emitter) -> {
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("fonts/sf-san-francisco-ui-display-regular.ttf")
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()))
                    .build());
            // Completes the stream once ViewPump is initialised.
            emitter.onComplete();
        });
    }
}
