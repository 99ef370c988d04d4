/*
 * Drives Settings, Feedback, logout, the rating prompt and the storage choice end to end under
 * Robolectric. Tests reach Settings either anonymously or after signing up with an address made
 * unique by System.nanoTime, then check both the screen and the values kept by SettingsService,
 * AuthUserService, OfflineStorage and the search history. Toasts, dialogs and started intents are
 * read through Robolectric shadows, and Device.disconnect and Device.connect switch the network
 * for the logout case. The TwoVolumes shadow adds a second external storage directory, so the
 * storage tests can move stored manuals between volumes.
 */
package org.soldalio.manualslib.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.soldalio.manualslib.R;
import org.soldalio.manualslib.di.module.api.model.ManualDownload;
import org.soldalio.manualslib.host.Device;
import org.soldalio.manualslib.mvp.common.AuthUserService;
import org.soldalio.manualslib.mvp.common.RateSettings;
import org.soldalio.manualslib.mvp.common.SettingsService;
import org.soldalio.manualslib.mvp.service.db.DaoServiceFactory;
import org.soldalio.manualslib.mvp.service.db.LastTextSearchDBService;
import org.soldalio.manualslib.storage.StorageAppService;
import org.soldalio.manualslib.storage.StorageUtil;
import org.soldalio.manualslib.storage.offline.OfflineStorage;
import org.soldalio.manualslib.ui.activity.FeedbackActivity;
import org.soldalio.manualslib.ui.activity.MainActivity;
import org.soldalio.manualslib.ui.activity.SettingsActivity;

