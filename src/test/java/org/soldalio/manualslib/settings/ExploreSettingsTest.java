package org.soldalio.manualslib.settings;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.soldalio.manualslib.R;
import org.soldalio.manualslib.host.Device;
import org.soldalio.manualslib.mvp.common.AuthUserService;

@RunWith(RobolectricTestRunner.class)
public class ExploreSettingsTest {
    @BeforeClass
    public static void server() {
        Device.server();
    }

    @Test
    public void explore() {
        org.solovyev.android.checkout.Billing.setLogger(org.solovyev.android.checkout.Billing.newLogger());
        Device device = new Device();
        device.launch();
        device.click(R.id.skipButtonView);
        device.click(R.id.settingsView);
        System.out.println("A " + device.screen());
        System.out.println("sub " + AuthUserService.isSubscription() + " " + AuthUserService.getSubscriptionMessage() + " / " + AuthUserService.getSubscriptionInfo());
        device.click(R.id.subscribeView);
        System.out.println("B " + device.screen());
        device.settle(3000);
        System.out.println("C " + device.screen());
        try { java.lang.reflect.Method m = org.solovyev.android.checkout.Billing.class.getDeclaredMethod("getState"); m.setAccessible(true);
        System.out.println("state " + m.invoke(org.soldalio.manualslib.app.ManualsLibApp.getAppComponent().getBilling())); } catch (Exception e) { throw new RuntimeException(e); }
    }
}
