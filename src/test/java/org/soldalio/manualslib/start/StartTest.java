/*
 * Covers the app start under Robolectric: the server's version answer decides between going on,
 * offering an update and refusing, and the first run makes an anonymous account and shows the
 * two-page intro once. From these tests, setVersions(CODE - 35, CODE) lets the start go on,
 * raising only the second value above CODE offers the store, and raising both above CODE stops the
 * start. The @After method puts the normal answer back, so a test that changes it does not affect
 * the next one. Later starts keep the stored session and open Main or My Manuals.
 */
package org.soldalio.manualslib.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.soldalio.manualslib.BuildConfig;
import org.soldalio.manualslib.R;
import org.soldalio.manualslib.host.Device;
import org.soldalio.manualslib.mvp.common.AuthUserService;
import org.soldalio.manualslib.ui.activity.IntroActivity;
import org.soldalio.manualslib.ui.activity.MainActivity;
import org.soldalio.manualslib.ui.activity.MyManualsActivity;
import org.soldalio.manualslib.ui.activity.StartScreenActivity;

/** The start with each version answer, and the onboarding, from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The running build's version code, the base for every version answer given to the server.
     */
    private static final int CODE = BuildConfig.VERSION_CODE;

    private final Device device = new Device();

    @BeforeClass
    public static void server() {
        Device.server();
    }

    @After
    public void versions() {
        Device.server().setVersions(CODE - 35, CODE);
    }

    @Test
    public void firstRunMakesAnAnonymousAccountAndShowsTheIntroOnceThenMain() {
        device.launch();
        device.until(() -> device.current() instanceof IntroActivity);
        String token = AuthUserService.getToken();
        // The first run makes a token at once and marks the user as anonymous.
        assertFalse(token.isEmpty());
        assertTrue(AuthUserService.isSkipUser());

        ViewPager pager = (ViewPager) device.find(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(device.find(R.id.pageIndicatorView).isShown());
        assertTrue(device.find(R.id.skipButtonView).isShown());
        // On the first page, skip shows and start does not.
        assertFalse(device.find(R.id.startButtonView).isShown());
        swipeLeft(pager);
        assertEquals(1, pager.getCurrentItem());
        // Page index 1 is the last of the two, where skip hides and start shows.
        assertFalse(device.find(R.id.skipButtonView).isShown());
        device.click(R.id.startButtonView);
        assertTrue(device.screen(), device.current() instanceof MainActivity);

        device.launch();
        device.until(() -> device.current() instanceof MainActivity);
        // A second start skips the intro and keeps the same token.
        assertEquals(token, AuthUserService.getToken());
    }

    @Test
    public void deprecatedVersionOffersTheStoreAndLaterGoesOn() {
        Device.server().setVersions(CODE - 35, CODE + 1);
        device.launch();
        device.until(() -> device.find(R.id.deprecatedContainer).isShown());
        assertFalse(device.find(R.id.errorContainer).isShown());
        // No token exists while the update panel shows, so the account is made only once the start
        // goes on.
        assertTrue(AuthUserService.getToken().isEmpty());

        device.find(R.id.updateDeprecatedView).performClick();
        assertEquals("market://details?id=" + Device.app().getPackageName(),
                shadowOf(Device.app()).getNextStartedActivity().getDataString());

        device.click(R.id.cancelDeprecatedView);
        device.until(() -> device.current() instanceof IntroActivity);
        // "Later" goes on to the intro, and the anonymous account is made then.
        assertTrue(AuthUserService.isSkipUser());
    }

    @Test
    public void refusedVersionShowsTheErrorPanelAndGoesNoFurther() {
        Device.server().setVersions(CODE + 1, CODE + 1);
        device.launch();
        device.until(() -> device.find(R.id.errorContainer).isShown());
        // Settling lets any delayed work run, so the checks below show that the app stays on the
        // start screen.
        device.settle();
        assertTrue(device.current() instanceof StartScreenActivity);
        assertFalse(device.find(R.id.deprecatedContainer).isShown());
        assertTrue(AuthUserService.getToken().isEmpty());
    }

    /** The anonymous session put aside for "create account" comes back on the next start; an account opens My Manuals. */
    @Test
    public void nextStartGoesOnWithTheKeptSession() {
        device.launch();
        device.until(() -> device.current() instanceof IntroActivity);
        device.click(R.id.skipButtonView);
        String anonymous = AuthUserService.getToken();
        // Puts the anonymous session aside as for "create account"; the next launch still returns
        // to Main with the same token.
        AuthUserService.setCreateAccountMode(true);

        device.launch();
        device.until(() -> device.current() instanceof MainActivity);
        assertEquals(anonymous, AuthUserService.getToken());
        assertTrue(AuthUserService.isSkipUser());

        // Once there is a real account, the next start opens My Manuals instead of Main.
        Device.signUp("start@example.com");
        device.launch();
        device.until(() -> device.current() instanceof MyManualsActivity);
    }

    /** A finger dragged from right to left across the pager. */
    private void swipeLeft(View view) {
        long time = SystemClock.uptimeMillis();
        // The drag runs along the vertical middle of the pager.
        int y = view.getHeight() / 2, width = view.getWidth();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, width * 0.9f, y, 0));
        for (int i = 1; i <= 8; i++) {
            // Eight moves, 10 ms apart, each 10% of the width further left: 80% down to 10%.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, width * (0.9f - i * 0.1f), y, 0));
        }
        // Lifting at 10% width after 90 ms makes an 80% drag, enough for the pager to turn a page.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 90, MotionEvent.ACTION_UP, width * 0.1f, y, 0));
        // Lets the page change finish before the caller reads getCurrentItem.
        device.settle();
    }
}
