/*
 * Runs Google sign-in through a GoogleApiClient that is built and tied to the activity in the
 * constructor. onGoogleClick starts the sign-in activity under a fixed request code. The host
 * passes the activity result to onMainActivityResultEvent, which turns the returned account into
 * an AuthSocialUser or reports an error. onDestroy releases the client.
 */
package org.soldalio.manualslib.auth;

import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.app.ManualsLibApp;

public class GoogleAuthService extends BaseAuthService {
    /**
     * Request code tagging the sign-in activity; only results carrying it are treated as Google
     * sign-in results.
     */
    private static final int RC_SIGN_IN = 3886;
    private GoogleApiClient mGoogleApiClient;
    private FragmentActivity activity;

    public GoogleAuthService(FragmentActivity activity, OnAuthListener listener) {
        super(listener);
        this.activity = activity;
        // Built here so the client exists before any click; if building fails it stays null.
        initGoogle();

    }

    private void authWithGoogle(GoogleSignInAccount account) {
        if (account == null) {
            onAuthError(R.string.error_authentication_failed, ERROR_SIGN_IN);
            return;
        }

        // The token field holds the server auth code requested in initGoogle, not an ID token.
        AuthSocialUser authSocialUser = new AuthSocialUser(account.getId(), account.getServerAuthCode(), AuthType.GOOGLE);
        onAuthComplete(authSocialUser);
    }

    private void initGoogle() {
        // Server client id, needed for Google to issue a server auth code.
        String serverClientId = ManualsLibApp.getStringById(R.string.google_server_client_id);
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(new Scope(Scopes.EMAIL), new Scope(Scopes.PROFILE))
                .requestServerAuthCode(serverClientId)
                .requestEmail().build();

        try {
            mGoogleApiClient = new GoogleApiClient.Builder(activity)
                    .enableAutoManage(activity, result -> {
                        if (result.getErrorMessage() != null) {
                            onAuthError(result.getErrorMessage(), result.getErrorCode());
                        } else {
                            onAuthError("Auth with google not available", ERROR_SIGN_IN_WITH_GP);
                        }
                    })
                    .addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions)
                    .build();
        } catch (Exception e) {
            // The failure is only logged; mGoogleApiClient stays null and onGoogleClick later
            // reports an error.
            Log.e(e.getMessage(), e.getMessage(), e);
        }
    }

    public void onDestroy() {
        if (mGoogleApiClient == null) {
            return;
        }
        // Detaches the auto-managed client from the activity before disconnecting.
        mGoogleApiClient.stopAutoManage(activity);
        mGoogleApiClient.disconnect();
    }

    public void onGoogleClick() {
        if (mGoogleApiClient == null) {
            onAuthError(R.string.error_authentication_failed, ERROR_SIGN_IN);
            return;
        }

        if (mGoogleApiClient.isConnected()) {
            // Clears the remembered account so the user is asked to choose an account again.
            mGoogleApiClient.clearDefaultAccountAndReconnect();
        } else {
            mGoogleApiClient.connect();
        }
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        activity.startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    public void onMainActivityResultEvent(OnMainActivityResultEvent event) {
        // Any other request code, or a null event, is reported as a sign-in failure.
        if (event != null && event.getRequestCode() == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(event.getData());
            // A failed sign-in gives a null account, which authWithGoogle turns into an error.
            authWithGoogle(result.getSignInAccount());
        } else {
            onAuthError(R.string.error_authentication_failed, ERROR_SIGN_IN);
        }
    }
}
