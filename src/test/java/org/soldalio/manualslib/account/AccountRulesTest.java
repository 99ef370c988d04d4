/*
 * Robolectric tests that reach the login screens through openLogin and drive them with Device.
 * They read the outcome from view visibility, toasts, the current activity and AuthUserService.
 * Accounts that must already exist are created by calling the server directly, before the screen
 * is used.
 */
package org.soldalio.manualslib.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.soldalio.manualslib.R;
import org.soldalio.manualslib.host.Device;
import org.soldalio.manualslib.mvp.common.AuthUserService;
import org.soldalio.manualslib.ui.activity.ChangePasswordActivity;
import org.soldalio.manualslib.ui.activity.LoginMainActivity;

/** The rules the account screens rest on: the sign-up form, login mistakes, the reset link. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    private final Device device = new Device();

    @BeforeClass
    public static void server() {
        Device.server();
    }

    @Test
    public void signUpTakesAnEmailAndTwoEqualPasswordsOf5To20CharactersAndNoTakenEmail() throws Exception {
        openLogin();
        device.click(R.id.emailLoginView);
        // Length limits: 4 characters marks both fields, while 21 characters marks only the
        // password, since its confirmation "abcde" has a valid 5.
        assertFalse(form("a@b.cd", "abcd", "abcd"));
        assertTrue(shown(R.id.passwordErrorLenView) && shown(R.id.passwordConfirmErrorLenView));
        assertFalse(form("a@b.cd", "abcdefghijklmnopqrstu", "abcde"));
        assertTrue(shown(R.id.passwordErrorLenView) && !shown(R.id.passwordConfirmErrorLenView));
        // "secre" is a prefix of "secret1", so there is no mismatch yet; "secrex" departs from it
        // and shows the mismatch.
        assertFalse(form("a@b.cd", "secret1", "secre"));
        assertFalse("a confirmation still being typed is no mismatch", shown(R.id.passwordErrorView));
        assertFalse(form("a@b.cd", "secret1", "secrex"));
        assertTrue(shown(R.id.passwordErrorView));
        // An empty email disables the button even with valid passwords; 20 and 5 characters are
        // the accepted edges of the length range.
        assertFalse(form("", "abcde", "abcde"));
        assertTrue(form("a@b.cd", "abcdefghijklmnopqrst", "abcdefghijklmnopqrst"));
        assertTrue(form("a@b.cd", "abcde", "abcde"));
        assertFalse(shown(R.id.passwordErrorLenView) || shown(R.id.passwordConfirmErrorLenView) || shown(R.id.passwordErrorView));

        // The address is registered straight on the server, so the form's button then meets a
        // taken email.
        Device.call("PUT", "user", "", "{\"email\":\"taken@example.com\",\"password\":\"secret1\",\"device\":\"x\"}");
        form("taken@example.com", "other12", "other12");
        device.click(R.id.signUpView);
        device.until(() -> ShadowToast.showedToast("An account with this email already exists"));
        // The server's refusal leaves the user on the login screen and still anonymous.
        assertTrue(device.current() instanceof LoginMainActivity);
        assertTrue(AuthUserService.isSkipUser());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndAMistypedRecoveryEmailIsNotSent() throws Exception {
        // The account exists with secret1, so signing in with secret2 must fail.
        Device.call("PUT", "user", "", "{\"email\":\"careful@example.com\",\"password\":\"secret1\",\"device\":\"x\"}");
        openLogin();
        device.click(R.id.existAccountLoginView);
        device.type(R.id.loginEditText, "careful@example.com");
        device.type(R.id.passwordEditText, "secret2");
        device.click(R.id.signInView);
        device.until(() -> ShadowToast.showedToast("Wrong email or password"));
        assertTrue(device.current() instanceof LoginMainActivity);
        assertTrue(AuthUserService.isSkipUser());

        device.click(R.id.forgotPasswordView);
        // An address without a domain suffix fails the app's own check. The toast is there without
        // waiting, and no recovery email is stored.
        device.type(R.id.emailEditText, "careful@example");
        device.click(R.id.okTextView);
        assertTrue(ShadowToast.showedToast(Device.app().getString(R.string.login_email_validation_error)));
        assertTrue("the dialog stays open to correct the address", ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", AuthUserService.getRecoverEmail());
    }

    @Test
    public void aResetLinkWithoutATokenOrWithAnUnknownOneSetsNoPassword() {
        openLogin();
        // Stores a recovery email first, so both saves below have one and only the link differs.
        AuthUserService.setRecoverEmail("someone@example.com");
        String before = AuthUserService.getToken();
        save("https://app.server.example/change-password");
        // Checked without waiting: a link with no token is refused at once, and the token is
        // unchanged.
        assertTrue(ShadowToast.showedToast(Device.app().getString(R.string.error)));
        assertEquals(before, AuthUserService.getToken());

        save("https://app.server.example/change-password?token=used-or-made-up");
        // An unknown token reaches the server, so its refusal is waited for; the screen stays open
        // afterwards.
        device.until(() -> ShadowToast.showedToast(Device.app().getString(R.string.error_token)));
        assertTrue(device.current() instanceof ChangePasswordActivity);
    }

    /**
     * From launch: skip the intro, then open settings, then create account, which leaves
     * LoginMainActivity on top.
     */
    private void openLogin() {
        device.launch();
        device.click(R.id.skipButtonView);
        device.click(R.id.settingsView);
        device.click(R.id.createAccountView);
    }

    /** Fills the sign-up form; true when its button is enabled. */
    private boolean form(String email, String password, String confirm) {
        device.type(R.id.loginEditText, email);
        device.type(R.id.passwordEditText, password);
        device.type(R.id.passwordConfirmEditText, confirm);
        return device.find(R.id.signUpView).isEnabled();
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both read as hidden.
     */
    private boolean shown(int id) {
        return device.find(id).getVisibility() == View.VISIBLE;
    }

    /** Opens the link as the system does and saves a new password there. */
    private void save(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // resolveActivity picks the activity whose intent filter takes the link, and naming it
        // makes the intent explicit for device.start. A link nothing takes fails here with a
        // NullPointerException.
        view.setClassName(Device.app(), Device.app().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        device.start(view);
        device.type(R.id.newPasswordEditText, "better2");
        device.type(R.id.confirmPasswordEditText, "better2");
        device.click(R.id.saveView);
    }
}