/** Settings and Feedback, from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Runs once before any test of the class.
     */
    @BeforeClass
    public static void server() {
        Device.server();
    }

    /** Launcher -> Settings as the anonymous user, who sees "create account"; then signs up and comes back. */
    private static Device registeredInSettings(String email) {
        Device device = new Device();
        device.launch();
        device.click(R.id.skipButtonView);
        device.click(R.id.settingsView);
        assertEquals(View.VISIBLE, device.find(R.id.createAccountContainerView).getVisibility());
        assertEquals(View.GONE, device.find(R.id.logoutContainerView).getVisibility());
        device.click(R.id.createAccountView);
        device.click(R.id.emailLoginView);
        device.type(R.id.loginEditText, email);
        device.type(R.id.passwordEditText, "secret1");
        device.type(R.id.passwordConfirmEditText, "secret1");
        device.click(R.id.signUpView);
        // Sign-up finishes asynchronously, so this waits for the main screen and for the user to
        // stop being the skip user.
        device.until(() -> device.current() instanceof MainActivity && !AuthUserService.isSkipUser());
        // Opens Settings again so the returned device shows the new account.
        device.click(R.id.settingsView);
        assertTrue(device.screen(), device.current() instanceof SettingsActivity);
        return device;
    }

    /**
     * nanoTime gives each call its own address, so sign-ups from several tests in one run ask for
     * different accounts.
     */
    private static String email() {
        return "user" + System.nanoTime() + "@example.com";
    }

    private static Device anonymousInSettings() {
        Device device = new Device();
        device.launch();
        device.click(R.id.skipButtonView);
        device.click(R.id.settingsView);
        return device;
    }

    private static void untilToast(Device device, int resId) {
        // Only the latest toast is compared, so a later toast hides an earlier one.
        device.until(() -> Device.app().getString(resId).equals(ShadowToast.getTextOfLatestToast()));
    }

    private static boolean dialogShowing() {
        // The latest dialog may already be dismissed, hence the isShowing check as well.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    @Test
    public void settingsShowTheAccountSetDownloadRulesLimitAndPasswordAndOpenTheEula() {
        String email = email();
        Device device = registeredInSettings(email);
        assertEquals(email, ((TextView) device.find(R.id.emailTextView)).getText().toString());
        assertEquals(View.GONE, device.find(R.id.createAccountContainerView).getVisibility());

        device.click(R.id.downloadContainerView);
        // Opening the download section leaves Wi-Fi-only downloading on.
        assertTrue(SettingsService.isDownloadWifi());
        device.click(R.id.downloadWifiCheckBox);
        assertTrue(SettingsService.isCheckedWifiConnection());
        assertFalse("the limit row is off while loading only on Wi-Fi", device.find(R.id.limitContainerView).isEnabled());
        device.click(R.id.addButtonVisibilityCheckBox);
        // The add-button option starts checked; one click turns it off.
        assertFalse(SettingsService.isCheckedAddButtonVisibility());

        device.click(R.id.limitContainerView);
        device.type(R.id.limitEditText, "200");
        device.click(R.id.saveView);
        assertEquals(200, SettingsService.getDownloadLimit());
        // The limit label shows the saved number, here 200.
        assertTrue(((TextView) device.find(R.id.limitTextView)).getText().toString().contains("200"));

        // the new password is accepted by the server and the app logs in again with it
        device.click(R.id.changePasswordContainerView);
        device.type(R.id.newPasswordEditText, "secret2");
        device.type(R.id.confirmPasswordEditText, "secret2");
        device.click(R.id.saveView);
        untilToast(device, R.string.complete);
        assertEquals(email, AuthUserService.getUser().getEmail());

        device.find(R.id.eulaContainerView).performClick();
        Intent link = shadowOf(Device.app()).getNextStartedActivity();
        // The EULA opens in another activity: the next started intent carries the link string
        // resource as its data.
        assertEquals(Device.app().getString(R.string.settings_eula_link), link.getDataString());
    }

    @Test
    public void feedbackFromSettingsIsSentAndReturnsToSettings() {
        Device device = registeredInSettings(email());
        device.click(R.id.feedbackContainerView);
        assertTrue(device.current() instanceof FeedbackActivity);
        device.type(R.id.feedbackMsgEditText, "The manual of my kettle lacks page 4.");
        device.click(R.id.feedbackView);
        untilToast(device, R.string.feedback_message_success);
        // Once the success toast has shown, the app goes back to Settings by itself.
        device.until(() -> device.current() instanceof SettingsActivity);
    }

    @Test
    public void feedbackSendsOnlyTrimmed10To500CharactersAndOnce() {
        Device device = anonymousInSettings();
        device.start(new Intent(Device.app(), FeedbackActivity.class));
        View send = device.find(R.id.feedbackView);
        // Send is judged on trimmed length: "  123456789  " trims to 9 (off), "1234567890" is 10
        // (on), 500 x's is the top (on), "" is 0 (off).
        String[] texts = {"  123456789  ", "1234567890", "x".repeat(500), ""};
        // The failure message shows the untrimmed length of each text.
        boolean[] enabled = {false, true, true, false};
        for (int i = 0; i < texts.length; i++) {
            device.type(R.id.feedbackMsgEditText, texts[i]);
            assertEquals(texts[i].length() + " characters", enabled[i], send.isEnabled());
        }
        // Trimmed, this message is 23 characters, within 10 to 500.
        device.type(R.id.feedbackMsgEditText, "  Page 12 is upside down.  ");
        send.performClick();
        // Send turns off right after the click, so a second tap cannot send the message twice.
        assertFalse("Send stays off while the message is sent", send.isEnabled());
        untilToast(device, R.string.feedback_message_success);
        device.until(() -> device.current() instanceof SettingsActivity);
    }

    @Test
    public void downloadLimitStaysWithin1To1000() {
        Device device = anonymousInSettings();
        device.click(R.id.limitContainerView);
        // 0 is below the range, 1001 above it and an empty field is no number; each is refused
        // with a dialog, and the limit keeps its default of 50.
        for (String refused : new String[]{"0", "1001", ""}) {
            device.type(R.id.limitEditText, refused);
            device.click(R.id.saveView);
            assertTrue(refused, dialogShowing());
            assertEquals(50, SettingsService.getDownloadLimit());
        }
        // 1000, the top of the range, saves without a dialog.
        device.type(R.id.limitEditText, "1000");
        device.click(R.id.saveView);
        assertFalse(dialogShowing());
        assertEquals(1000, SettingsService.getDownloadLimit());
    }

    @Test
    public void logOutClearsFilesOfflineCopiesHistoryAndSettingsThenStartsAnonymous() throws Exception {
        Device device = registeredInSettings(email());
        String token = AuthUserService.getToken();
        // A stored manual file for id 101 on the current volume, to be checked after logout.
        File stored = new File(StorageAppService.getFileAbsolutePath(101, "", true));
        Files.write(stored.toPath(), new byte[]{1, 2, 3});
        ManualDownload offline = new ManualDownload();
        offline.setId(101);
        OfflineStorage.saveDownloadManual(offline);
        LastTextSearchDBService history = DaoServiceFactory.getInstance().getService(LastTextSearchDBService.class);
        history.add("kettle");
        // A limit other than the default of 50, so resetting it shows.
        SettingsService.setDownloadLimit(300);

        Device.disconnect();
        device.click(R.id.logoutContainerView);
        untilToast(device, R.string.error_no_connection);
        // Offline logout only shows the no-connection toast and leaves every stored item as it
        // was.
        assertTrue("nothing is cleared without the server", stored.exists());

        Device.connect(ConnectivityManager.TYPE_WIFI);
        device.click(R.id.logoutContainerView);
        // With a network, logout first asks for confirmation.
        device.click(R.id.okTextView);
        device.until(() -> device.current() instanceof MainActivity && AuthUserService.isSkipUser());
        // Logout starts a new anonymous session with a token other than the account's.
        assertNotEquals(token, AuthUserService.getToken());
        assertFalse(stored.exists());
        // An offline lookup of 101 now yields an object with id 0, meaning no record is left.
        assertEquals(0, OfflineStorage.getManualByIdObservable(101).blockingFirst().getId());
        assertTrue(history.readAll().isEmpty());
        // Settings go back to their defaults, so the limit of 300 is 50 again.
        assertEquals(50, SettingsService.getDownloadLimit());
    }

    @Test
    public void rateAboveThreeStarsOpensTheStoreElseFeedback() {
        // The counter is raised twice before launch so the main screen shows the rating prompt.
        RateSettings.incMyFoldersCount();
        RateSettings.incMyFoldersCount();
        Device device = new Device();
        device.launch();
        device.click(R.id.skipButtonView);
        ((RatingBar) device.find(R.id.ratingBar)).setRating(3);
        device.click(R.id.rateTextView);
        // Three stars or fewer lead to Feedback.
        assertTrue(device.screen(), device.current() instanceof FeedbackActivity);

        RateSettings.incMyFoldersCount();
        RateSettings.incMyFoldersCount();
        // Two more increments, then back on the main screen, where the prompt shows again.
        device.back();
        ((RatingBar) device.find(R.id.ratingBar)).setRating(4);
        device.find(R.id.rateTextView).performClick();
        Intent store = shadowOf(Device.app()).getNextStartedActivity();
        // Four stars open the store through a market details link.
        assertTrue(store.getDataString(), store.getDataString().startsWith("market://details?id="));
        RateSettings.incMyFoldersCount();
        RateSettings.incMyFoldersCount();
        // Even after more increments, an app that was rated stops asking.
        assertFalse("a rated app is not asked again", RateSettings.isShowRate());
    }

    /** A device with a second storage volume (Robolectric gives one). */
    @Implements(className = "android.app.ContextImpl")
    public static class TwoVolumes extends ShadowContextImpl {
        @Implementation
        protected File[] getExternalFilesDirs(String type) {
            // The first volume is Robolectric's own directory.
            File first = getExternalFilesDir(type);
            // Five parent steps climb from the type directory past files, the package, data and
            // Android to the first volume's root; the second volume is an sdcard2 folder there
            // with its own Android/data/<package> path.
            File second = new File(first.getParentFile().getParentFile().getParentFile().getParentFile().getParentFile(),
                    "sdcard2/Android/data/" + Device.app().getPackageName() + "/" + type);
            // Made on disk so the second volume exists when the app lists volumes.
            second.mkdirs();
            return new File[]{first, second};
        }
    }

    @Test
    @Config(shadows = TwoVolumes.class)
    public void storageChoiceCopiesTheStoredManuals() throws Exception {
        Device device = anonymousInSettings();
        File stored = new File(StorageAppService.getFileAbsolutePath(102, "", true));
        Files.write(stored.toPath(), new byte[]{4, 5, 6});
        View save = device.find(R.id.saveView);
        // Save stays off until a volume other than the current one is chosen.
        assertFalse(save.isEnabled());
        ((Spinner) device.find(R.id.storageSpinner)).setSelection(1);
        device.settle();
        assertTrue(save.isEnabled());
        device.click(R.id.saveView);
        untilToast(device, R.string.complete);
        // The app path now ends on the second volume.
        assertTrue(AuthUserService.getAppPath(), AuthUserService.getAppPath().endsWith("sdcard2"));
        assertTrue(new File(StorageAppService.getFileAbsolutePath(102, "", true)).exists());
        // The manual now resolves under the new path and the old file is gone, so the choice moves
        // the manual rather than copying it.
        assertFalse(stored.exists());
    }

    /** A copy that fails keeps the manuals where they are; a stored volume that is gone has no free space. */
    @Test
    @Config(shadows = TwoVolumes.class)
    public void storageFaultsKeepTheStoredManuals() throws Exception {
        Device device = anonymousInSettings();
        File stored = new File(StorageAppService.getFileAbsolutePath(103, "", true));
        Files.write(stored.toPath(), new byte[]{7});
        // The second entry of the listed volumes is the sdcard2 one from TwoVolumes.
        String second = StorageAppService.getAllPaths().get(1).getPath();
        // a folder of the manual's name on the new volume makes the copy fail
        new File(second + "/Android/data/" + Device.app().getPackageName() + "/manuals/103").mkdirs();
        ((Spinner) device.find(R.id.storageSpinner)).setSelection(1);
        device.settle();
        device.click(R.id.saveView);
        untilToast(device, R.string.error);
        assertTrue(stored.exists());
        // After the error toast the app path stays on the first volume.
        assertFalse(AuthUserService.getAppPath().endsWith("sdcard2"));

        AuthUserService.setAppPath(second + "-removed");
        // A path to a folder that does not exist reports 0 MB free; the delta of 0 requires
        // exactly zero.
        assertEquals(0, StorageUtil.freeMemoryMb(), 0);
    }
}
