package org.soldalio.manualslib.bookmarks;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPopupWindow;
import org.robolectric.shadows.ShadowStatFs;
import org.soldalio.manualslib.R;
import org.soldalio.manualslib.host.Device;
import org.soldalio.manualslib.mvp.common.AuthUserService;
import org.soldalio.manualslib.ui.activity.ManualActivity;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExploreBookmarksTest {
    @BeforeClass
    public static void server() {
        Device.server();
    }

    void p(String s, Device d) { System.out.println("@@ " + s + " " + d.screen()); }

    void register(Device device, String email) {
        device.click(R.id.bookmarksView);
        device.click(R.id.createTextView);
        device.click(R.id.emailLoginView);
        device.type(R.id.loginEditText, email);
        device.type(R.id.passwordEditText, "secret12");
        device.type(R.id.passwordConfirmEditText, "secret12");
        device.click(R.id.signUpView);
    }

    static void post(String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Device.server().url() + "bookmark").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer " + AuthUserService.getToken());
        try (OutputStream o = c.getOutputStream()) { o.write(body.getBytes(StandardCharsets.UTF_8)); }
        System.out.println("@@ post " + c.getResponseCode());
    }

    void clickRow(Device device, int id, int pos) {
        RecyclerView rv = device.current().findViewById(id);
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        device.settle();
    }

    @Test
    public void myBookmarks() throws Exception {
        Device device = new Device();
        Device.connect(ConnectivityManager.TYPE_WIFI);
        ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        device.launch();
        device.click(R.id.skipButtonView);
        register(device, "mb@example.com");
        post("{\"manual_id\":101,\"page\":3,\"name\":\"Safety first\"}");
        post("{\"manual_id\":101,\"page\":4,\"name\":\"Brewing\"}");
        Thread.sleep(1100);
        post("{\"manual_id\":401,\"page\":2,\"name\":\"Paper SAFETY\"}");
        device.click(R.id.bookmarksView);
        p("A", device);
        device.click(R.id.searchButton);
        p("B", device);
        device.type(R.id.searchEditText, "sa");
        p("C", device);
        device.type(R.id.searchEditText, "saf");
        p("D", device);
        device.back();
        p("E", device);
        clickRow(device, R.id.recyclerView, 1);
        p("F", device);
        RecyclerView rv = device.current().findViewById(R.id.recyclerView);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bookmarkMoreView).performClick();
        device.settle();
        PopupWindow pw = ShadowPopupWindow.getLatestPopupWindow();
        System.out.println("@@ popup " + pw + " " + (pw == null ? "" : pw.isShowing()));
        pw.getContentView().findViewById(R.id.renameView).performClick();
        device.settle();
        p("G", device);
        device.type(R.id.bookmarkNameEditText, "Safety rules");
        device.click(R.id.okTextView);
        p("H", device);
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bookmarkMoreView).performClick();
        device.settle();
        pw.getContentView().findViewById(R.id.deleteView).performClick();
        device.settle();
        p("I", device);
        device.click(R.id.yesTextView);
        p("J", device);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bookmarkMoreView).performClick();
        device.settle();
        pw.getContentView().findViewById(R.id.shareView).performClick();
        device.settle();
        Intent share = shadowOf(Device.app()).peekNextStartedActivity();
        System.out.println("@@ share " + share + " " + (share == null ? "" : share.getExtras()));
        p("K", device);
        clickRow(device, R.id.recyclerView, 0);
        device.settle(3000);
        p("L", device);
        device.back();
        device.back();
        p("M", device);
        Device.disconnect();
        device.click(R.id.manualsView);
        device.click(R.id.bookmarksView);
        p("N", device);
    }

    @Test
    public void anonymous() {
        Device device = new Device();
        Device.connect(ConnectivityManager.TYPE_WIFI);
        ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        device.launch();
        device.click(R.id.skipButtonView);
        device.start(new Intent(Device.app(), ManualActivity.class).putExtra(ManualActivity.MANUAL_ID_PARAM, 101L).putExtra("manual_page", 3));
        device.settle(3000);
        p("A", device);
        device.click(R.id.bookmarkImageView);
        p("B", device);
        device.click(R.id.createTextView);
        p("C", device);
        device.click(R.id.emailLoginView);
        device.type(R.id.loginEditText, "anon@example.com");
        device.type(R.id.passwordEditText, "secret12");
        device.type(R.id.passwordConfirmEditText, "secret12");
        device.click(R.id.signUpView);
        device.settle(3000);
        p("D", device);
    }
}
