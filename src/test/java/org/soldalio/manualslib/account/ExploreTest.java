package org.soldalio.manualslib.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.soldalio.manualslib.R;
import org.soldalio.manualslib.host.Device;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @BeforeClass
    public static void server() { Device.server(); }

    static void dump(Device d, String tag) throws Exception {
        java.lang.reflect.Field f = Device.class.getDeclaredField("stack");
        f.setAccessible(true);
        StringBuilder b = new StringBuilder(tag + " stack:");
        for (Object o : (java.util.Deque<?>) f.get(d)) {
            Activity a = ((org.robolectric.android.controller.ActivityController<?>) o).get();
            b.append(" ").append(a.getClass().getSimpleName()).append(a.isFinishing() ? "(fin)" : "");
        }
        Intent n = shadowOf(Device.app()).peekNextStartedActivity();
        System.out.println(b + " next=" + n);
    }

    @Test
    public void google() throws Exception {
        Device d = new Device();
        d.launch();
        d.click(R.id.skipButtonView);
        d.click(R.id.settingsView);
        d.click(R.id.createAccountView);
        System.out.println("A " + d.screen()); dump(d,"A");
        d.settle(4000);
        System.out.println("B " + d.screen() + " enabled=" + d.find(R.id.googleLoginView).isEnabled());
        d.find(R.id.googleLoginView).performClick();
        Intent signIn = shadowOf(Device.app()).getNextStartedActivity();
        System.out.println("C " + signIn + " " + (signIn == null ? "" : signIn.getExtras()));
        Activity login = d.current();
        GoogleSignInAccount acc = GoogleSignInAccount.zab("{\"id\":\"g1\",\"email\":\"g@x.com\",\"serverAuthCode\":\"code-g1\",\"expirationTime\":4102444800,\"obfuscatedIdentifier\":\"g1\",\"grantedScopes\":[\"email\",\"profile\"]}");
        Intent data = new Intent().putExtra("googleSignInAccount", acc);
        dump(d,"C");
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, data);
        dump(d,"D0");
        d.settle(4000);
        System.out.println("D " + d.screen());
    }
}
