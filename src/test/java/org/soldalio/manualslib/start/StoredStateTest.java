/*
 * Checks, through static calls alone, how AuthUserService and RateSettings carry state from one
 * call to the next. One test walks a token through an anonymous sign-in, create-account mode, a
 * real account and logout; the other counts manual and folder additions until the rate prompt is
 * due. Each assertion depends on the steps before it in its test, so the calls must stay in this
 * order.
 */
package org.soldalio.manualslib.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.soldalio.manualslib.mvp.common.AuthUserService;
import org.soldalio.manualslib.mvp.common.RateSettings;
import org.soldalio.manualslib.mvp.common.SettingsService;
import org.soldalio.manualslib.mvp.model.User;

/** The stored state that keeps driving the app: session and tokens, the rate prompt. */
@RunWith(RobolectricTestRunner.class)
public class StoredStateTest {

    @Test
    public void createAccountModeKeepsTheAnonymousTokenForLinking() {
        AuthUserService.setUser(user("anonymous"), true);
        assertEquals("anonymous", AuthUserService.getToken());

        AuthUserService.setCreateAccountMode(true);
        // The repeated call checks that a second switch into create-account mode does not
        // overwrite the saved "anonymous" token with the current token, which is now empty.
        AuthUserService.setCreateAccountMode(true);
        assertEquals("", AuthUserService.getToken());
        assertEquals("anonymous", AuthUserService.getPreviousToken());
        assertTrue(AuthUserService.isSkipUser());

        AuthUserService.setUser(user("account"));
        assertEquals("account", AuthUserService.getToken());
        assertEquals("anonymous", AuthUserService.getPreviousToken());
        assertFalse(AuthUserService.isSkipUser());

        AuthUserService.setShowIntro(false);
        // Clearing the settings must leave the session token in place. Only logout empties the
        // current token, the previous token and the user.
        SettingsService.clear();
        assertEquals("account", AuthUserService.getToken());
        AuthUserService.logout();
        assertEquals("", AuthUserService.getToken());
        assertEquals("", AuthUserService.getPreviousToken());
        assertNull(AuthUserService.getUser());
        assertFalse(AuthUserService.isShowIntro());
    }

    @Test
    public void rateDialogIsDueAfterTheCountsUntilStopped() {
        RateSettings.incMyManualsCount();
        RateSettings.incMyManualsCount();
        RateSettings.incMyFoldersCount();
        // Two manuals and one folder are not yet enough for the prompt to be due. One more manual
        // makes it due.
        assertFalse(RateSettings.isShowRate());
        RateSettings.incMyManualsCount();
        assertTrue(RateSettings.isShowRate());

        // startRate makes the prompt not due at once. Two further folder additions make it due
        // again.
        RateSettings.startRate();
        assertFalse(RateSettings.isShowRate());
        RateSettings.incMyFoldersCount();
        RateSettings.incMyFoldersCount();
        assertTrue(RateSettings.isShowRate());

        // After stopRate, a later addition does not bring the prompt back.
        RateSettings.stopRate();
        RateSettings.incMyManualsCount();
        assertFalse(RateSettings.isShowRate());
    }

    private static User user(String token) {
        User user = new User();
        user.setToken(token);
        return user;
    }
}
