/*
 * Robolectric end-to-end tests that each start from the launcher through Device and drive the real
 * screens. Each checks the result in the app (current activity, toasts, AuthUserService) and by
 * calling the server directly with the resulting token. Social sign-in works by catching the
 * intent the login screen starts for a result and feeding a result back to it.
 */
package org.soldalio.manualslib.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.login.LoginManager;
import com.google.gson.Gson;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.soldalio.manualslib.R;
import org.soldalio.manualslib.di.module.api.model.FolderManuals;
import org.soldalio.manualslib.di.module.api.model.Manual;
import org.soldalio.manualslib.host.Device;
import org.soldalio.manualslib.mvp.common.AuthUserService;
import org.soldalio.manualslib.ui.activity.ChangePasswordActivity;
import org.soldalio.manualslib.ui.activity.LoginMainActivity;
import org.soldalio.manualslib.ui.activity.MainActivity;
import org.soldalio.manualslib.ui.activity.ManualActivity;
import org.soldalio.manualslib.ui.activity.MyManualsActivity;
import org.soldalio.manualslib.ui.activity.SearchResultActivity;

/** The account (sign-up, login, password reset, linking, social sign-in) and session expiry, from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * JUnit makes a new test instance per test method, so each test gets its own Device.
     */
    private final Device device = new Device();

    @BeforeClass
    public static void server() {
        Device.server();
    }

    @Test
    public void signingUpFromAManualRunsTheDeferredAddAndLinksTheAnonymousData() throws Exception {
        // start leaves an anonymous user whose token the server already accepts for calls.
        start();
        // the app's add buttons only defer for an anonymous user, so its data comes from another client
        String anonymous = AuthUserService.getToken();
        String folder = Device.call("PUT", "folder", anonymous, "{\"name\":\"Kitchen\"}");
        // The regex keeps the digits after the last "id": in the response, which become folder_id;
        // for example, {"id":7,"name":"Kitchen"} gives 7.
        Device.call("PUT", "my-manuals", anonymous, "{\"manual_id\":201,\"folder_id\":" + folder.replaceAll(".*\"id\":(\\d+).*", "$1") + "}");
        Device.call("POST", "bookmark", anonymous, "{\"manual_id\":201,\"page\":2,\"name\":\"Filters\"}");

        device.click(R.id.searchEditText);
        device.type(R.id.searchEditText, "acmetech");
        device.until(() -> device.screen().contains("Acmetech CM-200 User Manual")); // the server's suggestions came
        ((TextView) device.find(R.id.searchEditText)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        device.until(() -> device.current() instanceof SearchResultActivity && ((RecyclerView) device.find(R.id.recyclerView)).getChildCount() > 0);
        ((RecyclerView) device.find(R.id.recyclerView)).getChildAt(0).performClick();
        // "1 / 5" is the page indicator, page 1 of 5, so the manual has loaded.
        device.until(() -> device.current() instanceof ManualActivity && device.screen().contains("1 / 5"));
        // For an anonymous user, adding to My Manuals offers sign-up instead, and the add is kept
        // for afterwards.
        device.click(R.id.addToManualView);
        device.click(R.id.createTextView);
        device.register("reader@example.com");

        device.until(() -> device.current() instanceof MyManualsActivity && device.screen().contains("Acmetech CM-200 User Manual"));
        // The previous token is emptied once the anonymous data has been linked to the new
        // account, and the checks below need that done.
        device.until(() -> AuthUserService.getPreviousToken().isEmpty());
        assertEquals("reader@example.com", AuthUserService.getUser().getEmail());
        Map<String, List<Long>> folders = new HashMap<>();
        for (FolderManuals f : new Gson().fromJson(Device.call("GET", "my-manuals", AuthUserService.getToken(), null), FolderManuals[].class)) {
            folders.put(f.getName(), f.getManuals().stream().map(Manual::getId).collect(Collectors.toList()));
        }
        // Map equality ignores order. The unnamed folder holds 101, the manual added from the
        // viewer, and Kitchen keeps the 201 put there as anonymous.
        assertEquals(Map.of("", List.of(101L), "Kitchen", List.of(201L)), folders);
        // The bookmark made as anonymous now belongs to the registered account too.
        assertTrue(Device.call("GET", "my-bookmarks", AuthUserService.getToken(), null).contains("\"name\":\"Filters\""));
    }

    @Test
    public void logInWithEmailFromTheBottomPanel() throws Exception {
        Device.call("PUT", "user", "", "{\"email\":\"owner@example.com\",\"password\":\"secret1\",\"device\":\"x\"}");
        start();
        device.click(R.id.manualsView);
        device.click(R.id.createTextView);
        device.click(R.id.existAccountLoginView);
        // The spaces around the address must not reach the login, because the user is asserted
        // below as the bare address it was registered with.
        device.type(R.id.loginEditText, " owner@example.com ");
        device.type(R.id.passwordEditText, "secret1");
        device.click(R.id.signInView);
        device.until(() -> device.current() instanceof MyManualsActivity);
        assertEquals("owner@example.com", AuthUserService.getUser().getEmail());
        assertFalse(AuthUserService.isSkipUser());
    }

    @Test
    public void aForgottenPasswordIsSetAgainThroughTheMailedLink() throws Exception {
        Device.call("PUT", "user", "", "{\"email\":\"forgot@example.com\",\"password\":\"secret1\",\"device\":\"x\"}");
        start();
        device.click(R.id.settingsView);
        device.click(R.id.createAccountView);
        device.click(R.id.existAccountLoginView);
        device.click(R.id.forgotPasswordView);
        device.type(R.id.emailEditText, "forgot@example.com");
        device.click(R.id.okTextView);
        // The toast confirms the request, after which the server holds a reset link for the
        // address.
        assertTrue(ShadowToast.showedToast(Device.app().getString(R.string.login_recover_password_send)));

        // Reads the link from the server, where the user would find it in the mail, then opens it
        // as the system would.
        openLink(Device.server().lastResetLink("forgot@example.com"));
        device.type(R.id.newPasswordEditText, "better2");
        device.type(R.id.confirmPasswordEditText, "better2");
        device.click(R.id.saveView);
        // Saving the new password also signs the user in and returns to the main screen.
        device.until(() -> device.current() instanceof MainActivity);
        assertEquals("forgot@example.com", AuthUserService.getUser().getEmail());
        // Logs in directly with the new password, checking that the server now takes it.
        Device.call("POST", "user/login", "", "{\"email\":\"forgot@example.com\",\"password\":\"better2\",\"device\":\"x\"}");
    }

    @Test
    public void googleSignInHandsItsCodeToTheServer() {
        start();
        device.click(R.id.settingsView);
        device.click(R.id.createAccountView);
        Activity login = device.current();
        device.click(R.id.googleLoginView);
        // Robolectric records the sign-in intent instead of launching it, and the test plays the
        // Google screen by answering it.
        Intent request = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(GoogleSignInApi.ACTION_SIGN_IN, request.getAction());
        // RESULT_OK carries an id and a server auth code, which the app sends on to the server
        // before signing in.
        shadowOf(login).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra(GoogleSignInApi.EXTRA_ID, "g-1").putExtra(GoogleSignInApi.EXTRA_SERVER_AUTH_CODE, "google-code-1"));
        device.until(() -> device.current() instanceof MyManualsActivity);
        assertFalse(AuthUserService.isSkipUser());
    }

    @Test
    public void facebookSignInAfterACancelledOne() {
        start();
        device.click(R.id.bookmarksView);
        device.click(R.id.createTextView);
        Activity login = device.current();
        device.click(R.id.facebookLoginView);
        Intent request = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(LoginManager.ACTION_LOGIN, request.getAction());
        // A cancelled Facebook login shows the authentication error and keeps the anonymous user.
        shadowOf(login).receiveResult(request, Activity.RESULT_CANCELED, null);
        device.settle();
        assertTrue(ShadowToast.showedToast(Device.app().getString(R.string.error_authentication_failed)));
        assertTrue(AuthUserService.isSkipUser());

        // The same login screen can retry, and a token in the result signs the user in.
        device.click(R.id.facebookLoginView);
        request = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra(LoginManager.EXTRA_ACCESS_TOKEN, "facebook-token-1").putExtra(LoginManager.EXTRA_USER_ID, "f-1"));
        device.until(() -> device.current() instanceof MyManualsActivity);
        assertFalse(AuthUserService.isSkipUser());
    }

    @Test
    public void aCallAnsweredUnauthorizedLogsOutToTheLoginScreen() throws Exception {
        start();
        device.click(R.id.settingsView);
        device.click(R.id.createAccountView);
        device.register("expired@example.com");
        device.until(() -> device.current() instanceof MainActivity);
        Device.call("POST", "user/logout", AuthUserService.getToken(), null); // the session ends elsewhere
        // Opening My Manuals makes a call with the dead token. The unauthorized answer clears the
        // user and the token and opens the login screen.
        device.click(R.id.manualsView);
        device.until(() -> device.current() instanceof LoginMainActivity);
        assertTrue(ShadowToast.showedToast(Device.app().getString(R.string.error_user_unauthorized)));
        assertNull(AuthUserService.getUser());
        assertEquals("", AuthUserService.getToken());
    }

    /**
     * Launches and skips the intro, leaving an anonymous user.
     */
    private void start() {
        device.launch();
        device.click(R.id.skipButtonView);
    }

    /** Opens a mailed link as the system does: to the activity whose intent filter takes it. */
    private void openLink(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        view.setClassName(Device.app(), Device.app().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        device.start(view);
        // The message shows the screen's text if a different activity opened.
        assertTrue(device.screen(), device.current() instanceof ChangePasswordActivity);
    }
}
