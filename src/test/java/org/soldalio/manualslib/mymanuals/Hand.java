package org.soldalio.manualslib.mymanuals;

import static org.robolectric.Shadows.shadowOf;

import org.soldalio.manualslib.di.module.api.ApiModule;
import org.soldalio.manualslib.di.module.api.RetrofitModule;
import org.soldalio.manualslib.host.Device;
import org.soldalio.manualslib.mvp.service.FolderService;
import org.soldalio.manualslib.mvp.service.MyManualsService;

/** What the tests of this package share: taps on popup menus, and the services that set up an account's My Manuals. */
final class Hand {

    private Hand() {
    }

    /** Taps a view of the popup menu that is showing. */
    static void popup(Device device, int id) {
        shadowOf(Device.app()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        device.settle();
    }

    static MyManualsService myManuals() {
        return new MyManualsService(new ApiModule().provideMyManualsApi(new RetrofitModule().provideRetrofit()));
    }

    static FolderService folders() {
        return new FolderService(new ApiModule().provideFolderApi(new RetrofitModule().provideRetrofit()));
    }
}
