/*
 * Fills the loginService field of a SettingsPresenter. create and the constructor store the
 * provider, and injectMembers calls get() once per injection and assigns the result through
 * injectLoginService. That assignment needs the field to stay package-visible, as
 * SettingsPresenter declares it.
 */
package org.soldalio.manualslib.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.soldalio.manualslib.mvp.service.LoginService;

public final class SettingsPresenter_MembersInjector implements MembersInjector<SettingsPresenter> {
  private final Provider<LoginService> loginServiceProvider;

  public SettingsPresenter_MembersInjector(Provider<LoginService> loginServiceProvider) {
    this.loginServiceProvider = loginServiceProvider;
  }

  public static MembersInjector<SettingsPresenter> create(
      Provider<LoginService> loginServiceProvider) {
    return new SettingsPresenter_MembersInjector(loginServiceProvider);
  }

  @Override
  public void injectMembers(SettingsPresenter instance) {
    injectLoginService(instance, loginServiceProvider.get());
  }

  public static void injectLoginService(SettingsPresenter instance, LoginService loginService) {
    instance.loginService = loginService;
  }
}
