/*
 * Reads three server settings: the advertising position, whether feedback is shown, and the
 * subscription info. The last known value of each is kept in SettingsService. Each method checks
 * the connection at call time. Online, it fetches, stores the result, then emits it. Offline, it
 * emits the stored value without a request, so offline callers see whatever the last successful
 * fetch saved.
 */
package org.soldalio.manualslib.mvp.service;

import io.reactivex.Observable;

import org.soldalio.manualslib.app.api.InfoApi;
import org.soldalio.manualslib.common.network.NetworkService;
import org.soldalio.manualslib.di.module.api.model.SubscriptionInfo;
import org.soldalio.manualslib.mvp.common.SettingsService;

public class InfoService {

    private InfoApi mInfoApi;

    public InfoService(InfoApi mInfoApi) {
        this.mInfoApi = mInfoApi;
    }

    public Observable<Integer> getAdvertisingInfo() {
        if (NetworkService.getInstance().isConnect()) {
            return mInfoApi.getAdvertisingInfo()
                    .switchMap(advertisingInfo -> Observable.create(emitter -> {
                        SettingsService.setAdvertisingPosition(advertisingInfo.getPosition());
                        emitter.onNext(advertisingInfo.getPosition());
                        emitter.onComplete();
                    }));
        } else {
            return Observable.just(SettingsService.getAdvertisingPosition());
        }
    }

    public Observable<Boolean> getFeedbackStatus() {
        if (NetworkService.getInstance().isConnect()) {
            return mInfoApi.getFeedbackInfo()
                    .switchMap(feedbackInfo -> Observable.create(emitter -> {
                        SettingsService.setFeedbackStatus(feedbackInfo.isShow());
                        emitter.onNext(feedbackInfo.isShow());
                        emitter.onComplete();
                    }));

        } else {
            return Observable.just(SettingsService.getFeedbackStatus());
        }
    }

    public Observable<SubscriptionInfo> updateSubscriptionProductId() {
        if (NetworkService.getInstance().isConnect()) {

            return mInfoApi.getSubscriptionInfo()
                    .switchMap(subscriptionInfo -> Observable.create(emitter -> {
                        SettingsService.setSubscriptionInfo(subscriptionInfo);
                        // Unlike the other two methods, this emits the value read back from
                        // SettingsService after storing, not the fetched object itself.
                        emitter.onNext(SettingsService.getSubscriptionInfo());
                        emitter.onComplete();
                    }));

        } else {
            return Observable.just(SettingsService.getSubscriptionInfo());
        }
    }
}
