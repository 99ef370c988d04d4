/*
 * Callback receiving a social sign-in result, or an error as text or a string resource.
 */
package org.soldalio.manualslib.auth;

public interface OnAuthListener {
    void onAuthComplete(AuthSocialUser authSocialUser);

    void onAuthError(String messageString, int errorCode);

    void onAuthError(int messageResId, int errorCode);
}
