// Stand-in for Play services' GoogleSignInOptions: the scopes and the server client id a sign-in asks for.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.List;

public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(new ArrayList<>(List.of(Scopes.OPEN_ID, Scopes.PROFILE)), null);

    final ArrayList<String> scopes;
    final String serverClientId;

    private GoogleSignInOptions(ArrayList<String> scopes, String serverClientId) {
        this.scopes = scopes;
        this.serverClientId = serverClientId;
    }

    public static final class Builder {
        private final ArrayList<String> scopes;
        private String serverClientId;

        public Builder(GoogleSignInOptions options) {
            scopes = new ArrayList<>(options.scopes);
            serverClientId = options.serverClientId;
        }

        public Builder requestScopes(Scope scope, Scope... more) {
            add(scope);
            for (Scope s : more) {
                add(s);
            }
            return this;
        }

        public Builder requestServerAuthCode(String serverClientId) {
            // A null, empty or second, different client id is simply stored here, whereas Play
            // services rejects each of these with an exception.
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            return requestScopes(new Scope(Scopes.EMAIL));
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(scopes, serverClientId);
        }

        private void add(Scope scope) {
            if (!scopes.contains(scope.getScopeUri())) {
                scopes.add(scope.getScopeUri());
            }
        }
    }
}
