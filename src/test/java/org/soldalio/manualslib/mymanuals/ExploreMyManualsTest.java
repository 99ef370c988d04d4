package org.soldalio.manualslib.mymanuals;

import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;
import org.soldalio.manualslib.R;
import org.soldalio.manualslib.di.module.api.ApiModule;
import org.soldalio.manualslib.di.module.api.RetrofitModule;
import org.soldalio.manualslib.host.Device;
import org.soldalio.manualslib.mvp.common.AuthUserService;
import org.soldalio.manualslib.mvp.service.LoginService;
import org.soldalio.manualslib.ui.activity.ManualActivity;

@RunWith(RobolectricTestRunner.class)
public class ExploreMyManualsTest {
    @BeforeClass
    public static void server() {
        Device.server();
    }

    @Test
    public void explore() {
        Device device = new Device();
        Device.connect(ConnectivityManager.TYPE_WIFI);
        ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        AuthUserService.setUser(new LoginService(new ApiModule().provideLoginApi(new RetrofitModule().provideRetrofit()))
                .registration("x@y.zz", "secret1").blockingFirst());
        device.launch();
        System.out.println("A " + device.screen());
        device.start(new Intent(Device.app(), ManualActivity.class).putExtra(ManualActivity.MANUAL_ID_PARAM, 101L).putExtra(ManualActivity.MANUAL_FROM_SEARCH_PARAM, true));
        device.settle(3000);
        System.out.println("B " + device.screen());
        device.click(R.id.addToManualView);
        System.out.println("C " + device.screen());
        device.find(R.id.folderItemView).performClick();
        device.until(() -> device.screen().contains("Coffee Makers"+"") && device.find(R.id.saveCompleteContainer).isShown());
        System.out.println("D " + device.screen());
        device.back();
        device.click(R.id.manualsView);
        System.out.println("E " + device.screen());
        device.click(R.id.filterSpinner);
        System.out.println("F " + device.screen());
    }
}
