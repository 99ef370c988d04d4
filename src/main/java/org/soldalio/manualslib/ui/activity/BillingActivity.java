/*
 * Billing base built on the Checkout library: each activity owns an ActivityCheckout that is
 * started in onCreate and stopped in onDestroy, and onActivityResult is forwarded to it so store
 * results reach the purchase flow. The flow created in onCreate logs an analytics event and passes
 * results to the createPurchaseFlowSuccess and createPurchaseFlowError hooks. onResume loads
 * inventories for the configured subscription ids with this activity as the callback. Purchase
 * requests wait for Checkout to be ready and reuse the flow, so they rely on onCreate having run.
 */
package org.soldalio.manualslib.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.app.analytics.AnalyticsEvent;
import org.soldalio.manualslib.app.analytics.AnalyticsLogger;
import org.soldalio.manualslib.billing.PurchaseListener;
import org.soldalio.manualslib.mvp.common.SettingsService;
import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.Purchase;

public abstract class BillingActivity extends BaseNetworkActivity implements Inventory.Callback {

    /**
     * Created in a field initializer, so the app component must already exist when the activity is
     * constructed.
     */
    private final ActivityCheckout mCheckout = Checkout.forActivity(this, ManualsLibApp.getAppComponent().getBilling());

    @Inject
    AnalyticsLogger analyticsLogger;

    protected void createPurchaseFlowError(final int requestCode, final Exception e) {
    }

    protected void createPurchaseFlowSuccess(final Purchase purchase) {
    }

    protected String getInAppType() {
        return "inapp";
    }

    protected abstract String getPurchaseType();

    protected abstract String getSky();

    protected String getSubscriptionType() {
        return "subs";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        mCheckout.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection comes before the purchase flow is created, so analyticsLogger is set by the
        // time the success listener can fire.
        ManualsLibApp.getAppComponent().inject(this);

        mCheckout.start();
        mCheckout.createPurchaseFlow(new PurchaseListener() {
            @Override
            public void onSuccess(@Nonnull Purchase purchase) {
                Bundle params = new Bundle();
                // The event is logged with an empty parameter bundle.
                analyticsLogger.logEvent(AnalyticsEvent.SUBSRIPTION, params);

                createPurchaseFlowSuccess(purchase);
            }

            @Override
            public void onError(final int requestCode, final Exception e) {
                createPurchaseFlowError(requestCode, e);
            }
        });
    }

    @Override
    public void onDestroy() {
        mCheckout.stop();

        super.onDestroy();
    }

    @Override
    public void onLoaded(@Nonnull Inventory.Products products) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        loadAllPurchases();
    }

    protected void purchaseInApp(String sky) {
        purchase("inapp", sky);
    }

    protected void purchaseSubscription(String sky) {
        Bundle params = new Bundle();
        params.putString("subscription", sky);
        analyticsLogger.logEvent(AnalyticsEvent.SUBSCRIBE_BUTTON_TAP, params);
        purchase("subs", sky);
    }

    private void loadAllPurchases() {
        for (String sky : SettingsService.getSubscriptionInfo().getIds()) {
            // Loading stops at the first null or empty id; ids after it are not requested.
            if (sky == null || sky.isEmpty()) {
                return;
            }

            // Each id gets its own inventory request for all purchases plus that SKU under the
            // subclass's purchase type; results arrive in onLoaded.
            mCheckout.makeInventory().load(Inventory.Request.create()
                            .loadAllPurchases()
                            .loadSkus(getPurchaseType(), sky)
                    , this);
        }
    }

    private void purchase(final String productId, final String sku) {
        if (sku == null || sku.isEmpty()) {
            return;
        }

        mCheckout.whenReady(new Checkout.EmptyListener() {
            @Override
            public void onReady(@Nonnull BillingRequests requests) {
                try {
                    // The type string ("inapp" or "subs") goes first, the payload is null, and the
                    // result goes to the flow made in onCreate.
                    requests.purchase(productId, sku,
                            null, mCheckout.getPurchaseFlow());
                } catch (Exception e) {
                    Log.e(e.getMessage(), e.getMessage(), e);
                }
            }
        });
    }
}
