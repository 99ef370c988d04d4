/*
 * Creates the checkout Billing object from a Context once, in the constructor, and returns that
 * same object each time Dagger asks for it.
 */
package org.soldalio.manualslib.di.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.solovyev.android.checkout.Billing;

@Module
public class BillingModule {
    private Billing mBilling;

    public BillingModule(Context context) {
        // The anonymous DefaultConfiguration overrides only getPublicKey, so all other settings
        // keep the library defaults.
        mBilling = new Billing(context, new Billing.DefaultConfiguration() {
            @Override
            public String getPublicKey() {
                return "YOUR_BILLING_PUBLIC_KEY";
            }
        });
    }

    @Provides
    @Singleton
    public Billing provideBilling() {
        return mBilling;
    }
}
