/*
 * Builds and holds the app's shared object graph: a Builder gathers module instances, build()
 * creates the component, and initialize() turns each module's provide method into a memoizing
 * Provider. Control runs builder(), optional setters, build(), then the private constructor and
 * initialize(). After that, callers either read the three getters or pass a presenter, service,
 * activity or holder to an inject overload that fills its fields from the providers. Every
 * provider is wrapped in DoubleCheck, so each object is made once, on its first get(), and then
 * shared by every target this component injects. For example, all nine API providers read one
 * Retrofit provider, so one Retrofit instance backs every API.
 */
package org.soldalio.manualslib.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldalio.manualslib.app.analytics.AnalyticsLogger;
import org.soldalio.manualslib.app.api.BookmarkApi;
import org.soldalio.manualslib.app.api.FeedbackApi;
import org.soldalio.manualslib.app.api.FolderApi;
import org.soldalio.manualslib.app.api.InfoApi;
import org.soldalio.manualslib.app.api.LoginApi;
import org.soldalio.manualslib.app.api.ManualApi;
import org.soldalio.manualslib.app.api.MyManualsApi;
import org.soldalio.manualslib.app.api.SearchApi;
import org.soldalio.manualslib.app.api.SecurityApi;
import org.soldalio.manualslib.di.module.AnalyticsModule;
import org.soldalio.manualslib.di.module.AnalyticsModule_ProvideAnalyticsLoggerFactory;
import org.soldalio.manualslib.di.module.BillingModule;
import org.soldalio.manualslib.di.module.BillingModule_ProvideBillingFactory;
import org.soldalio.manualslib.di.module.ContextModule;
import org.soldalio.manualslib.di.module.ContextModule_ProvideContextFactory;
import org.soldalio.manualslib.di.module.api.ApiModule;
import org.soldalio.manualslib.di.module.api.ApiModule_ProvideBookmarkApiFactory;
import org.soldalio.manualslib.di.module.api.ApiModule_ProvideFeedbackApiFactory;
import org.soldalio.manualslib.di.module.api.ApiModule_ProvideFolderApiFactory;
import org.soldalio.manualslib.di.module.api.ApiModule_ProvideInfoApiFactory;
import org.soldalio.manualslib.di.module.api.ApiModule_ProvideLoginApiFactory;
import org.soldalio.manualslib.di.module.api.ApiModule_ProvideManualApiFactory;
import org.soldalio.manualslib.di.module.api.ApiModule_ProvideMyManualsApiFactory;
import org.soldalio.manualslib.di.module.api.ApiModule_ProvideSearchApiFactory;
import org.soldalio.manualslib.di.module.api.ApiModule_ProvideSecurityApiFactory;
import org.soldalio.manualslib.di.module.api.BookmarkModule;
import org.soldalio.manualslib.di.module.api.BookmarkModule_ProvideBookmarkServiceFactory;
import org.soldalio.manualslib.di.module.api.FeedbackModule;
import org.soldalio.manualslib.di.module.api.FeedbackModule_ProvideFeedbackServiceFactory;
import org.soldalio.manualslib.di.module.api.FolderModule;
import org.soldalio.manualslib.di.module.api.FolderModule_ProvideFolderServiceFactory;
import org.soldalio.manualslib.di.module.api.InfoModule;
import org.soldalio.manualslib.di.module.api.InfoModule_ProvideInfoServiceFactory;
import org.soldalio.manualslib.di.module.api.LoginModule;
import org.soldalio.manualslib.di.module.api.LoginModule_ProvideLoginServiceFactory;
import org.soldalio.manualslib.di.module.api.ManualModule;
import org.soldalio.manualslib.di.module.api.ManualModule_ProvideManualServiceFactory;
import org.soldalio.manualslib.di.module.api.MyManualsModule;
import org.soldalio.manualslib.di.module.api.MyManualsModule_ProvideMyManualsServiceFactory;
import org.soldalio.manualslib.di.module.api.RetrofitModule;
import org.soldalio.manualslib.di.module.api.RetrofitModule_ProvideRetrofitFactory;
import org.soldalio.manualslib.di.module.api.SearchModule;
import org.soldalio.manualslib.di.module.api.SearchModule_ProvideLastTextSearchDBServiceFactory;
import org.soldalio.manualslib.di.module.api.SearchModule_ProvideSearchServiceFactory;
import org.soldalio.manualslib.di.module.api.SecurityModule;
import org.soldalio.manualslib.di.module.api.SecurityModule_ProvideSecurityServiceFactory;
import org.soldalio.manualslib.mvp.presenter.BookmarksListPresenter;
import org.soldalio.manualslib.mvp.presenter.BookmarksListPresenter_MembersInjector;
import org.soldalio.manualslib.mvp.presenter.ChangePasswordPresenter;
import org.soldalio.manualslib.mvp.presenter.ChangePasswordPresenter_MembersInjector;
import org.soldalio.manualslib.mvp.presenter.FeedbackPresenter;
import org.soldalio.manualslib.mvp.presenter.FeedbackPresenter_MembersInjector;
import org.soldalio.manualslib.mvp.presenter.IntroPresenter;
import org.soldalio.manualslib.mvp.presenter.IntroPresenter_MembersInjector;
import org.soldalio.manualslib.mvp.presenter.LoginFragmentPresenter;
import org.soldalio.manualslib.mvp.presenter.LoginFragmentPresenter_MembersInjector;
import org.soldalio.manualslib.mvp.presenter.LoginMainFragmentPresenter;
import org.soldalio.manualslib.mvp.presenter.LoginMainFragmentPresenter_MembersInjector;
import org.soldalio.manualslib.mvp.presenter.MainPresenter;
import org.soldalio.manualslib.mvp.presenter.MainPresenter_MembersInjector;
import org.soldalio.manualslib.mvp.presenter.ManualPresenter;
import org.soldalio.manualslib.mvp.presenter.ManualPresenter_MembersInjector;
import org.soldalio.manualslib.mvp.presenter.MyBookmarksPresenter;
import org.soldalio.manualslib.mvp.presenter.MyBookmarksPresenter_MembersInjector;
import org.soldalio.manualslib.mvp.presenter.MyManualsListPresenter;
import org.soldalio.manualslib.mvp.presenter.MyManualsListPresenter_MembersInjector;
import org.soldalio.manualslib.mvp.presenter.MyManualsPresenter;
import org.soldalio.manualslib.mvp.presenter.MyManualsPresenter_MembersInjector;
import org.soldalio.manualslib.mvp.presenter.RegistrationPresenter;
import org.soldalio.manualslib.mvp.presenter.RegistrationPresenter_MembersInjector;
import org.soldalio.manualslib.mvp.presenter.SearchInputPresenter;
import org.soldalio.manualslib.mvp.presenter.SearchInputPresenter_MembersInjector;
import org.soldalio.manualslib.mvp.presenter.SearchResultPresenter;
import org.soldalio.manualslib.mvp.presenter.SearchResultPresenter_MembersInjector;
import org.soldalio.manualslib.mvp.presenter.SettingsPresenter;
import org.soldalio.manualslib.mvp.presenter.SettingsPresenter_MembersInjector;
import org.soldalio.manualslib.mvp.presenter.StartScreenPresenter;
import org.soldalio.manualslib.mvp.presenter.StartScreenPresenter_MembersInjector;
import org.soldalio.manualslib.mvp.service.BookmarkService;
import org.soldalio.manualslib.mvp.service.DeferredLoadService;
import org.soldalio.manualslib.mvp.service.DeferredLoadService_MembersInjector;
import org.soldalio.manualslib.mvp.service.FeedbackService;
import org.soldalio.manualslib.mvp.service.FolderService;
import org.soldalio.manualslib.mvp.service.InfoService;
import org.soldalio.manualslib.mvp.service.LoginService;
import org.soldalio.manualslib.mvp.service.ManualService;
import org.soldalio.manualslib.mvp.service.ManualService_MembersInjector;
import org.soldalio.manualslib.mvp.service.MyManualsService;
import org.soldalio.manualslib.mvp.service.QueueDownloadService;
import org.soldalio.manualslib.mvp.service.QueueDownloadService_MembersInjector;
import org.soldalio.manualslib.mvp.service.SearchService;
import org.soldalio.manualslib.mvp.service.SecurityService;
import org.soldalio.manualslib.mvp.service.db.LastTextSearchDBService;
import org.soldalio.manualslib.storage.offline.OfflineStorageLoader;
import org.soldalio.manualslib.storage.offline.OfflineStorageLoader_MembersInjector;
import org.soldalio.manualslib.ui.activity.BaseSubscriptionActivity;
import org.soldalio.manualslib.ui.activity.BaseSubscriptionActivity_MembersInjector;
import org.soldalio.manualslib.ui.activity.BillingActivity;
import org.soldalio.manualslib.ui.activity.BillingActivity_MembersInjector;
import org.soldalio.manualslib.ui.fragment.login.LoginFragment;
import org.soldalio.manualslib.ui.fragment.login.LoginMainFragment;
import org.soldalio.manualslib.ui.fragment.login.RegistrationFragment;
import org.soldalio.manualslib.ui.holder.ManualSearchPanelHolder;
import org.soldalio.manualslib.ui.holder.ManualSearchPanelHolder_MembersInjector;
import org.solovyev.android.checkout.Billing;

