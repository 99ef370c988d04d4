package org.soldalio.manualslib.manual;

import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;
import org.soldalio.manualslib.R;
import org.soldalio.manualslib.host.Device;
import org.soldalio.manualslib.mvp.common.SettingsService;
import org.soldalio.manualslib.storage.StorageAppService;
import org.soldalio.manualslib.ui.activity.ManualActivity;

@RunWith(RobolectricTestRunner.class)
public class ExploreManualTest {
    @BeforeClass
    public static void server() {
        Device.server();
    }

    Intent open(long id) {
        return new Intent(Device.app(), ManualActivity.class).putExtra(ManualActivity.MANUAL_ID_PARAM, id).putExtra(ManualActivity.MANUAL_FROM_SEARCH_PARAM, true);
    }

    @Test
    public void explore() throws Exception {
        Device device = new Device();
        Device.connect(ConnectivityManager.TYPE_WIFI);
        device.launch();
        System.out.println("A " + device.screen() + " path " + StorageAppService.getSettingsPath() + " ext " + android.os.Environment.getExternalStorageDirectory() + " dirs " + Arrays.toString(Device.app().getExternalFilesDirs("external")));
        ShadowStatFs.registerStats(StorageAppService.getSettingsPath(), 1000, 1000, 1000);
        device.start(open(101));
        device.until(() -> device.screen().contains("1 / 5"));
        NotificationManager nm = Device.app().getSystemService(NotificationManager.class);
        shadowOf(nm).getAllNotifications().forEach(n -> System.out.println("notif " + n.extras));
        System.out.println("files " + Arrays.toString(new File(StorageAppService.getSettingsPath() + "/Android/data/org.soldalio.manualslib/manuals/temp_folder").list()));
        device.click(R.id.moreImageView);
        device.click(R.id.printPageView);
        device.settle();
        System.out.println("L " + device.screen() + " " + Device.app().getSystemService(android.print.PrintManager.class));
        Intent s;
        while ((s = shadowOf(Device.app()).getNextStartedService()) != null) System.out.println("service " + s);
        System.out.println("print " + new File(StorageAppService.getPrintTempPath()).length());
        device.back();
        System.out.println("M " + device.screen());

        Device.connect(ConnectivityManager.TYPE_MOBILE);
        device.start(open(102));
        device.settle(3000);
        System.out.println("N " + device.screen());
        device.back();
        SettingsService.setDownloadLimit(0);
        device.start(open(201));
        device.settle(3000);
        System.out.println("O " + device.screen());
        device.click(R.id.laterTextView);
        System.out.println("P " + device.screen());
        device.start(open(202));
        device.settle(3000);
        System.out.println("Q " + device.screen());
        device.click(R.id.yesTextView);
        device.settle(3000);
        System.out.println("R " + device.screen());
        device.back();
        SettingsService.setCheckedWifiConnection(true);
        device.start(open(401));
        device.settle(3000);
        System.out.println("S " + device.screen());
        device.click(R.id.closeView);
        System.out.println("T " + device.screen());
        device.start(open(101));
        device.settle(3000);
        System.out.println("U " + device.screen());
    }
}
