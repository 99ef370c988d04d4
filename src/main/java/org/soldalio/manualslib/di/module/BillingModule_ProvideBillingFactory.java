/*
 * Wraps BillingModule.provideBilling in a Factory so Dagger can request the Billing object on
 * demand. Each get() goes through proxyProvideBilling, which throws NullPointerException if the
 * module returns null.
 */
package org.soldalio.manualslib.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.solovyev.android.checkout.Billing;

public final class BillingModule_ProvideBillingFactory implements Factory<Billing> {
  private final BillingModule module;

  public BillingModule_ProvideBillingFactory(BillingModule module) {
    this.module = module;
  }

  @Override
  public Billing get() {
    return proxyProvideBilling(module);
  }

  /**
   * Static entry point equivalent to the constructor, matching the create methods of the other
   * factories.
   */
  public static BillingModule_ProvideBillingFactory create(BillingModule module) {
    return new BillingModule_ProvideBillingFactory(module);
  }

  public static Billing proxyProvideBilling(BillingModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBilling(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
