package org.soldalio.manualslib.mvp.common;

import android.util.Log;

import com.google.gson.Gson;

import org.soldalio.manualslib.mvp.model.User;

/**
 * The signed-in user and the values kept for them. The token is stored apart from the user, so it
 * can be set alone (a password-reset token) or put aside while an anonymous user creates an
 * account.
 */
public class AuthUserService {

    private static final String USER = "auth_user";
    private static final String TOKEN = "auth_token";
    private static final String PREVIOUS_TOKEN = "auth_previous_token";
    private static final String SKIP_USER = "auth_skip_user";
    private static final String RECOVER_EMAIL = "auth_recover_email";
    private static final String SHOW_INTRO = "auth_show_intro";
    private static final String SHOW_MANUAL_SCROLL_HINT = "auth_show_manual_scroll_hint";
    private static final String SUBSCRIPTION = "auth_subscription";
    private static final String SUBSCRIPTION_EXPIRE_TIME = "auth_subscription_expire_time";
    private static final String SUBSCRIPTION_PENDING = "auth_subscription_pending";
    private static final String SUBSCRIPTION_MESSAGE = "auth_subscription_message";
    private static final String SUBSCRIPTION_INFO = "auth_subscription_info";
    private static final String NON_PERSONALIZED_ADS = "auth_non_personalized_ads";
    private static final String APP_PATH = "auth_app_path";

    private AuthUserService() {
    }

    public static void clearPreviousToken() {
        PrefStorrage.getEditor().remove(PREVIOUS_TOKEN).commit();
    }

    /**
     * "" until a storage is chosen.
     */
    public static String getAppPath() {
        return PrefStorrage.getPrefs().getString(APP_PATH, "");
    }

    /**
     * "1" when the user chose non-personalised ads, else "0".
     */
    public static String getNonPersonalizedAdsStr() {
        return String.valueOf(PrefStorrage.getPrefs().getInt(NON_PERSONALIZED_ADS, 0));
    }

    public static String getPreviousToken() {
        return PrefStorrage.getPrefs().getString(PREVIOUS_TOKEN, "");
    }

    public static String getRecoverEmail() {
        return PrefStorrage.getPrefs().getString(RECOVER_EMAIL, "");
    }

    /**
     * In milliseconds.
     */
    public static long getSubscriptionExpireTime() {
        return PrefStorrage.getPrefs().getLong(SUBSCRIPTION_EXPIRE_TIME, 0L);
    }

    public static String getSubscriptionInfo() {
        return PrefStorrage.getPrefs().getString(SUBSCRIPTION_INFO, "");
    }

    public static String getSubscriptionMessage() {
        return PrefStorrage.getPrefs().getString(SUBSCRIPTION_MESSAGE, "");
    }

    public static String getToken() {
        return PrefStorrage.getPrefs().getString(TOKEN, "");
    }

    /**
     * Null when no user is stored.
     */
    public static User getUser() {
        String prefValue = PrefStorrage.getPrefs().getString(USER, "");
        if (prefValue.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(prefValue, User.class);
        } catch (Exception ex) {
            Log.e(ex.getMessage(), ex.getMessage(), ex);
            return null;
        }
    }

    public static boolean isShowIntro() {
        return PrefStorrage.getPrefs().getBoolean(SHOW_INTRO, true);
    }

    public static boolean isShowManualScrollHint() {
        return PrefStorrage.getPrefs().getBoolean(SHOW_MANUAL_SCROLL_HINT, true);
    }

    /**
     * True for the anonymous user made by skip-registration.
     */
    public static boolean isSkipUser() {
        return PrefStorrage.getPrefs().getBoolean(SKIP_USER, false);
    }

    public static boolean isSubscription() {
        return PrefStorrage.getPrefs().getBoolean(SUBSCRIPTION, false);
    }

    public static boolean isSubscriptionPending() {
        return PrefStorrage.getPrefs().getBoolean(SUBSCRIPTION_PENDING, false);
    }

    /**
     * Forgets the user, both tokens and the subscription state that came with them. Device
     * choices (intro, hints, storage, ads consent) stay.
     */
    public static void logout() {
        PrefStorrage.getEditor()
                .remove(USER)
                .remove(TOKEN)
                .remove(PREVIOUS_TOKEN)
                .remove(SKIP_USER)
                .remove(SUBSCRIPTION)
                .remove(SUBSCRIPTION_EXPIRE_TIME)
                .remove(SUBSCRIPTION_PENDING)
                .remove(SUBSCRIPTION_MESSAGE)
                .remove(SUBSCRIPTION_INFO)
                .commit();
    }

    public static void setAppPath(String path) {
        PrefStorrage.getEditor().putString(APP_PATH, path).commit();
    }

    /**
     * On, the current token is put aside as the previous token and cleared, so the next login
     * starts a new session while the anonymous one can still be linked to it (linkOther). The user
     * and the skip flag stay until that login stores the new user.
     */
    public static void setCreateAccountMode(boolean createAccountMode) {
        if (createAccountMode && !getToken().isEmpty()) {
            PrefStorrage.getEditor().putString(PREVIOUS_TOKEN, getToken()).remove(TOKEN).commit();
        }
    }

    /**
     * 1 for non-personalised ads, 0 for personalised.
     */
    public static void setNonPersonalizedAds(int nonPersonalizedAds) {
        PrefStorrage.getEditor().putInt(NON_PERSONALIZED_ADS, nonPersonalizedAds).commit();
    }

    public static void setRecoverEmail(String email) {
        PrefStorrage.getEditor().putString(RECOVER_EMAIL, email).commit();
    }

    public static void setShowIntro(boolean showIntro) {
        PrefStorrage.getEditor().putBoolean(SHOW_INTRO, showIntro).commit();
    }

    public static void setShowManualScrollHint(boolean showManualScrollHint) {
        PrefStorrage.getEditor().putBoolean(SHOW_MANUAL_SCROLL_HINT, showManualScrollHint).commit();
    }

    public static void setSubscription(boolean subscription) {
        PrefStorrage.getEditor().putBoolean(SUBSCRIPTION, subscription).commit();
    }

    public static void setSubscriptionExpireTime(long expireTime) {
        PrefStorrage.getEditor().putLong(SUBSCRIPTION_EXPIRE_TIME, expireTime).commit();
    }

    public static void setSubscriptionInfo(String info) {
        PrefStorrage.getEditor().putString(SUBSCRIPTION_INFO, info).commit();
    }

    public static void setSubscriptionMessage(String message) {
        PrefStorrage.getEditor().putString(SUBSCRIPTION_MESSAGE, message).commit();
    }

    public static void setSubscriptionPending(boolean pending) {
        PrefStorrage.getEditor().putBoolean(SUBSCRIPTION_PENDING, pending).commit();
    }

    public static void setToken(String token) {
        PrefStorrage.getEditor().putString(TOKEN, token).commit();
    }

    /**
     * A user who signed in with an account.
     */
    public static void setUser(User user) {
        setUser(user, false);
    }

    /**
     * Stores the user and takes the session token from it. The previous token is left alone.
     */
    public static void setUser(User user, boolean skipUser) {
        PrefStorrage.getEditor()
                .putString(USER, new Gson().toJson(user))
                .putString(TOKEN, user.getToken())
                .putBoolean(SKIP_USER, skipUser)
                .commit();
    }
}
