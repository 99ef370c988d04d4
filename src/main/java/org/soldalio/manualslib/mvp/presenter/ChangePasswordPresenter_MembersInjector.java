/*
 * Sets ChangePasswordPresenter's @Inject LoginService field for Dagger. It reads the provider once
 * per injectMembers call and assigns the package-private field directly, which works because this
 * class is in the presenter's package.
 */
package org.soldalio.manualslib.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.soldalio.manualslib.mvp.service.LoginService;

public final class ChangePasswordPresenter_MembersInjector implements MembersInjector<ChangePasswordPresenter> {
  private final Provider<LoginService> loginServiceProvider;

  public ChangePasswordPresenter_MembersInjector(Provider<LoginService> loginServiceProvider) {
    this.loginServiceProvider = loginServiceProvider;
  }

  public static MembersInjector<ChangePasswordPresenter> create(
      Provider<LoginService> loginServiceProvider) {
    return new ChangePasswordPresenter_MembersInjector(loginServiceProvider);
  }

  @Override
  public void injectMembers(ChangePasswordPresenter instance) {
    injectLoginService(instance, loginServiceProvider.get());
  }

  public static void injectLoginService(
      ChangePasswordPresenter instance, LoginService loginService) {
    instance.loginService = loginService;
  }
}