import retrofit2.Retrofit;

/**
 * Implements AppComponent with one Provider field per bound type, twenty-three in all, assigned
 * once in initialize() and only read afterwards. Instances come only from Builder.build(), because
 * the constructor is private.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Backed by the caller-supplied ContextModule, which build() refuses to skip, so this provider
   * never rests on a default module.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Billing> provideBillingProvider;

  private Provider<AnalyticsLogger> provideAnalyticsLoggerProvider;

  private Provider<LoginApi> provideLoginApiProvider;

  /**
   * Shared by all nine API providers. It is not assigned in its own statement but inside the login
   * API expression in initialize(), and every later API provider reads it from this field.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Login service is the most widely used binding here: the main, start screen, settings,
   * change-password, registration, both login presenters, the manual presenter and
   * BaseSubscriptionActivity all get this single instance.
   */
  private Provider<LoginService> provideLoginServiceProvider;

  private Provider<SearchApi> provideSearchApiProvider;

  private Provider<SearchService> provideSearchServiceProvider;

  /**
   * Unlike the other services, this one has no API dependency; its factory takes only the
   * SearchModule.
   */
  private Provider<LastTextSearchDBService> provideLastTextSearchDBServiceProvider;

  private Provider<ManualApi> provideManualApiProvider;

  private Provider<ManualService> provideManualServiceProvider;

  private Provider<BookmarkApi> provideBookmarkApiProvider;

  private Provider<BookmarkService> provideBookmarkServiceProvider;

  private Provider<FolderApi> provideFolderApiProvider;

  private Provider<FolderService> provideFolderServiceProvider;

  private Provider<MyManualsApi> provideMyManualsApiProvider;

  private Provider<MyManualsService> provideMyManualsServiceProvider;

  private Provider<SecurityApi> provideSecurityApiProvider;

  private Provider<SecurityService> provideSecurityServiceProvider;

  private Provider<InfoApi> provideInfoApiProvider;

  private Provider<InfoService> provideInfoServiceProvider;

  private Provider<FeedbackApi> provideFeedbackApiProvider;

  private Provider<FeedbackService> provideFeedbackServiceProvider;

  /**
   * Private so that build() is the only way in; build() has already replaced every missing
   * optional module with a default, so initialize() never reads a null module field.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder with no modules set; the three required modules must still
   * be supplied before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order is a dependency order: every service provider receives the API provider field
   * assigned just before it, and every API provider after the login API reads the Retrofit field.
   * Reordering so a field is read before it is assigned would pass null into a factory and fail on
   * first get(). No module method runs here; DoubleCheck defers each one to the first get() of its
   * provider.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first value from the factory and returns it on every later get(), so
    // getContext() always yields the same object.
    this.provideContextProvider =
        DoubleCheck.provider(ContextModule_ProvideContextFactory.create(builder.contextModule));

    this.provideBillingProvider =
        DoubleCheck.provider(BillingModule_ProvideBillingFactory.create(builder.billingModule));

    // The analytics logger is the most shared leaf: the getter, several presenters and both
    // activities all receive this one cached instance.
    this.provideAnalyticsLoggerProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideAnalyticsLoggerFactory.create(builder.analyticsModule));

    this.provideLoginApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvideLoginApiFactory.create(
                builder.apiModule,
                provideRetrofitProvider =
                    DoubleCheck.provider(
                        RetrofitModule_ProvideRetrofitFactory.create(builder.retrofitModule))));

    // Login service depends only on the login API provider. Passing the provider rather than a
    // value keeps the API's creation lazy until the service itself is first requested.
    this.provideLoginServiceProvider =
        DoubleCheck.provider(
            LoginModule_ProvideLoginServiceFactory.create(
                builder.loginModule, provideLoginApiProvider));

    // From here on, each API factory pairs the shared apiModule with the already-assigned Retrofit
    // provider, and each service factory pairs its own module with the matching API provider.
    this.provideSearchApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvideSearchApiFactory.create(builder.apiModule, provideRetrofitProvider));

    this.provideSearchServiceProvider =
        DoubleCheck.provider(
            SearchModule_ProvideSearchServiceFactory.create(
                builder.searchModule, provideSearchApiProvider));

    // Built from searchModule alone, so the search-history service can be obtained without
    // creating Retrofit or any API.
    this.provideLastTextSearchDBServiceProvider =
        DoubleCheck.provider(
            SearchModule_ProvideLastTextSearchDBServiceFactory.create(builder.searchModule));

    this.provideManualApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvideManualApiFactory.create(builder.apiModule, provideRetrofitProvider));

    // ManualService is both produced here and later passed to inject(ManualService). A manual
    // service obtained from this provider still needs that separate inject call before its
    // my-manuals field is set.
    this.provideManualServiceProvider =
        DoubleCheck.provider(
            ManualModule_ProvideManualServiceFactory.create(
                builder.manualModule, provideManualApiProvider));

    this.provideBookmarkApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvideBookmarkApiFactory.create(
                builder.apiModule, provideRetrofitProvider));

    this.provideBookmarkServiceProvider =
        DoubleCheck.provider(
            BookmarkModule_ProvideBookmarkServiceFactory.create(
                builder.bookmarkModule, provideBookmarkApiProvider));

    this.provideFolderApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvideFolderApiFactory.create(builder.apiModule, provideRetrofitProvider));

    this.provideFolderServiceProvider =
        DoubleCheck.provider(
            FolderModule_ProvideFolderServiceFactory.create(
                builder.folderModule, provideFolderApiProvider));

    this.provideMyManualsApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvideMyManualsApiFactory.create(
                builder.apiModule, provideRetrofitProvider));

    this.provideMyManualsServiceProvider =
        DoubleCheck.provider(
            MyManualsModule_ProvideMyManualsServiceFactory.create(
                builder.myManualsModule, provideMyManualsApiProvider));

    this.provideSecurityApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvideSecurityApiFactory.create(
                builder.apiModule, provideRetrofitProvider));

    this.provideSecurityServiceProvider =
        DoubleCheck.provider(
            SecurityModule_ProvideSecurityServiceFactory.create(
                builder.securityModule, provideSecurityApiProvider));

    this.provideInfoApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvideInfoApiFactory.create(builder.apiModule, provideRetrofitProvider));

    this.provideInfoServiceProvider =
        DoubleCheck.provider(
            InfoModule_ProvideInfoServiceFactory.create(
                builder.infoModule, provideInfoApiProvider));

    this.provideFeedbackApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvideFeedbackApiFactory.create(builder.apiModule, provideRetrofitProvider));

    // Last provider assigned; nothing else in initialize() reads the feedback providers, so this
    // pair could move without affecting other bindings.
    this.provideFeedbackServiceProvider =
        DoubleCheck.provider(
            FeedbackModule_ProvideFeedbackServiceFactory.create(
                builder.feedbackModule, provideFeedbackApiProvider));
  }

  /**
   * The first call runs ContextModule's provide method through the cached provider; later calls
   * return that same object.
   */
  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  @Override
  public Billing getBilling() {
    return provideBillingProvider.get();
  }

  @Override
  public AnalyticsLogger getAnalyticsLogger() {
    return provideAnalyticsLoggerProvider.get();
  }

  /**
   * Pattern for every private inject helper below: call the target's MembersInjector once per
   * field, each with a value from a cached provider, then return the same instance. Calling it
   * twice just writes the same shared objects again.
   */
  private SearchInputPresenter injectSearchInputPresenter(SearchInputPresenter instance) {
    SearchInputPresenter_MembersInjector.injectSearchService(
        instance, provideSearchServiceProvider.get());
    SearchInputPresenter_MembersInjector.injectLastTextSearchDBService(
        instance, provideLastTextSearchDBServiceProvider.get());
    SearchInputPresenter_MembersInjector.injectAnalyticsLogger(
        instance, provideAnalyticsLoggerProvider.get());
    return instance;
  }

  /**
   * Return value of the helper is discarded; the caller keeps its own reference to the presenter
   * it passed in.
   */
  @Override
  public void inject(SearchInputPresenter presenter) {
    injectSearchInputPresenter(presenter);
  }

  private RegistrationPresenter injectRegistrationPresenter(RegistrationPresenter instance) {
    RegistrationPresenter_MembersInjector.injectLoginService(
        instance, provideLoginServiceProvider.get());
    RegistrationPresenter_MembersInjector.injectAnalyticsLogger(
        instance, provideAnalyticsLoggerProvider.get());
    return instance;
  }

  @Override
  public void inject(RegistrationPresenter presenter) {
    injectRegistrationPresenter(presenter);
  }

  private LoginMainFragmentPresenter injectLoginMainFragmentPresenter(
      LoginMainFragmentPresenter instance) {
    LoginMainFragmentPresenter_MembersInjector.injectLoginService(
        instance, provideLoginServiceProvider.get());
    LoginMainFragmentPresenter_MembersInjector.injectAnalyticsLogger(
        instance, provideAnalyticsLoggerProvider.get());
    return instance;
  }

  @Override
  public void inject(LoginMainFragmentPresenter presenter) {
    injectLoginMainFragmentPresenter(presenter);
  }

  private LoginFragmentPresenter injectLoginFragmentPresenter(LoginFragmentPresenter instance) {
    LoginFragmentPresenter_MembersInjector.injectLoginService(
        instance, provideLoginServiceProvider.get());
    LoginFragmentPresenter_MembersInjector.injectAnalyticsLogger(
        instance, provideAnalyticsLoggerProvider.get());
    return instance;
  }

  @Override
  public void inject(LoginFragmentPresenter presenter) {
    injectLoginFragmentPresenter(presenter);
  }

  /**
   * Same three dependencies as the search input presenter but set in a different order. Since each
   * value comes from an independent cached provider, the order does not change what is injected.
   */
  private SearchResultPresenter injectSearchResultPresenter(SearchResultPresenter instance) {
    SearchResultPresenter_MembersInjector.injectSearchService(
        instance, provideSearchServiceProvider.get());
    SearchResultPresenter_MembersInjector.injectAnalyticsLogger(
        instance, provideAnalyticsLoggerProvider.get());
    SearchResultPresenter_MembersInjector.injectLastTextSearchDBService(
        instance, provideLastTextSearchDBServiceProvider.get());
    return instance;
  }

  @Override
  public void inject(SearchResultPresenter presenter) {
    injectSearchResultPresenter(presenter);
  }

  /**
   * A view holder receives only the search service; it gets the same instance the search
   * presenters use, not a separate one.
   */
  private ManualSearchPanelHolder injectManualSearchPanelHolder(ManualSearchPanelHolder instance) {
    ManualSearchPanelHolder_MembersInjector.injectSearchService(
        instance, provideSearchServiceProvider.get());
    return instance;
  }

  @Override
  public void inject(ManualSearchPanelHolder holder) {
    injectManualSearchPanelHolder(holder);
  }

  /**
   * Broadest presenter wiring in this component: six fields. The first get() on the manual,
   * bookmark, folder or my-manuals service also creates its API and, on the first API overall, the
   * shared Retrofit.
   */
  private ManualPresenter injectManualPresenter(ManualPresenter instance) {
    ManualPresenter_MembersInjector.injectManualService(
        instance, provideManualServiceProvider.get());
    ManualPresenter_MembersInjector.injectBookmarkService(
        instance, provideBookmarkServiceProvider.get());
    ManualPresenter_MembersInjector.injectFolderService(
        instance, provideFolderServiceProvider.get());
    ManualPresenter_MembersInjector.injectMyManualsService(
        instance, provideMyManualsServiceProvider.get());
    ManualPresenter_MembersInjector.injectLoginService(
        instance, provideLoginServiceProvider.get());
    ManualPresenter_MembersInjector.injectAnalyticsLogger(
        instance, provideAnalyticsLoggerProvider.get());
    return instance;
  }

  @Override
  public void inject(ManualPresenter presenter) {
    injectManualPresenter(presenter);
  }

  /**
   * Bookmark list and my-bookmarks presenters both receive the same cached bookmark service, so
   * state held in that service is visible to both.
   */
  private BookmarksListPresenter injectBookmarksListPresenter(BookmarksListPresenter instance) {
    BookmarksListPresenter_MembersInjector.injectBookmarkService(
        instance, provideBookmarkServiceProvider.get());
    return instance;
  }

  @Override
  public void inject(BookmarksListPresenter presenter) {
    injectBookmarksListPresenter(presenter);
  }

  private MyBookmarksPresenter injectMyBookmarksPresenter(MyBookmarksPresenter instance) {
    MyBookmarksPresenter_MembersInjector.injectBookmarkService(
        instance, provideBookmarkServiceProvider.get());
    return instance;
  }

  @Override
  public void inject(MyBookmarksPresenter presenter) {
    injectMyBookmarksPresenter(presenter);
  }

  private MyManualsPresenter injectMyManualsPresenter(MyManualsPresenter instance) {
    MyManualsPresenter_MembersInjector.injectMyManualsService(
        instance, provideMyManualsServiceProvider.get());
    MyManualsPresenter_MembersInjector.injectFolderService(
        instance, provideFolderServiceProvider.get());
    return instance;
  }

  @Override
  public void inject(MyManualsPresenter presenter) {
    injectMyManualsPresenter(presenter);
  }

  private MyManualsListPresenter injectMyManualsListPresenter(MyManualsListPresenter instance) {
    MyManualsListPresenter_MembersInjector.injectMyManualsService(
        instance, provideMyManualsServiceProvider.get());
    return instance;
  }

  @Override
  public void inject(MyManualsListPresenter presenter) {
    injectMyManualsListPresenter(presenter);
  }

  /**
   * The info service is set through injectMInfoService, the same injector method name
   * StartScreenPresenter uses below, so both presenters share one InfoService.
   */
  private MainPresenter injectMainPresenter(MainPresenter instance) {
    MainPresenter_MembersInjector.injectLoginService(
        instance, provideLoginServiceProvider.get());
    MainPresenter_MembersInjector.injectMInfoService(instance, provideInfoServiceProvider.get());
    return instance;
  }

  @Override
  public void inject(MainPresenter presenter) {
    injectMainPresenter(presenter);
  }

  private ChangePasswordPresenter injectChangePasswordPresenter(ChangePasswordPresenter instance) {
    ChangePasswordPresenter_MembersInjector.injectLoginService(
        instance, provideLoginServiceProvider.get());
    return instance;
  }

  @Override
  public void inject(ChangePasswordPresenter presenter) {
    injectChangePasswordPresenter(presenter);
  }

  private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
    SettingsPresenter_MembersInjector.injectLoginService(
        instance, provideLoginServiceProvider.get());
    return instance;
  }

  @Override
  public void inject(SettingsPresenter presenter) {
    injectSettingsPresenter(presenter);
  }

  private IntroPresenter injectIntroPresenter(IntroPresenter instance) {
    IntroPresenter_MembersInjector.injectAnalyticsLogger(
        instance, provideAnalyticsLoggerProvider.get());
    return instance;
  }

  @Override
  public void inject(IntroPresenter presenter) {
    injectIntroPresenter(presenter);
  }

  /**
   * Start screen pulls four bindings, including security service, which no other target in this
   * component receives.
   */
  private StartScreenPresenter injectStartScreenPresenter(StartScreenPresenter instance) {
    StartScreenPresenter_MembersInjector.injectSecurityService(
        instance, provideSecurityServiceProvider.get());
    StartScreenPresenter_MembersInjector.injectMInfoService(
        instance, provideInfoServiceProvider.get());
    StartScreenPresenter_MembersInjector.injectLoginService(
        instance, provideLoginServiceProvider.get());
    StartScreenPresenter_MembersInjector.injectAnalyticsLogger(
        instance, provideAnalyticsLoggerProvider.get());
    return instance;
  }

  @Override
  public void inject(StartScreenPresenter presenter) {
    injectStartScreenPresenter(presenter);
  }

  /**
   * These three fragment overloads set no fields, so calling them has no effect on the fragment
   * passed in.
   */
  @Override
  public void inject(LoginFragment fragment) {}

  @Override
  public void inject(LoginMainFragment fragment) {}

  @Override
  public void inject(RegistrationFragment fragment) {}

  /**
   * Feedback presenter is the only consumer of the feedback service, so the feedback API and its
   * provider chain are built only when this runs.
   */
  private FeedbackPresenter injectFeedbackPresenter(FeedbackPresenter instance) {
    FeedbackPresenter_MembersInjector.injectFeedbackService(
        instance, provideFeedbackServiceProvider.get());
    return instance;
  }

  @Override
  public void inject(FeedbackPresenter presenter) {
    injectFeedbackPresenter(presenter);
  }

  /**
   * Background loader gets the same my-manuals and bookmark services as the presenters, so both
   * see one instance of each.
   */
  private DeferredLoadService injectDeferredLoadService(DeferredLoadService instance) {
    DeferredLoadService_MembersInjector.injectMyManualsService(
        instance, provideMyManualsServiceProvider.get());
    DeferredLoadService_MembersInjector.injectBookmarkService(
        instance, provideBookmarkServiceProvider.get());
    return instance;
  }

  @Override
  public void inject(DeferredLoadService service) {
    injectDeferredLoadService(service);
  }

  /**
   * Fills ManualService's my-manuals field. ManualService is itself a cached binding, so injecting
   * into the cached instance affects every holder of it.
   */
  private ManualService injectManualService(ManualService instance) {
    ManualService_MembersInjector.injectMyManualsService(
        instance, provideMyManualsServiceProvider.get());
    return instance;
  }

  @Override
  public void inject(ManualService service) {
    injectManualService(service);
  }

  /**
   * Queue download service receives the cached ManualService, which reaches its my-manuals field
   * only after inject(ManualService) has run on that same object.
   */
  private QueueDownloadService injectQueueDownloadService(QueueDownloadService instance) {
    QueueDownloadService_MembersInjector.injectManualService(
        instance, provideManualServiceProvider.get());
    return instance;
  }

  @Override
  public void inject(QueueDownloadService service) {
    injectQueueDownloadService(service);
  }

  /**
   * Offline storage loader shares the bookmark and my-manuals services with the presenters and
   * background services above.
   */
  private OfflineStorageLoader injectOfflineStorageLoader(OfflineStorageLoader instance) {
    OfflineStorageLoader_MembersInjector.injectBookmarkService(
        instance, provideBookmarkServiceProvider.get());
    OfflineStorageLoader_MembersInjector.injectMyManualsService(
        instance, provideMyManualsServiceProvider.get());
    return instance;
  }

  @Override
  public void inject(OfflineStorageLoader offlineStorageLoader) {
    injectOfflineStorageLoader(offlineStorageLoader);
  }

  /**
   * Two injectors are applied: BillingActivity's sets the analytics logger and
   * BaseSubscriptionActivity's sets the login service. Using BillingActivity's injector compiles
   * only because it accepts a BaseSubscriptionActivity, so both fields end up set by this one
   * call.
   */
  private BaseSubscriptionActivity injectBaseSubscriptionActivity(
      BaseSubscriptionActivity instance) {
    BillingActivity_MembersInjector.injectAnalyticsLogger(
        instance, provideAnalyticsLoggerProvider.get());
    BaseSubscriptionActivity_MembersInjector.injectLoginService(
        instance, provideLoginServiceProvider.get());
    return instance;
  }

  @Override
  public void inject(BaseSubscriptionActivity activity) {
    injectBaseSubscriptionActivity(activity);
  }

  /**
   * Plain billing activities get only the analytics logger; the login service is added just for
   * BaseSubscriptionActivity.
   */
  private BillingActivity injectBillingActivity(BillingActivity instance) {
    BillingActivity_MembersInjector.injectAnalyticsLogger(
        instance, provideAnalyticsLoggerProvider.get());
    return instance;
  }

  @Override
  public void inject(BillingActivity activity) {
    injectBillingActivity(activity);
  }

  /**
   * Collects module instances before the component exists. Each setter rejects null immediately,
   * and build() fills gaps only for modules that have a no-argument default.
   */
  public static final class Builder {
    private ContextModule contextModule;

    private BillingModule billingModule;

    private AnalyticsModule analyticsModule;

    private LoginModule loginModule;

    private ApiModule apiModule;

    private RetrofitModule retrofitModule;

    private SearchModule searchModule;

    private ManualModule manualModule;

    private BookmarkModule bookmarkModule;

    private FolderModule folderModule;

    private MyManualsModule myManualsModule;

    private SecurityModule securityModule;

    private InfoModule infoModule;

    private FeedbackModule feedbackModule;

    /**
     * Private so that instances come only from DaggerAppComponent.builder().
     */
    private Builder() {}

    /**
     * Checks the three required modules first and throws IllegalStateException naming the missing
     * module's class. Then it default-constructs any of the eleven optional modules still null.
     * The defaults are stored back in this Builder, so a second build() reuses those module
     * objects, yet it gets new DoubleCheck providers and therefore separate cached instances.
     */
    public AppComponent build() {
      // Context, billing and analytics modules have no default here, so skipping any one of them
      // fails at build() rather than at first use.
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      if (billingModule == null) {
        throw new IllegalStateException(BillingModule.class.getCanonicalName() + " must be set");
      }
      if (analyticsModule == null) {
        throw new IllegalStateException(AnalyticsModule.class.getCanonicalName() + " must be set");
      }
      // From here on, each module is optional: a caller-supplied instance wins, otherwise a new
      // one is created with its no-argument constructor.
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      if (manualModule == null) {
        this.manualModule = new ManualModule();
      }
      if (bookmarkModule == null) {
        this.bookmarkModule = new BookmarkModule();
      }
      if (folderModule == null) {
        this.folderModule = new FolderModule();
      }
      if (myManualsModule == null) {
        this.myManualsModule = new MyManualsModule();
      }
      if (securityModule == null) {
        this.securityModule = new SecurityModule();
      }
      if (infoModule == null) {
        this.infoModule = new InfoModule();
      }
      if (feedbackModule == null) {
        this.feedbackModule = new FeedbackModule();
      }
      // Every module field is non-null at this point, which initialize() relies on when it passes
      // them to the factories.
      return new DaggerAppComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException on null, so a null module is rejected here instead
     * of surfacing later as the IllegalStateException in build().
     */
    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder billingModule(BillingModule billingModule) {
      this.billingModule = Preconditions.checkNotNull(billingModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    /**
     * Optional setter: calling it replaces the default LoginModule that build() would otherwise
     * create. It returns this so calls can chain.
     */
    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    public Builder searchModule(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder manualModule(ManualModule manualModule) {
      this.manualModule = Preconditions.checkNotNull(manualModule);
      return this;
    }

    public Builder bookmarkModule(BookmarkModule bookmarkModule) {
      this.bookmarkModule = Preconditions.checkNotNull(bookmarkModule);
      return this;
    }

    public Builder folderModule(FolderModule folderModule) {
      this.folderModule = Preconditions.checkNotNull(folderModule);
      return this;
    }

    public Builder myManualsModule(MyManualsModule myManualsModule) {
      this.myManualsModule = Preconditions.checkNotNull(myManualsModule);
      return this;
    }

    public Builder securityModule(SecurityModule securityModule) {
      this.securityModule = Preconditions.checkNotNull(securityModule);
      return this;
    }

    public Builder infoModule(InfoModule infoModule) {
      this.infoModule = Preconditions.checkNotNull(infoModule);
      return this;
    }

    public Builder feedbackModule(FeedbackModule feedbackModule) {
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }
  }
}
