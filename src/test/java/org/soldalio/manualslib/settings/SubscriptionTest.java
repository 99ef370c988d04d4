/*
 * Checks the subscription row and the stored ad-consent choice under Robolectric. The subscribe
 * views are offered while AuthUserService reports no subscription; paidUntil writes a paid flag
 * and expiry directly, so a test can start as subscribed or as expired. Settings checks with the
 * server when it resumes: an expiry in the past is cleared, while one in the future stands.
 * Opening a manual reads the ad-consent status and stores the result as the string "0" or "1".
 */
package org.soldalio.manualslib.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.soldalio.manualslib.R;
import org.soldalio.manualslib.host.Device;
import org.soldalio.manualslib.mvp.common.AuthUserService;
import org.soldalio.manualslib.ui.activity.ManualActivity;
import org.soldalio.manualslib.ui.activity.SettingsActivity;

/** Subscription and ads: the purchase flow through Checkout answers unpaid; the server's check never grants; ad consent. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    @BeforeClass
    public static void server() {
        Device.server();
    }

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** Only test code sets a paid (or once paid) state: the app has no way to. */
    private static void paidUntil(long expireMillis) {
        AuthUserService.setSubscription(true);
        AuthUserService.setSubscriptionExpireTime(expireMillis);
    }

    private static Device inMain() {
        Device device = new Device();
        device.launch();
        device.click(R.id.skipButtonView);
        return device;
    }

    /**
     * All three views share one visibility and the row is clickable exactly when offered: false
     * means GONE on each and not clickable.
     */
    private static void assertSubscribeOffered(Device device, boolean offered) {
        int visibility = offered ? View.VISIBLE : View.GONE;
        assertEquals(visibility, device.find(R.id.subscriptionIconView).getVisibility());
        assertEquals(visibility, device.find(R.id.subscribeInfoTextView).getVisibility());
        assertEquals(visibility, device.find(R.id.subscribeImageButton).getVisibility());
        assertEquals(offered, device.find(R.id.subscribeView).isClickable());
    }

    @Test
    public void subscribeStaysUnpaid() {
        Device device = inMain();
        assertEquals(View.VISIBLE, device.find(R.id.subscriptionIconView).getVisibility());
        AuthUserService.setSubscriptionMessage("");
        device.click(R.id.settingsView);
        // Settings asks the server on resume ("empty" ids: nothing bought) and shows its answer
        device.until(() -> "Remove ads".equals(((TextView) device.find(R.id.subscribeTextView)).getText().toString()));
        assertFalse(AuthUserService.isSubscription());
        assertSubscribeOffered(device, true);

        device.click(R.id.subscribeView);
        // Three seconds let the purchase flow answer; the app is still in Settings and unpaid
        // after it.
        device.settle(3000);
        assertTrue(device.screen(), device.current() instanceof SettingsActivity);
        assertFalse(AuthUserService.isSubscription());
        assertSubscribeOffered(device, true);
    }

    @Test
    public void expiredLocalSubscriptionIsCleared() {
        // Expired one second before the test starts.
        paidUntil(System.currentTimeMillis() - 1000);
        Device device = inMain();
        device.click(R.id.settingsView);
        device.until(() -> !AuthUserService.isSubscription());
        device.settle();
        assertEquals(View.VISIBLE, device.find(R.id.subscribeInfoTextView).getVisibility());
        assertTrue(device.find(R.id.subscribeView).isClickable());
        // The search tab shows the subscription icon again once the subscription is gone.
        device.click(R.id.searchView);
        assertEquals(View.VISIBLE, device.find(R.id.subscriptionIconView).getVisibility());
    }

    @Test
    public void paidStateHidesTheSubscribeRowAndSkipsAdConsent() {
        // Valid for one more day, so the server's empty answer must not clear it.
        paidUntil(System.currentTimeMillis() + DAY);
        ConsentInformation.getInstance(Device.app()).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        // Wi-Fi is on, so opening a manual would ask for ad consent.
        Device.connect(ConnectivityManager.TYPE_WIFI);
        Device device = inMain();
        device.click(R.id.settingsView);
        assertTrue("a valid local subscription stands against the server's empty answer", AuthUserService.isSubscription());
        assertSubscribeOffered(device, false);

        device.start(new Intent(Device.app(), ManualActivity.class).putExtra(ManualActivity.MANUAL_ID_PARAM, 101L));
        assertEquals("a subscriber is not asked for ad consent", "0", AuthUserService.getNonPersonalizedAdsStr());
    }

    @Test
    public void adConsentIsAskedAndTheChoiceStored() {
        ConsentInformation.getInstance(Device.app()).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        Device.connect(ConnectivityManager.TYPE_WIFI);
        inMain().start(new Intent(Device.app(), ManualActivity.class).putExtra(ManualActivity.MANUAL_ID_PARAM, 101L));
        // An unpaid user with NON_PERSONALIZED consent gets "1" stored.
        assertEquals("1", AuthUserService.getNonPersonalizedAdsStr());
    }
}
