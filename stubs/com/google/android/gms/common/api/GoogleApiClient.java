// Stand-in for the Play services client library's GoogleApiClient. The real client connects to Google
// Play services, which this host does not have (its connection fails the package check), so this
// one is connected as soon as it is built and never fails. It keeps the options of each API it was
// built with; the sign-in itself is the provider's answer to Auth.GoogleSignInApi's request.
package com.google.android.gms.common.api;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import java.util.HashMap;
import java.util.Map;

public class GoogleApiClient {

    private final Map<Api<?>, Object> options;
    private boolean connected;

    private GoogleApiClient(Builder builder) {
        options = builder.options;
        if (builder.autoManage) {
            connect();
        }
    }

    @SuppressWarnings("unchecked")
    public <O> O getOptions(Api<O> api) {
        return (O) options.get(api);
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect() {
        connected = true;
    }

    /** No default account is kept here, so this only reconnects. */
    public void clearDefaultAccountAndReconnect() {
        connect();
    }

    /** Nothing follows the activity's lifecycle here, so there is nothing to stop. */
    public void stopAutoManage(FragmentActivity activity) {
    }

    public void disconnect() {
        connected = false;
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        private final Map<Api<?>, Object> options = new HashMap<>();
        private boolean autoManage;

        public Builder(Context context) {
        }

        /** The client connects when built; its connection never fails, so the listener is not called. */
        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            autoManage = true;
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            this.options.put(api, options);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }
}
