// Stand-in for Play services' Google Sign-In calls. The sign-in screen is the provider's (Google Play
// services), which this host does not have: getSignInIntent asks for it by ACTION_SIGN_IN with the
// options the client was built with, and getSignInResultFromIntent reads the provider's answer, the
// account id and server auth code (EXTRA_ID, EXTRA_SERVER_AUTH_CODE); without them there is no account.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleSignInApi {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_SCOPES = "scopes";
    public static final String EXTRA_SERVER_CLIENT_ID = "server_client_id";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_SERVER_AUTH_CODE = "server_auth_code";

    public Intent getSignInIntent(GoogleApiClient client) {
        GoogleSignInOptions options = client.getOptions(Auth.GOOGLE_SIGN_IN_API);
        return new Intent(ACTION_SIGN_IN).setPackage("com.google.android.gms")
                .putStringArrayListExtra(EXTRA_SCOPES, options.scopes)
                .putExtra(EXTRA_SERVER_CLIENT_ID, options.serverClientId);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String id = data == null ? null : data.getStringExtra(EXTRA_ID);
        String code = data == null ? null : data.getStringExtra(EXTRA_SERVER_AUTH_CODE);
        return new GoogleSignInResult(id == null || code == null ? null : new GoogleSignInAccount(id, code));
    }
}
