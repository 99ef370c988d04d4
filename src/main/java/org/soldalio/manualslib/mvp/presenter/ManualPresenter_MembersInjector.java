/*
 * Dagger members injector that fills the six @Inject fields of ManualPresenter. It keeps one
 * Provider per field. injectMembers asks each provider for a value in field order and assigns it
 * with the static inject methods. Those methods write the package-private fields directly, so the
 * fields cannot become private without changing this class.
 */
package org.soldalio.manualslib.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.soldalio.manualslib.app.analytics.AnalyticsLogger;
import org.soldalio.manualslib.mvp.service.BookmarkService;
import org.soldalio.manualslib.mvp.service.FolderService;
import org.soldalio.manualslib.mvp.service.LoginService;
import org.soldalio.manualslib.mvp.service.ManualService;
import org.soldalio.manualslib.mvp.service.MyManualsService;

public final class ManualPresenter_MembersInjector implements MembersInjector<ManualPresenter> {
  /**
   * Each provider is kept and queried on every injectMembers call, not resolved once at
   * construction.
   */
  private final Provider<ManualService> manualServiceProvider;

  private final Provider<BookmarkService> bookmarkServiceProvider;

  private final Provider<FolderService> folderServiceProvider;

  private final Provider<MyManualsService> myManualsServiceProvider;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public ManualPresenter_MembersInjector(Provider<ManualService> manualServiceProvider, Provider<BookmarkService> bookmarkServiceProvider, Provider<FolderService> folderServiceProvider, Provider<MyManualsService> myManualsServiceProvider, Provider<LoginService> loginServiceProvider, Provider<AnalyticsLogger> analyticsLoggerProvider) {  
      this.manualServiceProvider = manualServiceProvider;
      this.bookmarkServiceProvider = bookmarkServiceProvider;
      this.folderServiceProvider = folderServiceProvider;
      this.myManualsServiceProvider = myManualsServiceProvider;
      this.loginServiceProvider = loginServiceProvider;
      this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it only wraps them in a new
   * injector.
   */
  public static MembersInjector<ManualPresenter> create(Provider<ManualService> manualServiceProvider, Provider<BookmarkService> bookmarkServiceProvider, Provider<FolderService> folderServiceProvider, Provider<MyManualsService> myManualsServiceProvider, Provider<LoginService> loginServiceProvider, Provider<AnalyticsLogger> analyticsLoggerProvider) {  
      return new ManualPresenter_MembersInjector(manualServiceProvider, bookmarkServiceProvider, folderServiceProvider, myManualsServiceProvider, loginServiceProvider, analyticsLoggerProvider);
  }

  @Override
  public void injectMembers(ManualPresenter instance) {  
    injectManualService(instance, manualServiceProvider.get());
    injectBookmarkService(instance, bookmarkServiceProvider.get());
    injectFolderService(instance, folderServiceProvider.get());
    injectMyManualsService(instance, myManualsServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
  }

  /**
   * Assigns a single field, so the presenter's field can be set without going through the
   * providers.
   */
  public static void injectManualService(ManualPresenter instance, ManualService manualService) {  
    instance.manualService = manualService;
  }

  public static void injectBookmarkService(ManualPresenter instance, BookmarkService bookmarkService) {  
    instance.bookmarkService = bookmarkService;
  }

  public static void injectFolderService(ManualPresenter instance, FolderService folderService) {  
    instance.folderService = folderService;
  }

  public static void injectMyManualsService(ManualPresenter instance, MyManualsService myManualsService) {  
    instance.myManualsService = myManualsService;
  }

  public static void injectLoginService(ManualPresenter instance, LoginService loginService) {  
    instance.loginService = loginService;
  }

  public static void injectAnalyticsLogger(ManualPresenter instance, AnalyticsLogger analyticsLogger) {  
    instance.analyticsLogger = analyticsLogger;
  }
}
