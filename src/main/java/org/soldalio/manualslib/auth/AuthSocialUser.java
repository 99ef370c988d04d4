/*
 * Plain data holder for the result of a social sign-in: the provider's user id, a token string and
 * which provider produced them. The Facebook and Google services fill it and pass it to the auth
 * listener.
 */
package org.soldalio.manualslib.auth;

public class AuthSocialUser {
    private String userId;
    private String token;
    private AuthType type;

    public AuthSocialUser() {
    }

    public AuthSocialUser(String userId, String token, AuthType type) {
        this.userId = userId;
        this.token = token;
        this.type = type;
    }

    public String getToken() {
        return token;
    }

    public AuthType getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(AuthType type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
