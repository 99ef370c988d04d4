/*
 * Shared base for social sign-in services. It holds an optional listener, and its protected
 * helpers forward success or error to it, doing nothing when the listener is null. Subclasses
 * override onMainActivityResultEvent to receive activity results.
 */
package org.soldalio.manualslib.auth;

public abstract class BaseAuthService {
    /**
     * Reported when Google sign-in is unavailable and the connection failure gives no message.
     */
    public static final int ERROR_SIGN_IN_WITH_GP = 409;
    /**
     * General code for a failed, cancelled or unhandled sign-in.
     */
    public static final int ERROR_SIGN_IN = 401;
    private OnAuthListener onAuthListener;

    public BaseAuthService(OnAuthListener listener) {
        this.onAuthListener = listener;
    }

    /**
     * Default does nothing; each provider overrides it to consume its own activity result.
     */
    public void onMainActivityResultEvent(OnMainActivityResultEvent event) {
    }

    protected void onAuthComplete(AuthSocialUser authSocialUser) {
        if (onAuthListener == null) {
            return;
        }
        onAuthListener.onAuthComplete(authSocialUser);
    }

    protected void onAuthError(int messageResId, int errorCode) {
        if (onAuthListener == null) {
            return;
        }
        onAuthListener.onAuthError(messageResId, errorCode);
    }

    protected void onAuthError(String message, int errorCode) {
        if (onAuthListener == null) {
            return;
        }
        onAuthListener.onAuthError(message, errorCode);
    }
}
