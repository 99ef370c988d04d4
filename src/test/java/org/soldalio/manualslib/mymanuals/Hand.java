package org.soldalio.manualslib.mymanuals;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.soldalio.manualslib.di.module.api.ApiModule;
import org.soldalio.manualslib.di.module.api.RetrofitModule;
import org.soldalio.manualslib.host.Device;
import org.soldalio.manualslib.mvp.common.AuthUserService;
import org.soldalio.manualslib.mvp.service.FolderService;
import org.soldalio.manualslib.mvp.service.LoginService;
import org.soldalio.manualslib.mvp.service.MyManualsService;

/** What the tests of this package share: taps on list rows and popup menus, and an account made as the app's sign-up makes it. */
final class Hand {

    private Hand() {
    }

    /** Taps a row of a list (childId 0) or a view inside the row. */
    static void row(Device device, View list, int position, int childId) {
        device.settle(200);
        View item = ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? item : item.findViewById(childId)).performClick();
        device.settle();
    }

    /** Taps a view of the popup menu that is showing. */
    static void popup(Device device, int id) {
        shadowOf(Device.app()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        device.settle();
    }

    /** Registers an account on the server and keeps its session, as the app's sign-up does. */
    static void signUp(String email) {
        AuthUserService.setUser(new LoginService(new ApiModule().provideLoginApi(new RetrofitModule().provideRetrofit()))
                .registration(email, "secret1").blockingFirst());
    }

    static MyManualsService myManuals() {
        return new MyManualsService(new ApiModule().provideMyManualsApi(new RetrofitModule().provideRetrofit()));
    }

    static FolderService folders() {
        return new FolderService(new ApiModule().provideFolderApi(new RetrofitModule().provideRetrofit()));
    }
}
