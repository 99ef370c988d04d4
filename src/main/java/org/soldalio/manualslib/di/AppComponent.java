/*
 * Declares the app-wide Dagger graph. It combines the listed modules, exposes three shared objects
 * for direct lookup, and injects dependencies into presenters, services, fragments and activities
 * that Dagger does not construct itself. Callers reach it through the application object, as
 * NetworkService does with getAppComponent().getContext(). Because the component is @Singleton,
 * each @Singleton-scoped provider, such as the analytics logger and billing bindings, yields one
 * instance per component instance. Sharing those objects across the app therefore depends on
 * reusing a single component.
 */
package org.soldalio.manualslib.di;

import android.content.Context;

import dagger.Component;

import javax.inject.Singleton;

import org.soldalio.manualslib.app.analytics.AnalyticsLogger;
import org.soldalio.manualslib.di.module.AnalyticsModule;
import org.soldalio.manualslib.di.module.BillingModule;
import org.soldalio.manualslib.di.module.ContextModule;
import org.soldalio.manualslib.di.module.api.BookmarkModule;
import org.soldalio.manualslib.di.module.api.FeedbackModule;
import org.soldalio.manualslib.di.module.api.FolderModule;
import org.soldalio.manualslib.di.module.api.InfoModule;
import org.soldalio.manualslib.di.module.api.LoginModule;
import org.soldalio.manualslib.di.module.api.ManualModule;
import org.soldalio.manualslib.di.module.api.MyManualsModule;
import org.soldalio.manualslib.di.module.api.SearchModule;
import org.soldalio.manualslib.di.module.api.SecurityModule;
import org.soldalio.manualslib.mvp.presenter.BookmarksListPresenter;
import org.soldalio.manualslib.mvp.presenter.ChangePasswordPresenter;
import org.soldalio.manualslib.mvp.presenter.FeedbackPresenter;
import org.soldalio.manualslib.mvp.presenter.IntroPresenter;
import org.soldalio.manualslib.mvp.presenter.LoginFragmentPresenter;
import org.soldalio.manualslib.mvp.presenter.LoginMainFragmentPresenter;
import org.soldalio.manualslib.mvp.presenter.MainPresenter;
import org.soldalio.manualslib.mvp.presenter.ManualPresenter;
import org.soldalio.manualslib.mvp.presenter.MyBookmarksPresenter;
import org.soldalio.manualslib.mvp.presenter.MyManualsListPresenter;
import org.soldalio.manualslib.mvp.presenter.MyManualsPresenter;
import org.soldalio.manualslib.mvp.presenter.RegistrationPresenter;
import org.soldalio.manualslib.mvp.presenter.SearchInputPresenter;
import org.soldalio.manualslib.mvp.presenter.SearchResultPresenter;
import org.soldalio.manualslib.mvp.presenter.SettingsPresenter;
import org.soldalio.manualslib.mvp.presenter.StartScreenPresenter;
import org.soldalio.manualslib.mvp.service.DeferredLoadService;
import org.soldalio.manualslib.mvp.service.ManualService;
import org.soldalio.manualslib.mvp.service.QueueDownloadService;
import org.soldalio.manualslib.storage.offline.OfflineStorageLoader;
import org.soldalio.manualslib.ui.activity.BaseSubscriptionActivity;
import org.soldalio.manualslib.ui.activity.BillingActivity;
import org.soldalio.manualslib.ui.fragment.login.LoginFragment;
import org.soldalio.manualslib.ui.fragment.login.LoginMainFragment;
import org.soldalio.manualslib.ui.fragment.login.RegistrationFragment;
import org.soldalio.manualslib.ui.holder.ManualSearchPanelHolder;
import org.solovyev.android.checkout.Billing;

/**
 * AnalyticsModule and BillingModule have only constructors that take a Context, so Dagger cannot
 * create them itself. Their instances must be passed to the component builder before build(), or
 * building the component fails.
 */
@Singleton
@Component(
        modules = {
                ContextModule.class,
                BillingModule.class,
                AnalyticsModule.class,
                LoginModule.class,
                SearchModule.class,
                ManualModule.class,
                BookmarkModule.class,
                FolderModule.class,
                MyManualsModule.class,
                SecurityModule.class,
                InfoModule.class,
                FeedbackModule.class
        }
)
public interface AppComponent {

    // Provision methods like this one let code outside injection pull an object straight from the
    // graph. The Context comes from ContextModule, whose factory rejects a null result.
    Context getContext();

    // Every call returns the same Billing built in BillingModule's constructor, because the
    // provider hands back a stored field and is scoped @Singleton.
    Billing getBilling();

    // Returns the FirebaseLogger built by AnalyticsModule, typed as the AnalyticsLogger interface
    // so callers do not depend on the concrete logger.
    AnalyticsLogger getAnalyticsLogger();

    // Each inject method fills the @Inject members of an already constructed object of exactly
    // this parameter type. A subclass passed here only receives the members visible on the
    // declared type, so a new injectable class needs its own overload.
    void inject(LoginFragmentPresenter loginFragmentPresenter);

    void inject(LoginMainFragmentPresenter loginMainFragmentPresenter);

    void inject(RegistrationPresenter registrationPresenter);

    void inject(SearchResultPresenter searchResultPresenter);

    void inject(SearchInputPresenter searchInputPresenter);

    void inject(ManualPresenter manualPresenter);

    void inject(MyBookmarksPresenter myBookmarksPresenter);

    void inject(BookmarksListPresenter bookmarksListPresenter);

    void inject(MyManualsListPresenter myManualsListPresenter);

    void inject(IntroPresenter introPresenter);

    void inject(MyManualsPresenter myManualsPresenter);

    void inject(ChangePasswordPresenter changePasswordPresenter);

    void inject(MainPresenter mainPresenter);

    void inject(StartScreenPresenter startScreenPresenter);

    void inject(SettingsPresenter settingsPresenter);

    // An instance created with new, as NetworkService creates QueueDownloadService, has no
    // injected fields until it is passed to this method.
    void inject(QueueDownloadService queueDownloadService);

    void inject(ManualService manualService);

    void inject(DeferredLoadService deferredLoadService);

    void inject(FeedbackPresenter feedbackPresenter);

    void inject(BaseSubscriptionActivity baseSubscriptionActivity);

    void inject(OfflineStorageLoader offlineStorageLoader);

    // Fragments and activities are created by the Android framework rather than by Dagger, so they
    // too can only receive dependencies through methods like this one.
    void inject(LoginFragment loginFragment);

    void inject(LoginMainFragment loginMainFragment);

    void inject(RegistrationFragment registrationFragment);

    void inject(ManualSearchPanelHolder manualSearchPanelHolder);

    void inject(BillingActivity billingActivity);

}
