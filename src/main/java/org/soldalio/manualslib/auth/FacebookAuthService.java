/*
 * Runs Facebook login and turns its result into an AuthSocialUser. onFacebookClick must be called
 * first: it creates the callback manager and registers the callback, and only then can
 * onMainActivityResultEvent forward activity results into it. Success, cancel and error all end in
 * a single listener call.
 */
package org.soldalio.manualslib.auth;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import org.soldalio.manualslib.R;

public class FacebookAuthService extends BaseAuthService {
    private CallbackManager mCallbackManager;

    public FacebookAuthService(OnAuthListener listener) {
        super(listener);
    }

    private void handleFacebookAccessToken(AccessToken token) {
        // Stores the Facebook user id and the access token string, tagged as FACEBOOK.
        AuthSocialUser user = new AuthSocialUser(token.getUserId(), token.getToken(), AuthType.FACEBOOK);
        onAuthComplete(user);
    }

    public void onFacebookClick(Activity activity) {
        // A new callback manager on every click, so results are routed to the callback registered
        // just below.
        mCallbackManager = CallbackManager.Factory.create();
        LoginManager manager = LoginManager.getInstance();
        // Logs out the current Facebook session first, so each click starts a fresh login.
        manager.logOut();
        manager.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onCancel() {
                // Cancel and error are reported identically, so the listener cannot tell them
                // apart.
                onAuthError(R.string.error_authentication_failed, ERROR_SIGN_IN);
            }

            @Override
            public void onError(FacebookException error) {
                onAuthError(R.string.error_authentication_failed, ERROR_SIGN_IN);
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                handleFacebookAccessToken(loginResult.getAccessToken());
            }
        });
        // Asks only for the email and public_profile read permissions.
        manager.logInWithReadPermissions(activity, Arrays.asList("email", "public_profile"));
    }

    public void onMainActivityResultEvent(OnMainActivityResultEvent event) {
        // Throws if onFacebookClick has not run yet, because the callback manager is still null.
        mCallbackManager.onActivityResult(event.getRequestCode(), event.getResultCode(), event.getData());
    }
}
