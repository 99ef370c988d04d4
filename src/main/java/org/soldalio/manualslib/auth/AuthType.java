/*
 * Social sign-in providers that can produce an AuthSocialUser.
 */
package org.soldalio.manualslib.auth;

public enum AuthType {
    GOOGLE,
    FACEBOOK
}
