/*
 * Subscription layer over BillingActivity: it reports the store's purchased subscriptions to the
 * server through LoginService and refreshes the subscription view on success. BillingActivity's
 * onResume loads inventories, and their onLoaded callback here sends each purchased, configured
 * subscription, or a placeholder pair when none matched. This happens at most once per timeout
 * across all instances. New purchases come back through createPurchaseFlowSuccess and are checked
 * with the active subscription id, and server errors other than code 401 are shown as app
 * messages.
 */
package org.soldalio.manualslib.ui.activity;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.common.NetRx;
import org.soldalio.manualslib.mvp.common.SettingsService;
import org.soldalio.manualslib.mvp.service.ApiErrorHandler;
import org.soldalio.manualslib.mvp.service.LoginService;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.Sku;

public abstract class BaseSubscriptionActivity extends BillingActivity {

    private static final String EMPTY_SUBSCRIPTION_ID = "empty_subscription_id";
    private static final String EMPTY_PURCHASE_TOKEN = "empty_purchase_token";
    /**
     * 30 minutes in milliseconds: 30 * 60 * 1000 = 1,800,000.
     */
    private static final long UPDATE_SUBSCRIPTION_TIMEOUT = 30 * 60 * 1000;

    /**
     * Static, so the throttle is shared by every instance of every subclass for the life of the
     * process.
     */
    private static long lastUpdateSubscription;

    @Inject
    LoginService loginService;

    {
        // Runs during construction, so loginService is set before onCreate and before any billing
        // callback.
        ManualsLibApp.getAppComponent().inject(this);
    }


    private static void setLastUpdateSubscription(long lastUpdateSubscription) {
        BaseSubscriptionActivity.lastUpdateSubscription = lastUpdateSubscription;
    }

    /**
     * Check user on subscription
     *
     * @param skyId         subscription id
     * @param orderId       purchase token
     * @param isNewPurchase whether the purchase has just been made
     */
    public void checkSubscription(String skyId, String orderId, boolean isNewPurchase) {

        Disposable disposable = loginService.checkSubscription(skyId, orderId, isNewPurchase)
                .compose(NetRx.applyNetSchedulers())
                .subscribe((stub) -> {
                    // A result that arrives after the activity began finishing is dropped without
                    // touching views.
                    if (isFinishing()) return;

                    updateSubscriptionView();
                }, this::onApiErrorHandler);

        addDisposable(disposable);
    }

    /**
     * Check user on subscription
     *
     * @param orderId purchase token
     */
    public void checkSubscription(String orderId, boolean isNewPurchase) {
        checkSubscription(getSky(), orderId, isNewPurchase);
    }

    protected void doSubscribe() {
        purchaseSubscription(getSky());
    }

    @Override
    protected String getPurchaseType() {
        return getSubscriptionType();
    }

    @Override
    protected String getSky() {
        return SettingsService.getSubscriptionInfo().getActiveId();
    }

    @Override
    protected void createPurchaseFlowSuccess(Purchase purchase) {
        checkSubscription(purchase.token, true);
    }

    protected void onApiErrorHandler(Throwable throwable) {
        Disposable disposable = Observable.fromIterable(ApiErrorHandler.parseError(throwable))
                .filter(error -> error.getCode() != 401)
                .subscribe((error) -> showAppMessage(error.getMessage()));

        addDisposable(disposable);
    }

    @Override
    public void onLoaded(@Nonnull Inventory.Products products) {
        super.onLoaded(products);
        // Example: with the last update at T, a load at T + 10 minutes returns here, while one at
        // T + 31 minutes goes on.
        if (lastUpdateSubscription + getUpdateSubscriptionTimeout() > System.currentTimeMillis()) {
            return;
        }

        // Stamped before the work, so a failure below still waits a full timeout before the next
        // attempt.
        setLastUpdateSubscription(System.currentTimeMillis());

        try {
            Inventory.Product subscriptionsProduct = products.get("subs");

            boolean isPurchased = false;
            for (String id : SettingsService.getSubscriptionInfo().getIds()) {
                for (Sku sku : subscriptionsProduct.getSkus()) {

                    // A SKU counts only when the store marks it purchased and its code equals the
                    // configured id; it is sent only if a purchase in PURCHASED state is found.
                    if (!subscriptionsProduct.isPurchased(sku) || !sku.id.code.equals(id)) {
                        continue;
                    }

                    Purchase purchase = subscriptionsProduct.getPurchaseInState(sku, Purchase.State.PURCHASED);
                    if (purchase == null) continue;

                    isPurchased = true;
                    checkSubscription(id, purchase.token, false);
                }
            }

            if (!isPurchased) {
                // Sends fixed placeholder values so the server is still called when no store
                // purchase matched.
                checkSubscription(EMPTY_SUBSCRIPTION_ID, EMPTY_PURCHASE_TOKEN, false);
            }
        } catch (Exception e) {
            Log.e(e.getMessage(), e.getMessage(), e);
        }
    }

    protected long getUpdateSubscriptionTimeout() {
        return UPDATE_SUBSCRIPTION_TIMEOUT;
    }

    @Override
    protected void onResume() {
        super.onResume();

        updateSubscriptionView();
    }

    /**
     * Only for inheritors
     */
    protected void updateSubscriptionView() {
    }
}
