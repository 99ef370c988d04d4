/*
 * Fills the three dependency fields of a SearchResultPresenter. create and the constructor only
 * store the providers. injectMembers calls get() on each provider once per injection and assigns
 * the results through the static methods in this order: search service, analytics logger, history
 * service. SearchResultPresenter declares these fields package-private with @Inject, which is what
 * lets the static methods assign them from this package.
 */
package org.soldalio.manualslib.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.soldalio.manualslib.app.analytics.AnalyticsLogger;
import org.soldalio.manualslib.mvp.service.SearchService;
import org.soldalio.manualslib.mvp.service.db.LastTextSearchDBService;

public final class SearchResultPresenter_MembersInjector implements MembersInjector<SearchResultPresenter> {
  private final Provider<SearchService> searchServiceProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<LastTextSearchDBService> lastTextSearchDBServiceProvider;

  public SearchResultPresenter_MembersInjector(
      Provider<SearchService> searchServiceProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<LastTextSearchDBService> lastTextSearchDBServiceProvider) {
    this.searchServiceProvider = searchServiceProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.lastTextSearchDBServiceProvider = lastTextSearchDBServiceProvider;
  }

  public static MembersInjector<SearchResultPresenter> create(
      Provider<SearchService> searchServiceProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<LastTextSearchDBService> lastTextSearchDBServiceProvider) {
    return new SearchResultPresenter_MembersInjector(
        searchServiceProvider, analyticsLoggerProvider, lastTextSearchDBServiceProvider);
  }

  /**
   * Values are fetched from the providers again on every call, so any sharing between presenters
   * depends on the providers, not on this class.
   */
  @Override
  public void injectMembers(SearchResultPresenter instance) {
    injectSearchService(instance, searchServiceProvider.get());
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    injectLastTextSearchDBService(instance, lastTextSearchDBServiceProvider.get());
  }

  /**
   * Sets one field directly, without going through a provider.
   */
  public static void injectSearchService(
      SearchResultPresenter instance, SearchService searchService) {
    instance.searchService = searchService;
  }

  public static void injectAnalyticsLogger(
      SearchResultPresenter instance, AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }

  public static void injectLastTextSearchDBService(
      SearchResultPresenter instance, LastTextSearchDBService lastTextSearchDBService) {
    instance.lastTextSearchDBService = lastTextSearchDBService;
  }
}
