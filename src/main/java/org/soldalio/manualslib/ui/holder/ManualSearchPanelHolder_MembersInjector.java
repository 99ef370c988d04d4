/*
 * Sets the searchService field of a ManualSearchPanelHolder from a Provider when Dagger injects
 * that holder.
 */
package org.soldalio.manualslib.ui.holder;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.soldalio.manualslib.mvp.service.SearchService;

public final class ManualSearchPanelHolder_MembersInjector implements MembersInjector<ManualSearchPanelHolder> {
  private final Provider<SearchService> searchServiceProvider;

  public ManualSearchPanelHolder_MembersInjector(Provider<SearchService> searchServiceProvider) {
    this.searchServiceProvider = searchServiceProvider;
  }

  public static MembersInjector<ManualSearchPanelHolder> create(
      Provider<SearchService> searchServiceProvider) {
    return new ManualSearchPanelHolder_MembersInjector(searchServiceProvider);
  }

  @Override
  public void injectMembers(ManualSearchPanelHolder instance) {
    // Asks the provider on every injection, so each holder receives whatever the provider returns
    // at that moment.
    injectSearchService(instance, searchServiceProvider.get());
  }

  public static void injectSearchService(ManualSearchPanelHolder instance,
      SearchService searchService) {
    // Assigns the field directly, which works only because the holder's field is not private and
    // sits in this package.
    instance.searchService = searchService;
  }
}
