/*
 * Asks the server to check this build's version code. When offline, it answers STATUS_OK without
 * making a request.
 */
package org.soldalio.manualslib.mvp.service;

import io.reactivex.Observable;

import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.app.api.SecurityApi;
import org.soldalio.manualslib.common.network.NetworkService;

public class SecurityService {
    public static final int STATUS_ERROR = 0;
    public static final int STATUS_DEPRECATED = 1;
    public static final int STATUS_OK = 2;

    private SecurityApi securityApi;

    public SecurityService(SecurityApi securityApi) {
        this.securityApi = securityApi;
    }

    public Observable<Integer> checkVersion() {
        if (!NetworkService.getInstance().isConnect())
            return Observable.just(STATUS_OK);

        // The base URL comes from the manualslib.server system property, or a built-in default,
        // with "check-version" appended; the platform name and version code are sent along.
        return securityApi.checkVersion(System.getProperty("manualslib.server", "https://app.service.example/") + "check-version",
                "v2",
                "android",
                ManualsLibApp.getVersionCode());
    }
}
