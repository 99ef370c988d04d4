/*
 * Sets the login service and info service fields of MainPresenter from Dagger providers.
 * injectMembers asks each provider for a value and passes it to a static setter, which writes the
 * field on the instance directly. For that to work, both fields must be visible within the
 * package.
 */
package org.soldalio.manualslib.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.soldalio.manualslib.mvp.service.InfoService;
import org.soldalio.manualslib.mvp.service.LoginService;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
    private final Provider<LoginService> loginServiceProvider;
    private final Provider<InfoService> mInfoServiceProvider;

    public MainPresenter_MembersInjector(Provider<LoginService> loginServiceProvider, Provider<InfoService> mInfoServiceProvider) {
        this.loginServiceProvider = loginServiceProvider;
        this.mInfoServiceProvider = mInfoServiceProvider;
    }

    public static MembersInjector<MainPresenter> create(Provider<LoginService> loginServiceProvider, Provider<InfoService> mInfoServiceProvider) {
        return new MainPresenter_MembersInjector(loginServiceProvider, mInfoServiceProvider);
    }

    @Override
    public void injectMembers(MainPresenter instance) {
        // Sets the login service before the info service, and calls each provider's get on every
        // injectMembers call.
        injectLoginService(instance, this.loginServiceProvider.get());
        injectMInfoService(instance, this.mInfoServiceProvider.get());
    }

    public static void injectLoginService(MainPresenter instance, LoginService loginService) {
        instance.loginService = loginService;
    }

    /**
     * Writes mInfoService as given, with no null check; a caller can use it on its own, without a
     * provider.
     */
    public static void injectMInfoService(MainPresenter instance, InfoService mInfoService) {
        instance.mInfoService = mInfoService;
    }
}
