/*
 * Fills the three dependency fields of a SearchInputPresenter from providers handed in at
 * construction. create and the constructor only store the providers, and nothing is fetched from
 * them until injectMembers runs. That method calls get() on each provider once per injection and
 * passes the results to the static inject methods in this order: search service, search history
 * service, analytics logger. The static methods assign the presenter's fields directly, so those
 * fields must stay visible to this package.
 */
package org.soldalio.manualslib.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.soldalio.manualslib.app.analytics.AnalyticsLogger;
import org.soldalio.manualslib.mvp.service.SearchService;
import org.soldalio.manualslib.mvp.service.db.LastTextSearchDBService;

public final class SearchInputPresenter_MembersInjector implements MembersInjector<SearchInputPresenter> {
  private final Provider<SearchService> searchServiceProvider;

  private final Provider<LastTextSearchDBService> lastTextSearchDBServiceProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public SearchInputPresenter_MembersInjector(
      Provider<SearchService> searchServiceProvider,
      Provider<LastTextSearchDBService> lastTextSearchDBServiceProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.searchServiceProvider = searchServiceProvider;
    this.lastTextSearchDBServiceProvider = lastTextSearchDBServiceProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  public static MembersInjector<SearchInputPresenter> create(
      Provider<SearchService> searchServiceProvider,
      Provider<LastTextSearchDBService> lastTextSearchDBServiceProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new SearchInputPresenter_MembersInjector(
        searchServiceProvider, lastTextSearchDBServiceProvider, analyticsLoggerProvider);
  }

  /**
   * Each call fetches values from the providers again, so whether two presenters share a service
   * depends on what each provider returns, not on this class.
   */
  @Override
  public void injectMembers(SearchInputPresenter instance) {
    injectSearchService(instance, searchServiceProvider.get());
    injectLastTextSearchDBService(instance, lastTextSearchDBServiceProvider.get());
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
  }

  /**
   * Sets a single field without going through a provider, so one dependency can be assigned on its
   * own.
   */
  public static void injectSearchService(
      SearchInputPresenter instance, SearchService searchService) {
    instance.searchService = searchService;
  }

  public static void injectLastTextSearchDBService(
      SearchInputPresenter instance, LastTextSearchDBService lastTextSearchDBService) {
    instance.lastTextSearchDBService = lastTextSearchDBService;
  }

  public static void injectAnalyticsLogger(
      SearchInputPresenter instance, AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }
}
