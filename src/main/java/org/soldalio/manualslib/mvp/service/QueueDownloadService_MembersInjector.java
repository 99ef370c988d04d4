/*
 * Supplies QueueDownloadService's manualService field through Dagger. Each injectMembers call
 * takes a ManualService from the provider and assigns it directly, so the field must stay
 * non-private. The static injectManualService makes the same assignment without a provider.
 */
package org.soldalio.manualslib.mvp.service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QueueDownloadService_MembersInjector
    implements MembersInjector<QueueDownloadService> {
  private final Provider<ManualService> manualServiceProvider;

  public QueueDownloadService_MembersInjector(Provider<ManualService> manualServiceProvider) {
    this.manualServiceProvider = manualServiceProvider;
  }

  public static MembersInjector<QueueDownloadService> create(
      Provider<ManualService> manualServiceProvider) {
    return new QueueDownloadService_MembersInjector(manualServiceProvider);
  }

  @Override
  public void injectMembers(QueueDownloadService instance) {
    injectManualService(instance, manualServiceProvider.get());
  }

  public static void injectManualService(
      QueueDownloadService instance, ManualService manualService) {
    instance.manualService = manualService;
  }
}
